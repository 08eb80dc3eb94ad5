/*
 * Pairs a map marker's options with the EventInfoWindowData shown for that marker, so both travel
 * together; both are fixed at construction.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A map marker of an event and the info window data shown for it.
 */
public class EventMarkerItem {

    private MarkerOptions markerOptions;
    private EventInfoWindowData eventInfoWindowData;

    public EventMarkerItem(MarkerOptions markerOptions, EventInfoWindowData eventInfoWindowData) {
        this.markerOptions = markerOptions;
        this.eventInfoWindowData = eventInfoWindowData;
    }

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public EventInfoWindowData getEventInfoWindowData() {
        return eventInfoWindowData;
    }

    /**
     * Delegates to the marker options, so the position always matches where the marker is placed;
     * a null markerOptions throws NullPointerException here.
     */
    public LatLng getPosition() {
        return markerOptions.getPosition();
    }
}
