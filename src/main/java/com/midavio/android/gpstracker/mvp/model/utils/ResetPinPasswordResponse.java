/*
 * Holder for one securePin string. It is set through the one-argument constructor or later through
 * setSecurePin; the no-argument constructor leaves it null.
 */
package com.midavio.android.gpstracker.mvp.model.utils;

public class ResetPinPasswordResponse {
    private String securePin;

    public ResetPinPasswordResponse() {

    }

    public ResetPinPasswordResponse(String securePin) {
        this.securePin = securePin;
    }

    public String getSecurePin() {
        return securePin;
    }

    public void setSecurePin(String securePin) {
        this.securePin = securePin;
    }
}
