/*
 * Bundles what one event's info window needs into a single object: the header text, the event, its
 * ReportPositionMinorData, the user and a TimeZone. A marker can then carry it as one value. The
 * fields are set only in the constructor and read back through getters. There are no setters.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.TimeZone;

/**
 * What the info window of an event shows: a header, the event, its position, the user and the time
 * zone.
 */
public class EventInfoWindowData {

    private String header;
    private Event event;
    private ReportPositionMinorData reportPositionMinorData;
    private User user;
    private TimeZone timeZone;

    /**
     * Stores each argument as passed, without copying or null checks, so the holder shares the
     * caller's objects.
     */
    public EventInfoWindowData(String header, Event event, ReportPositionMinorData reportPositionMinorData,
                               User user, TimeZone timeZone) {
        this.header = header;
        this.event = event;
        this.reportPositionMinorData = reportPositionMinorData;
        this.user = user;
        this.timeZone = timeZone;
    }

    public String getHeader() {
        return header;
    }

    public Event getEvent() {
        return event;
    }

    public ReportPositionMinorData getReportPositionMinorData() {
        return reportPositionMinorData;
    }

    public User getUser() {
        return user;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }
}
