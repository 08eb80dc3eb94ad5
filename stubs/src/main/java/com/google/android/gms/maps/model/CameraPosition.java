// Stand-in for com.google.android.gms.maps.model.CameraPosition (play-services-maps is not served).
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: target, zoom, tilt and bearing. The code also reads the renamed field
 * letters e (target), f (zoom), g (tilt) and h (bearing); both sets hold the same values.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    public final LatLng e;
    public final float f;
    public final float g;
    public final float h;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.e = target;
        this.f = zoom;
        this.g = tilt;
        this.h = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom, 0, 0);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
