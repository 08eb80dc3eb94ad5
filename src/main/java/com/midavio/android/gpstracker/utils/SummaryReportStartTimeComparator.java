/*
 * Orders summary reports by start time, latest first, by comparing right against left.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.SummaryReport;

import java.util.Comparator;

public class SummaryReportStartTimeComparator implements Comparator<SummaryReport> {


    @Override
    public int compare(SummaryReport left, SummaryReport right) {

        return right.getStartTime().compareTo(left.getStartTime());

    }

}
