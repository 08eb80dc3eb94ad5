package com.midavio.android.gpstracker.mvp.model;

/**
 * What a calendar is being picked for.
 */
public enum CALENDAR_USE_CASE {
    GEO_FENCE,
    NOTIFICATION
}
