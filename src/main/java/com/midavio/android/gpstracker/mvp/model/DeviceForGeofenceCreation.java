package com.midavio.android.gpstracker.mvp.model;

/**
 * Where a new geofence starts: the position of the device it is created for.
 */
public class DeviceForGeofenceCreation {

    private double latitude;
    private double longitude;
    private long deviceId;

    public DeviceForGeofenceCreation(double latitude, double longitude, long deviceId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.deviceId = deviceId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
