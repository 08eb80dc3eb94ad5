/*
 * One row of an on/off duration report: the start and end times and addresses of the period, and
 * how long it was on and off, with the device id and name coming from BaseReport. AcDurationReport
 * extends it without adding fields. Each value is stored as given and none is derived from
 * another.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Report row of an on/off duration (AC, ignition): when it started and ended, where, and how long
 * it was on and off.
 */
public class DurationReport extends BaseReport {

    private DateTime startTime;
    private DateTime endTime;
    private String startAddress;
    private String endAddress;
    /**
     * Stored apart from offDuration; this class neither adds the two nor checks them against the
     * time span.
     */
    private long onDuration;
    /**
     * Like onDuration, a long whose unit is set by whoever fills the row.
     */
    private long offDuration;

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

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public long getOnDuration() {
        return onDuration;
    }

    public void setOnDuration(long onDuration) {
        this.onDuration = onDuration;
    }

    public long getOffDuration() {
        return offDuration;
    }

    public void setOffDuration(long offDuration) {
        this.offDuration = offDuration;
    }
}
