package com.midavio.android.gpstracker.mvp.model;

/**
 * A device together with its latest position, as the dashboard lists them.
 */
public class DeviceCumPosition extends BaseModel {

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

    /**
     * The device name with its driver, or "" when there is no device.
     */
    public String getDeviceNameWithDriver() {
        return device != null ? device.getDeviceNameWithDriver() : "";
    }
}
