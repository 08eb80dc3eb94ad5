package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One document of a device (insurance, permit...) and when it expires.
 */
public class DocumentExpireModel {

    private String name;
    private DateTime expirationTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateTime getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }
}
