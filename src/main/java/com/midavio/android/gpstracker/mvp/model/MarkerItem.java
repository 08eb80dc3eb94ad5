/*
 * Pairs a stop marker's options with the StopInfoWindowData shown for that marker; both are fixed
 * at construction and only read afterwards.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A map marker of a stop and the info window data shown for it.
 */
public class MarkerItem {

    private MarkerOptions markerOptions;
    private StopInfoWindowData stopInfoWindowData;

    public MarkerItem(MarkerOptions markerOptions, StopInfoWindowData stopInfoWindowData) {
        this.markerOptions = markerOptions;
        this.stopInfoWindowData = stopInfoWindowData;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public StopInfoWindowData getStopInfoWindowData() {
        return stopInfoWindowData;
    }

    /**
     * Delegates to the marker options, so the position is where the marker is placed; a null
     * markerOptions throws NullPointerException here.
     */
    public LatLng getPosition() {
        return markerOptions.getPosition();
    }
}
