/*
 * Holds one device's totals over a report period as mutable properties that callers fill through
 * setters and read through getters. It extends BaseReport and does not redefine BaseReport's
 * members. No setter validates or derives anything, so a value that was never set keeps the Java
 * default: null for the two DateTime bounds and 0 for every number.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Report row that sums up a device over the chosen time frame.
 */
public class SummaryReport extends BaseReport {

    /**
     * Start of the summarised frame. It is null until set, and nothing here checks that it comes
     * before endTime.
     */
    private DateTime startTime;
    private DateTime endTime;
    /**
     * Measured totals are doubles and may hold fractions. Their unit is whatever the caller
     * supplies, since nothing here converts values.
     */
    private double distance;
    private double maxSpeed;
    private double mileageFuelConsumed;
    private double overspeedDistance;
    private double spentFuel;
    /**
     * Time totals are whole longs, and no field ties them together. Running, idle and stopped
     * values therefore need not add up to any other total here.
     */
    private long airConditionerHours;
    private long engineHours;
    private long idleHours;
    private long overspeedDuration;
    private long runningHours;
    private long stoppedHours;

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

    public double getDistance() {
        return distance;
    }

    /**
     * The value is stored exactly as given, and a negative distance is not rejected.
     */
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

    public long getEngineHours() {
        return engineHours;
    }

    public void setEngineHours(long engineHours) {
        this.engineHours = engineHours;
    }

    public long getIdleHours() {
        return idleHours;
    }

    public void setIdleHours(long idleHours) {
        this.idleHours = idleHours;
    }

    public long getOverspeedDuration() {
        return overspeedDuration;
    }

    public void setOverspeedDuration(long overspeedDuration) {
        this.overspeedDuration = overspeedDuration;
    }

    public long getRunningHours() {
        return runningHours;
    }

    public void setRunningHours(long runningHours) {
        this.runningHours = runningHours;
    }

    public long getStoppedHours() {
        return stoppedHours;
    }

    public void setStoppedHours(long stoppedHours) {
        this.stoppedHours = stoppedHours;
    }
}
