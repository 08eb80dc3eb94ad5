/*
 * Implements the maps-utils ClusterItem, so a clusterer can group it. The coordinates are fixed at
 * construction, while the title and snippet can be changed.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A plain clustered marker: where, title and snippet.
 */
public class SimpleMarkerClusterItem implements com.google.maps.android.clustering.ClusterItem {

    private double latitude;
    private double longitude;
    private String title;
    private String snippet;

    public SimpleMarkerClusterItem(double latitude, double longitude, String title, String snippet) {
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

    /**
     * Builds a new LatLng on each call from the two stored doubles. Because those doubles have no
     * setters, every call gives equal coordinates.
     */
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }
}
