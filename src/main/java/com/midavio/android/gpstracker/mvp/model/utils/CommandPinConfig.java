/*
 * Mutable holder for a single securePin string, which stays null until setSecurePin is called.
 */
package com.midavio.android.gpstracker.mvp.model.utils;

public class CommandPinConfig {
    private String securePin;

    public String getSecurePin() {
        return securePin;
    }

    public void setSecurePin(String securePin) {
        this.securePin = securePin;
    }
}
