package com.midavio.android.gpstracker.mvp.model;

/**
 * Adds up the distance a route playback has covered, for the distance shown.
 */
public class DistanceErrorHandler {
    private double showDistance;

    public void updateOriginalDistance(double distance) {
        showDistance += distance;
    }

    public double getShowDistance() {
        return showDistance;
    }
}
