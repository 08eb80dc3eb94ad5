// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps is not served).
package com.google.android.gms.maps.model;

/**
 * What a new marker looks like. Besides the real setters, the code calls the renamed letters
 * J0 (position), r (anchor), E0 (icon), N (flat), K0 (rotation), M0 (title) and z0 (getPosition).
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private boolean flat;
    private float rotation;
    private float zIndex;
    private boolean visible = true;

    public MarkerOptions position(LatLng position) {
        // A null position is kept as given in this stub, while the Maps SDK's
        // MarkerOptions.position throws IllegalArgumentException for null.
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isFlat() {
        return flat;
    }

    public float getRotation() {
        return rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public MarkerOptions J0(LatLng position) {
        return position(position);
    }

    public MarkerOptions r(float u, float v) {
        return anchor(u, v);
    }

    public MarkerOptions E0(BitmapDescriptor icon) {
        return icon(icon);
    }

    public MarkerOptions N(boolean flat) {
        return flat(flat);
    }

    public MarkerOptions K0(float rotation) {
        return rotation(rotation);
    }

    public MarkerOptions M0(String title) {
        return title(title);
    }

    public LatLng z0() {
        return getPosition();
    }
}
