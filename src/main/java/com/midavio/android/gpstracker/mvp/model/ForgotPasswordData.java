/*
 * Mutable request holding the account email and the app name, both plain strings set through
 * setters.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Asks the server to mail a password-reset OTP.
 */
public class ForgotPasswordData {

    private String email;
    private String app;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
