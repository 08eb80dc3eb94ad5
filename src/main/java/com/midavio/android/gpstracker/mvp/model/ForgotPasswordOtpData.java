/*
 * Mutable request for the OTP step: the account email, the OTP received and the new password, all
 * plain strings that are null until set.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Sets a new password with the OTP the server mailed.
 */
public class ForgotPasswordOtpData {

    private String email;
    private String otp;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
