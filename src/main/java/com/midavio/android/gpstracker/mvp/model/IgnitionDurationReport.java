package com.midavio.android.gpstracker.mvp.model;

/**
 * Report row of the ignition on/off durations.
 */
public class IgnitionDurationReport extends DurationReport {
}
