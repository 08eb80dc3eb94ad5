/*
 * One row of an offline report: the start and end times of the gap and its length, with the device
 * id and name coming from BaseReport.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Report row of a period in which a device was offline.
 */
public class DeviceOnlineOfflineDurationReport extends BaseReport {

    private DateTime startTime;
    private DateTime endTime;
    /**
     * Stored as given rather than derived from startTime and endTime; this class does not fix its
     * unit.
     */
    private long offlineDuration;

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

    public long getOfflineDuration() {
        return offlineDuration;
    }

    public void setOfflineDuration(long offlineDuration) {
        this.offlineDuration = offlineDuration;
    }
}
