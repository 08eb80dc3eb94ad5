package com.midavio.android.gpstracker.mvp.model;

/**
 * The fuel attribute value the server calculated from a list of readings, Base64-encoded.
 */
public class DeviceFuelReadingAttributeValue {

    private String value;

    public String getValue() {
        return value;
    }
}
