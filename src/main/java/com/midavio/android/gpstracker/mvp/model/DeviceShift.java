/*
 * Holds one named shift of a device between a start and an end time. It keeps its own id field
 * instead of extending BaseModel, so it does not take BaseModel's ordering by id.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * A working shift of a device.
 */
public class DeviceShift {

    private long id;
    /**
     * Refers to the device by id only; nothing here checks that the device exists.
     */
    private long deviceId;
    private String name;
    private DateTime startTime;
    /**
     * Not checked against startTime, so an end before the start is stored as given.
     */
    private DateTime endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }
}
