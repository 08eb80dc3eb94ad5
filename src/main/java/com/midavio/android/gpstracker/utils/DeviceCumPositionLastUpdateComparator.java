/*
 * Orders device-with-position entries by their device's last update, most recent first, with
 * entries lacking a last update placed after all others.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.Comparator;
import org.joda.time.DateTimeComparator;

public class DeviceCumPositionLastUpdateComparator implements Comparator<DeviceCumPosition> {

    @Override
    public int compare(DeviceCumPosition left, DeviceCumPosition right) {

        if (right.getDevice().getLastUpdate() == null && left.getDevice().getLastUpdate() == null){
            return 0;
        } else if (right.getDevice().getLastUpdate() == null) {
            return -1;
        } else if (left.getDevice().getLastUpdate() == null) {
            return 1;
        } else {
            // Right is compared against left, which reverses the natural order so newer updates
            // come first.
            return DateTimeComparator.getInstance().compare(right.getDevice().getLastUpdate(), left.getDevice().getLastUpdate());
        }
    }

}
