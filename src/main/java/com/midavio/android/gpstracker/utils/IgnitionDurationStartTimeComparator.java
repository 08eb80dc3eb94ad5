/*
 * Orders ignition duration reports by start time, latest first, by comparing b's start time to
 * a's.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;

import java.util.Comparator;

public class IgnitionDurationStartTimeComparator implements Comparator<IgnitionDurationReport> {
    @Override
    public int compare(IgnitionDurationReport a, IgnitionDurationReport b) {
        return b.getStartTime().compareTo(a.getStartTime());
    }
}
