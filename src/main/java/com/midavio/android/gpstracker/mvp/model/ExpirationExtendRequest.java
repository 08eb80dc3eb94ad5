/*
 * Mutable request body with a device id, a user id and a new expiration time, filled through
 * setters; the ids start at 0 and the time at null until set.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Request to extend the expiration of a device or a user.
 */
public class ExpirationExtendRequest {

    private long deviceId;
    private long userId;
    /**
     * Joda-Time DateTime, which carries its time zone along with the instant.
     */
    private DateTime expirationTime;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public DateTime getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }
}
