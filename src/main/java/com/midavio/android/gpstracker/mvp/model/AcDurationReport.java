package com.midavio.android.gpstracker.mvp.model;

/**
 * Report row of the air-conditioner on/off durations.
 */
public class AcDurationReport extends DurationReport {
}
