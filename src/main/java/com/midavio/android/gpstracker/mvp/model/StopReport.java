/*
 * Extends BaseReport with a stop's Joda start and end times, its address, a duration and an air
 * conditioner hours count, all as a plain bean.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Report row of one stop of a device: where, from when to when and for how long.
 */
public class StopReport extends BaseReport {

    /**
     * Start, end and duration are stored separately, so nothing here keeps the duration equal to
     * end minus start.
     */
    private DateTime startTime;
    private DateTime endTime;
    private String address;
    private long duration;
    /**
     * A long like duration, defaulting to 0; this class does not fix its unit.
     */
    private long airConditionerHours;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getAirConditionerHours() {
        return airConditionerHours;
    }

    public void setAirConditionerHours(long airConditionerHours) {
        this.airConditionerHours = airConditionerHours;
    }
}
