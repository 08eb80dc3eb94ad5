/*
 * Declares the single injection entry point for the user collection activity.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_UserCollectionActivity;

public interface UserCollectionInjector {

    void injectUserCollectionActivity(MILLI_UserCollectionActivity instance);

}
