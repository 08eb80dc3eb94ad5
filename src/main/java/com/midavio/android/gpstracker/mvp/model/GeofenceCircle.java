/*
 * Plain holder for a circular geofence's centre latitude, centre longitude and radius, filled by
 * Geofence.circleFromWkt and read by circleToWkt; all three start at 0.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Centre and radius (metres) of a circular geofence.
 */
public class GeofenceCircle {

    private double centerLatitude;
    private double centerLongitude;
    private double radius;

    public double getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(double centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(double centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    public double getRadius() {
        return radius;
    }

    /**
     * No range check: any double, including a negative value or NaN, is stored.
     */
    public void setRadius(double radius) {
        this.radius = radius;
    }
}
