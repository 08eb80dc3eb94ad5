/*
 * Extends SimpleMarkerClusterItem, which receives the latitude, longitude, title and snippet. It
 * adds device data, set afterwards through setters: the Device, its Position, a course and an
 * image name.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * A device marker on the clustered all-devices map: where, title, snippet, the device, its
 * position, course and icon.
 */
public class MyClusterItem extends SimpleMarkerClusterItem {

    private Device device;
    private Position devicePosition;
    /**
     * Stored as given, with no wrapping into any range.
     */
    private float course;
    private String imageName;

    /**
     * Passes all four values straight to the superclass; device, devicePosition and imageName stay
     * null, and course stays 0, until their setters run.
     */
    public MyClusterItem(double latitude, double longitude, String title, String snippet) {
        super(latitude, longitude, title, snippet);
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Position getDevicePosition() {
        return devicePosition;
    }

    public void setDevicePosition(Position devicePosition) {
        this.devicePosition = devicePosition;
    }

    public float getCourse() {
        return course;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
