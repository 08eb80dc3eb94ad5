package com.midavio.android.gpstracker.mvp.model;

/**
 * Turns the push notifications of one FCM token on or off.
 */
public class FcmSwitchData {

    private String token;
    private boolean disable;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }
}
