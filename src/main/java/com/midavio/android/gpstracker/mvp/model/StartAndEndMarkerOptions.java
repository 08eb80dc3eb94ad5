/*
 * Pairs two Google Maps MarkerOptions. Both are set once in the constructor and read back through
 * getters; there are no setters.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The start and end flag markers of a played route.
 */
public class StartAndEndMarkerOptions {

    private MarkerOptions startMarkerOptions;
    private MarkerOptions endMarkerOptions;

    /**
     * Stores both references as given. MarkerOptions is a mutable builder, so changes the caller
     * makes after construction show through here.
     */
    public StartAndEndMarkerOptions(MarkerOptions startMarkerOptions, MarkerOptions endMarkerOptions) {
        this.startMarkerOptions = startMarkerOptions;
        this.endMarkerOptions = endMarkerOptions;
    }

    public MarkerOptions getStartMarkerOptions() {
        return startMarkerOptions;
    }

    public MarkerOptions getEndMarkerOptions() {
        return endMarkerOptions;
    }
}
