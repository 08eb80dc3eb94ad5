/*
 * Orders stop reports newest start time first; start times must be non-null.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.StopReport;

import java.util.Comparator;

public class StopReportStartTimeComparator implements Comparator<StopReport> {


    @Override
    public int compare(StopReport left, StopReport right) {

        return right.getStartTime().compareTo(left.getStartTime());

    }

}
