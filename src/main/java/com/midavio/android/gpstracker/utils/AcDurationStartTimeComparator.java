/*
 * Sorts AcDurationReport items newest first by start time, because o2's value is compared against
 * o1's.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.AcDurationReport;

import java.util.Comparator;

public class AcDurationStartTimeComparator implements Comparator<AcDurationReport> {
    @Override
    public int compare(AcDurationReport o1, AcDurationReport o2) {
        return o2.getStartTime().compareTo(o1.getStartTime());
    }
}
