package com.midavio.android.gpstracker.mvp.model;

/**
 * One calibration point of a fuel sensor: the sensor reading and the volume it stands for.
 */
public class DeviceFuelReading {

    private double reading;
    private double volume;

    public DeviceFuelReading() {
    }

    public DeviceFuelReading(double reading, double volume) {
        this.reading = reading;
        this.volume = volume;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * The volume as a whole number, for ordering readings.
     */
    public int getIntVolume() {
        return (int) volume;
    }
}
