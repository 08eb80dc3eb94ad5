/*
 * Mutable request saying which devices to share and for how long: a list of device ids, a set of
 * day numbers, a time value, a time-zone name, the LIVE_LOCATION_TIME_FRAME_TYPE and start and
 * expiration strings, all set through setters.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.List;
import java.util.Set;

/**
 * Asks the server for a link that shares the live location of devices.
 */
public class LiveLocationShareRequest {

    /**
     * Typed List<Object>, so ids of any type can be placed here without conversion.
     */
    private List<Object> deviceIds;
    /**
     * A Set, so a day added twice is kept only once.
     */
    private Set<Integer> days;
    private long time;
    private String timezone;
    private LIVE_LOCATION_TIME_FRAME_TYPE type;
    private String startTime;
    private String expirationTime;

    public List<Object> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<Object> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public Set<Integer> getDays() {
        return days;
    }

    public void setDays(Set<Integer> days) {
        this.days = days;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public LIVE_LOCATION_TIME_FRAME_TYPE getType() {
        return type;
    }

    public void setType(LIVE_LOCATION_TIME_FRAME_TYPE type) {
        this.type = type;
    }

    /**
     * startTime and expirationTime have setters but no getters, so this class only writes them.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }
}
