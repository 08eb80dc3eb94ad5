package com.midavio.android.gpstracker.mvp.model;

/**
 * The time frames a user can pick for reports and history.
 */
public enum DATE_INTERVAL_MODE {
    TODAY,
    YESTERDAY,
    THIS_WEEK,
    LAST_WEEK,
    LAST_SEVEN_DAYS,
    THIS_MONTH,
    LAST_MONTH,
    LAST_30_DAYS,
    CUSTOM
}
