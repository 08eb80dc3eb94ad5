package com.midavio.android.gpstracker.mvp.model;

/**
 * Kinds of report a scheduler can send (names as the server spells them).
 */
public enum REPORT_TYPE {
    Route,
    Positions,
    Event,
    Trip,
    Stop,
    Summary
}
