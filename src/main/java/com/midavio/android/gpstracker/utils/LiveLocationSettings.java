package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.LIVE_LOCATION_TIME_FRAME_TYPE;

import java.util.Set;

import dates.DateValue;

/**
 * Plain holder with no defaults: every getter returns null until its setter runs.
 */
public class LiveLocationSettings {

    private DateValue startTime, endTime;
    private Set<Integer> hours;
    private String label;
    private LIVE_LOCATION_TIME_FRAME_TYPE timeFrameType;

    public LiveLocationSettings() {
    }

    public Set<Integer> getHours() {
        return hours;
    }

    public DateValue getEndTime() {
        return endTime;
    }

    public DateValue getStartTime() {
        return startTime;
    }

    public String getLabel() {
        return label;
    }

    public LIVE_LOCATION_TIME_FRAME_TYPE getTimeFrameType() {
        return timeFrameType;
    }

    /**
     * The set is stored as passed, so later changes made by the caller show through getHours.
     */
    public void setHours(Set<Integer> hours) {
        this.hours = hours;
    }

    public void setEndTime(DateValue endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(DateValue startTime) {
        this.startTime = startTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimeFrameType(LIVE_LOCATION_TIME_FRAME_TYPE timeFrameType) {
        this.timeFrameType = timeFrameType;
    }
}
