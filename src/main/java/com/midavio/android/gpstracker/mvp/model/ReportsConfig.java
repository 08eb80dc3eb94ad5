/*
 * Holds report thresholds as a bean: a set of route event type names, a minimal trip distance as a
 * double, five durations as longs, and a daily summary window. The nested TimeFrame has only
 * getters and no constructor arguments. Its four ints therefore read 0 unless something outside
 * these methods fills them.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.Set;

/**
 * Report settings of the app: which events a route shows, the minimal durations and distances, and
 * the daily summary window.
 */
public class ReportsConfig {

    /**
     * Event type names as strings; the set is null until set, so a reader must handle a missing
     * set.
     */
    private Set<String> routeEventTypes;
    /**
     * The distance is a double while every duration below is a long; this class fixes no unit for
     * any of them.
     */
    private double minimalTripDistance;
    private long minimalTripDuration;
    private long minimalParkingDuration;
    private long minimalStopDuration;
    private long minimalPingDuration;
    /**
     * An offline threshold, a long like the durations above it; it defaults to 0.
     */
    private long minimumTimeToConsiderForOffline;
    /**
     * Null until set; a TimeFrame keeps its start and end as separate hour and minute ints.
     */
    private TimeFrame summaryTimeFrame;

    public Set<String> getRouteEventTypes() {
        return routeEventTypes;
    }

    public void setRouteEventTypes(Set<String> routeEventTypes) {
        this.routeEventTypes = routeEventTypes;
    }

    public double getMinimalTripDistance() {
        return minimalTripDistance;
    }

    public void setMinimalTripDistance(double minimalTripDistance) {
        this.minimalTripDistance = minimalTripDistance;
    }

    public long getMinimalTripDuration() {
        return minimalTripDuration;
    }

    public void setMinimalTripDuration(long minimalTripDuration) {
        this.minimalTripDuration = minimalTripDuration;
    }

    public long getMinimalParkingDuration() {
        return minimalParkingDuration;
    }

    public void setMinimalParkingDuration(long minimalParkingDuration) {
        this.minimalParkingDuration = minimalParkingDuration;
    }

    public long getMinimalStopDuration() {
        return minimalStopDuration;
    }

    public void setMinimalStopDuration(long minimalStopDuration) {
        this.minimalStopDuration = minimalStopDuration;
    }

    public long getMinimalPingDuration() {
        return minimalPingDuration;
    }

    public void setMinimalPingDuration(long minimalPingDuration) {
        this.minimalPingDuration = minimalPingDuration;
    }

    public long getMinimumTimeToConsiderForOffline() {
        return minimumTimeToConsiderForOffline;
    }

    public void setMinimumTimeToConsiderForOffline(long minimumTimeToConsiderForOffline) {
        this.minimumTimeToConsiderForOffline = minimumTimeToConsiderForOffline;
    }

    public TimeFrame getSummaryTimeFrame() {
        return summaryTimeFrame;
    }

    public void setSummaryTimeFrame(TimeFrame summaryTimeFrame) {
        this.summaryTimeFrame = summaryTimeFrame;
    }

    /**
     * A daily window, from startHour:startMinute to endHour:endMinute.
     */
    public static class TimeFrame {
        /**
         * Four plain ints with no range check, so an end earlier than the start, or an hour beyond
         * 23, is stored as given. A window of 22:30 to 06:00 reads 22, 30, 6, 0.
         */
        private int startHour;
        private int startMinute;
        private int endHour;
        private int endMinute;

        public int getStartHour() {
            return startHour;
        }

        public int getStartMinute() {
            return startMinute;
        }

        public int getEndHour() {
            return endHour;
        }

        public int getEndMinute() {
            return endMinute;
        }
    }
}
