// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps is not served).
package com.google.android.gms.maps;

/** Keeps the map's UI switches the app sets; the stand-in map draws none of them. */
public class UiSettings {
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean scrollGesturesEnabled = true;

    protected UiSettings() {
    }

    /**
     * Each setter here only stores its flag, and nothing reads it back but the getter below; in
     * the library the same call shows, hides or locks that part of the map at once.
     */
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
