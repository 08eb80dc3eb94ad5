/*
 * Mutable request body that pairs one user id with a new expiration time; the id starts at 0 and
 * the time at null until set.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * Request to change the expiration time of a user.
 */
public class ExpirationRequest {

    private long userId;
    /**
     * Joda-Time DateTime, holding the instant together with its zone.
     */
    private DateTime expirationTime;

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
