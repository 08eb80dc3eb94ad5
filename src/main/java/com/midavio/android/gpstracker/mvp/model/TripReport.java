/*
 * Describes a single trip of a device as properties that are set and read one by one. It extends
 * BaseReport and adds trip bounds, addresses and measured totals. Nothing derives one value from
 * another, so averageSpeed holds whatever was set rather than a value computed from distance and
 * duration. Unset numbers read as 0, and unset times or addresses read as null.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Report row of one trip of a device.
 */
public class TripReport extends BaseReport {

    private DateTime startTime;
    private DateTime endTime;
    /**
     * Addresses are free text and stay null when not supplied, and nothing here parses them.
     */
    private String startAddress;
    private String endAddress;
    /**
     * The value is stored, not computed. If distance 10 and duration 2 are set, this still returns
     * whatever was set here, not 5.
     */
    private double averageSpeed;
    private double distance;
    private double maxSpeed;
    private double mileageFuelConsumed;
    private double overspeedDistance;
    private double spentFuel;
    /**
     * Durations are longs with no unit conversion here.
     */
    private long airConditionerHours;
    /**
     * Trip length is held apart from startTime and endTime, so it need not equal their difference.
     */
    private long duration;
    private long overspeedDuration;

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

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getMileageFuelConsumed() {
        return mileageFuelConsumed;
    }

    public void setMileageFuelConsumed(double mileageFuelConsumed) {
        this.mileageFuelConsumed = mileageFuelConsumed;
    }

    public double getOverspeedDistance() {
        return overspeedDistance;
    }

    public void setOverspeedDistance(double overspeedDistance) {
        this.overspeedDistance = overspeedDistance;
    }

    public double getSpentFuel() {
        return spentFuel;
    }

    public void setSpentFuel(double spentFuel) {
        this.spentFuel = spentFuel;
    }

    public long getAirConditionerHours() {
        return airConditionerHours;
    }

    public void setAirConditionerHours(long airConditionerHours) {
        this.airConditionerHours = airConditionerHours;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getOverspeedDuration() {
        return overspeedDuration;
    }

    public void setOverspeedDuration(long overspeedDuration) {
        this.overspeedDuration = overspeedDuration;
    }
}
