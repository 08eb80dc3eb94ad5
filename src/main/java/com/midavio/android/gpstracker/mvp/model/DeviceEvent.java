/*
 * Pairs an operation with the device it concerns, so a listener learns from one object what
 * changed and on which device. Both values come from the constructor and can be replaced later
 * through the setters.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Tells open screens that a device was edited or deleted.
 */
public class DeviceEvent {

    private OBJECT_OPERATION operation;
    private Device device;

    public DeviceEvent(OBJECT_OPERATION operation, Device device) {
        this.operation = operation;
        this.device = device;
    }

    public OBJECT_OPERATION getOperation() {
        return operation;
    }

    public void setOperation(OBJECT_OPERATION operation) {
        this.operation = operation;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }
}
