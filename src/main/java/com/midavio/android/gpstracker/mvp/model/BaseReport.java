package com.midavio.android.gpstracker.mvp.model;

/**
 * Common part of every report row: the device it belongs to.
 */
public class BaseReport {

    private long deviceId;
    private String deviceName;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
