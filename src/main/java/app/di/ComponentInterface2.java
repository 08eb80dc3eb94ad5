package app.di;

import com.midavio.android.gpstracker.fcm.AppFcmReceiverData;

/**
 * Injection entry point for the FCM message receiver's data holder.
 */
public interface ComponentInterface2 {
    void inject(AppFcmReceiverData data);
}
