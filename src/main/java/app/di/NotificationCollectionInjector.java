/*
 * Declares the single inject method for MILLI_NotificationCollectionActivity.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_NotificationCollectionActivity;

public interface NotificationCollectionInjector {

    void inject(MILLI_NotificationCollectionActivity notificationCollectionActivity);
}
