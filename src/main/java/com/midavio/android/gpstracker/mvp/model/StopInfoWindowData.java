package com.midavio.android.gpstracker.mvp.model;

import java.util.TimeZone;

/**
 * What the info window of a stop shows: a header, the stop and start positions, the time zone and
 * the stop duration.
 */
public class StopInfoWindowData {

    private String header;
    private Position stopPosition;
    private Position startPosition;
    private TimeZone timeZone;
    private long stopDuration;

    public StopInfoWindowData(String header, Position stopPosition, Position startPosition, TimeZone timeZone,
                              long stopDuration) {
        this.header = header;
        this.stopPosition = stopPosition;
        this.startPosition = startPosition;
        this.timeZone = timeZone;
        this.stopDuration = stopDuration;
    }

    public String getHeader() {
        return header;
    }

    public Position getStopPosition() {
        return stopPosition;
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public long getStopDuration() {
        return stopDuration;
    }
}
