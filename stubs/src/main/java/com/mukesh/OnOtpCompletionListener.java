package com.mukesh;

/**
 * Stand-in for OtpView's OnOtpCompletionListener (library not served): called with the code once
 * every digit of the OtpView is entered.
 */
public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
