/*
 * Carries the two ids of an ownership move, the device and the user who gets it, as a plain
 * request body with no checks.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Request to move a device to another user.
 */
public class ChangeDeviceOwner {

    private long deviceId;
    /**
     * Zero until set, since a long field defaults to 0.
     */
    private long newUserId;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getNewUserId() {
        return newUserId;
    }

    public void setNewUserId(long newUserId) {
        this.newUserId = newUserId;
    }
}
