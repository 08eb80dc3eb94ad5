/*
 * Carries, for one user id, four signed point changes and four rates as a plain bean, split by
 * device or user and by maiden or revival, on top of whatever ExtendedModel adds. Every field is a
 * primitive, so an unset change reads 0 and an unset rate reads 0.0 rather than null.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Changes the points of a user (maiden and revival points, for users and devices).
 */
public class PointsRequest extends ExtendedModel {

    /**
     * Whose points change; a primitive long, so it reads 0 when never set.
     */
    private long userId;
    /**
     * Each change is a signed long, so a negative amount can be stored as well as a positive one.
     * Each change matches the rate field with the same prefix further down.
     */
    private long deviceMaidenPointsChange;
    private long deviceRevivalPointsChange;
    private long userMaidenPointsChange;
    private long userRevivalPointsChange;
    /**
     * Rates are doubles that stay 0.0 until their setters run; the class checks no range on them.
     */
    private double deviceMaidenRate;
    private double deviceRevivalRate;
    private double userMaidenRate;
    private double userRevivalRate;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDeviceMaidenPointsChange() {
        return deviceMaidenPointsChange;
    }

    public void setDeviceMaidenPointsChange(long deviceMaidenPointsChange) {
        this.deviceMaidenPointsChange = deviceMaidenPointsChange;
    }

    public long getDeviceRevivalPointsChange() {
        return deviceRevivalPointsChange;
    }

    public void setDeviceRevivalPointsChange(long deviceRevivalPointsChange) {
        this.deviceRevivalPointsChange = deviceRevivalPointsChange;
    }

    public long getUserMaidenPointsChange() {
        return userMaidenPointsChange;
    }

    public void setUserMaidenPointsChange(long userMaidenPointsChange) {
        this.userMaidenPointsChange = userMaidenPointsChange;
    }

    public long getUserRevivalPointsChange() {
        return userRevivalPointsChange;
    }

    public void setUserRevivalPointsChange(long userRevivalPointsChange) {
        this.userRevivalPointsChange = userRevivalPointsChange;
    }

    public void setDeviceMaidenRate(double deviceMaidenRate) {
        this.deviceMaidenRate = deviceMaidenRate;
    }

    public void setDeviceRevivalRate(double deviceRevivalRate) {
        this.deviceRevivalRate = deviceRevivalRate;
    }

    public void setUserMaidenRate(double userMaidenRate) {
        this.userMaidenRate = userMaidenRate;
    }

    public void setUserRevivalRate(double userRevivalRate) {
        this.userRevivalRate = userRevivalRate;
    }
}
