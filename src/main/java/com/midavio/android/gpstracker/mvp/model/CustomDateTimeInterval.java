/*
 * Holds a picked time frame and formats its two ends for display. The full constructor keeps the
 * zone only as its id string; describe turns that id back into a Joda zone each time it formats,
 * and falls back to the default zone when no id is kept. The short constructor marks the range as
 * CUSTOM with the description "Custom" and no zone.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * A picked time frame: from and to, the mode it came from, a description and the time zone id.
 */
public class CustomDateTimeInterval {

    private DateTime from;
    private DateTime to;
    private DATE_INTERVAL_MODE dateIntervalMode;
    private String description;
    /**
     * A zone id, or null meaning the default zone at the moment of formatting.
     */
    private String timezone;

    public CustomDateTimeInterval(DateTime from, DateTime to, DATE_INTERVAL_MODE dateIntervalMode,
                                  String description, TimeZone timeZone) {
        this.from = from;
        this.to = to;
        this.dateIntervalMode = dateIntervalMode;
        this.description = description;
        // A null TimeZone leaves the id null, so describe later uses the default zone.
        this.timezone = timeZone != null ? timeZone.getID() : null;
    }

    /**
     * A custom range the user picked.
     */
    public CustomDateTimeInterval(DateTime from, DateTime to) {
        // Passing no zone here means both ends print in the default zone.
        this(from, to, DATE_INTERVAL_MODE.CUSTOM, "Custom", null);
    }

    public DateTime getFrom() {
        return from;
    }

    public void setFrom(DateTime from) {
        this.from = from;
    }

    public DateTime getTo() {
        return to;
    }

    public void setTo(DateTime to) {
        this.to = to;
    }

    public DATE_INTERVAL_MODE getDateIntervalMode() {
        return dateIntervalMode;
    }

    public void setDateIntervalMode(DATE_INTERVAL_MODE dateIntervalMode) {
        this.dateIntervalMode = dateIntervalMode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimezone() {
        return timezone;
    }

    /**
     * Must be an id that DateTimeZone.forID accepts, or describe throws when it formats.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getFromDesc() {
        return describe(from);
    }

    public String getToDesc() {
        return describe(to);
    }

    // e.g. "05 Mar 10:30 AM" in the interval's time zone; "" without a time.
    private String describe(DateTime time) {
        if (time == null) {
            return "";
        }
        // Resolved on each call, so changing timezone later changes how from and to print.
        DateTimeZone zone = timezone != null ? DateTimeZone.forID(timezone) : DateTimeZone.getDefault();
        // hh runs 01 to 12 with a as the AM/PM marker, so 14:05 prints as 02:05 PM; no year is
        // printed, so the same day in two years prints alike.
        return DateTimeFormat.forPattern("dd MMM hh:mm a").withZone(zone).print(time);
    }

    @Override
    public String toString() {
        // The list label is the description, which is "Custom" for ranges built with the short
        // constructor.
        return description;
    }
}
