package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A device marker on the clustered all-devices map: where, title, snippet, the device, its
 * position, course and icon.
 */
public class MyClusterItem implements com.google.maps.android.clustering.ClusterItem {

    private double latitude;
    private double longitude;
    private String title;
    private String snippet;
    private Device device;
    private Position devicePosition;
    private float course;
    private String imageName;

    public MyClusterItem(double latitude, double longitude, String title, String snippet) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.snippet = snippet;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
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

    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }
}
