/*
 * One device event as the server reports it: a type string, a display name, the device and
 * position ids, and the server time. The accessors store and return values without checks or
 * conversion.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Something that happened to a device (alarm, geofence enter, ignition on ...), as reported by the
 * server.
 */
public class Event extends ExtendedModel {

    private String type;
    /**
     * Separate from type; this class never derives one from the other.
     */
    private String showName;
    private long deviceId;
    /**
     * Zero when unset, the default of a long field.
     */
    private long positionId;
    private DateTime serverTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public DateTime getServerTime() {
        return serverTime;
    }

    public void setServerTime(DateTime serverTime) {
        this.serverTime = serverTime;
    }
}
