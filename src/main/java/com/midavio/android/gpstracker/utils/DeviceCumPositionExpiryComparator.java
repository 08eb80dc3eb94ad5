/*
 * Orders device-with-position entries so the latest expiry, pre-expiry included, comes first, and
 * entries whose device has no expiry sink to the end.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.Comparator;
import org.joda.time.DateTimeComparator;

public class DeviceCumPositionExpiryComparator implements Comparator<DeviceCumPosition> {

    @Override
    public int compare(DeviceCumPosition left, DeviceCumPosition right) {

        if (right.getDevice().getExpiryTimeIncludingPreExpiry() == null && left.getDevice().getExpiryTimeIncludingPreExpiry() == null) {
            return 0;
        } else if (right.getDevice().getExpiryTimeIncludingPreExpiry() == null) {
            // Only right lacks an expiry, so left sorts ahead of it, keeping missing expiries
            // last.
            return -1;
        } else if (left.getDevice().getExpiryTimeIncludingPreExpiry() == null) {
            return 1;
        } else {
            // Arguments are swapped to get descending order: for expiries on day 5 and day 9, the
            // day-9 entry sorts first.
            return DateTimeComparator.getInstance().compare(right.getDevice().getExpiryTimeIncludingPreExpiry(), left.getDevice().getExpiryTimeIncludingPreExpiry());
        }
    }

}
