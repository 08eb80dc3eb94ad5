/*
 * Holds five position details, the coordinates, address, speed and course, as a plain bean with no
 * behaviour. RouteDetails keeps these as values keyed by Long in its positionsAgainstEvents map.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * The few position details a report event needs to be shown on the map.
 */
public class ReportPositionMinorData {

    /**
     * Coordinates are doubles defaulting to 0.0, so an unset point reads as 0,0 rather than
     * failing; address stays null until set.
     */
    private double latitude;
    private double longitude;
    private String address;
    private double speed;
    private double course;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }
}
