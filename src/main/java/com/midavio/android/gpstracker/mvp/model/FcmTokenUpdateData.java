/*
 * Mutable request that pairs the token string being replaced (oldToken) with the complete
 * FcmTokenData to store in its place; both are null until set.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Replaces a stored FCM token (oldToken) with new token data.
 */
public class FcmTokenUpdateData {

    private FcmTokenData fcmTokenData;
    private String oldToken;

    public FcmTokenData getFcmTokenData() {
        return fcmTokenData;
    }

    public void setFcmTokenData(FcmTokenData fcmTokenData) {
        this.fcmTokenData = fcmTokenData;
    }

    public String getOldToken() {
        return oldToken;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }
}
