package com.midavio.android.gpstracker.mvp.model;

/**
 * How a shared live location is limited in time: one period, or recurring days (optionally within set hours).
 */
public enum LIVE_LOCATION_TIME_FRAME_TYPE {
    PERIOD,
    RECURRING,
    RECURRING_WITH_TIME
}
