/*
 * Groups a fuel calibration under one key as two lists of DeviceFuelReading, readings and
 * staticReadings, which Device.getDeviceFuelReadingAttributeModel fills from the "fuelReadings"
 * attribute. The lists are stored and returned as given, with no copy made here.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * Fuel tank calibration of a device: sensor readings and their volumes, kept in a device
 * attribute.
 */
public class DeviceFuelReadingsAttribute {

    private String key;
    private List<DeviceFuelReading> readings;
    /**
     * Kept apart from readings; this class never merges the two lists.
     */
    private List<DeviceFuelReading> staticReadings;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<DeviceFuelReading> getReadings() {
        return readings;
    }

    public void setReadings(List<DeviceFuelReading> readings) {
        this.readings = readings;
    }

    public List<DeviceFuelReading> getStaticReadings() {
        return staticReadings;
    }

    public void setStaticReadings(List<DeviceFuelReading> staticReadings) {
        this.staticReadings = staticReadings;
    }
}
