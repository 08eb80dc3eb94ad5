/*
 * Orders devices by expiry including pre-expiry, latest first; unlike the position-based expiry
 * comparator, it places devices with no expiry at the front.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Device;

import java.util.Comparator;

public class DeviceExpiryComparator implements Comparator<Device> {

    @Override
    public int compare(Device left, Device right) {

        if (left.getExpiryTimeIncludingPreExpiry() == null && right.getExpiryTimeIncludingPreExpiry() == null) {
            return 0;
        } else if (right.getExpiryTimeIncludingPreExpiry() == null) {
            // Right missing means left sorts after it, which is what puts null expiries first.
            return 1;
        } else if (left.getExpiryTimeIncludingPreExpiry() == null) {
            return -1;
        }  else {
            return right.getExpiryTimeIncludingPreExpiry().compareTo(left.getExpiryTimeIncludingPreExpiry());
        }
    }

}
