/*
 * Holds one points change as a plain bean: a text type and purpose, a signed point count, a rate,
 * the acting user id, the device id and a Joda DateTime stamp. It inherits from ExtendedModel. The
 * numbers default to 0 and the text and time fields to null when unset.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One change of points: why, how many, at which rate, by whom and when.
 */
public class PointsTransaction extends ExtendedModel {

    /**
     * Type and purpose are free text; nothing here limits them to a fixed set of values.
     */
    private String type;
    private String purpose;
    private long points;
    private double rate;
    private long actionById;
    private long deviceId;
    /**
     * A Joda DateTime keeps its time zone along with the instant; it is null until set.
     */
    private DateTime transactionTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public long getPoints() {
        return points;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public long getActionById() {
        return actionById;
    }

    public void setActionById(long actionById) {
        this.actionById = actionById;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public DateTime getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(DateTime transactionTime) {
        this.transactionTime = transactionTime;
    }
}
