/*
 * Mutable holder for live location settings: start and end times, a set of hours, a text label and
 * a time frame type.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.LIVE_LOCATION_TIME_FRAME_TYPE;

import java.util.Set;

import org.joda.time.DateTime;

public class LiveLocationSettings {

    private DateTime startTime, endTime;
    /**
     * The set is stored by reference, so later changes to the caller's set show through getHours.
     */
    private Set<Integer> hours;
    private String label;
    private LIVE_LOCATION_TIME_FRAME_TYPE timeFrameType;

    /**
     * Leaves every field null until its setter is called.
     */
    public LiveLocationSettings() {
    }

    public Set<Integer> getHours() {
        return hours;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public LIVE_LOCATION_TIME_FRAME_TYPE getTimeFrameType() {
        return timeFrameType;
    }

    public void setHours(Set<Integer> hours) {
        this.hours = hours;
    }

    public void setEndTime(DateTime endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(DateTime startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes the label field, which getLabel returns.
     */
    public void setTimezone(String label) {
        this.label = label;
    }

    public void setTimeFrameType(LIVE_LOCATION_TIME_FRAME_TYPE timeFrameType) {
        this.timeFrameType = timeFrameType;
    }
}
