/*
 * Sorts fuel readings by integer volume, ascending; for volumes 20 and 35 the difference of -15
 * puts the 20 reading first.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;

import java.util.Comparator;

public class DeviceFuelReadingVolumeComparator implements Comparator<DeviceFuelReading> {

    @Override
    public int compare(DeviceFuelReading left, DeviceFuelReading right) {

        return left.getIntVolume() - right.getIntVolume();
    }

}
