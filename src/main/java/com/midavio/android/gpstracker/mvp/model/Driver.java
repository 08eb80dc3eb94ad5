package com.midavio.android.gpstracker.mvp.model;

/**
 * A driver, identified by a unique id (e.g. an RFID tag).
 */
public class Driver extends ExtendedModel {

    private String name;
    private String uniqueId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
