package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.TripReport;

import java.util.Comparator;

/**
 * Orders trip reports by start time, latest first.
 */
public class TripReportStartTimeComparator implements Comparator<TripReport> {
    @Override
    public int compare(TripReport a, TripReport b) {
        // Swapping a and b reverses the natural order of start times.
        return b.getStartTime().compareTo(a.getStartTime());
    }

}
