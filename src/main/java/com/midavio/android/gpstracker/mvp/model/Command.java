/*
 * Describes one saved device command: the device id it targets, a description, a type string and
 * whether it goes over the text channel. Values are read and written straight through, so they
 * stay as the server or caller set them.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * A saved command that can be sent to a device.
 */
public class Command extends ExtendedModel {

    private long deviceId;
    private String description;
    private String type;
    /**
     * False unless set, the default of a boolean field.
     */
    private boolean textChannel;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isTextChannel() {
        return textChannel;
    }

    public void setTextChannel(boolean textChannel) {
        this.textChannel = textChannel;
    }
}
