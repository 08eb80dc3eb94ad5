package com.midavio.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * How many devices are in one state, and which.
 */
public class DeviceStateWithIds {

    private int count;
    private List<Long> deviceIds = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public List<Long> getDeviceIds() {
        return deviceIds;
    }
}
