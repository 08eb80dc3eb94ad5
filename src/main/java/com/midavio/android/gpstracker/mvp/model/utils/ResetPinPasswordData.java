/*
 * Mutable holder that pairs a securePin with a password. Both start null, and the setters store
 * values without any checks.
 */
package com.midavio.android.gpstracker.mvp.model.utils;

public class ResetPinPasswordData {
    private String securePin;
    private String password;

    public String getPassword() {
        return password;
    }

    public String getSecurePin() {
        return securePin;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSecurePin(String securePin) {
        this.securePin = securePin;
    }
}
