/*
 * Mutable record of one FCM token: the token string, a disabled flag, the app name and its
 * FCM_TOKEN_CLIENT_TYPE, each set through its setter.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * One FCM token of a user, with the app and client type it belongs to.
 */
public class FcmTokenData {

    private String token;
    private boolean disabled;
    private String app;
    private FCM_TOKEN_CLIENT_TYPE type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The getter is named getDisabled, not isDisabled; the flag stays false until
     * setDisabled(true) is called.
     */
    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public FCM_TOKEN_CLIENT_TYPE getType() {
        return type;
    }

    public void setType(FCM_TOKEN_CLIENT_TYPE type) {
        this.type = type;
    }
}
