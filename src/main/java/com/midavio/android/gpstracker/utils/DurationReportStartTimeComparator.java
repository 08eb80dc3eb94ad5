/*
 * Orders online/offline duration reports newest start time first by comparing right to left; both
 * start times must be non-null.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;

import java.util.Comparator;

public class DurationReportStartTimeComparator implements Comparator<DeviceOnlineOfflineDurationReport> {


    @Override
    public int compare(DeviceOnlineOfflineDurationReport left, DeviceOnlineOfflineDurationReport right) {

        return right.getStartTime().compareTo(left.getStartTime());

    }

}
