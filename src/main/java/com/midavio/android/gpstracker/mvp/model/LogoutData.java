package com.midavio.android.gpstracker.mvp.model;

/**
 * Sent on logout so the server can drop the FCM token of this device.
 */
public class LogoutData {

    private String fcmToken;

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
