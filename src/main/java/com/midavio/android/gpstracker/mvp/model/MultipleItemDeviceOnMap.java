package com.midavio.android.gpstracker.mvp.model;

/**
 * A device and its position shown as one of several items on a map.
 */
public class MultipleItemDeviceOnMap {

    private Device device;
    private Position position;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
