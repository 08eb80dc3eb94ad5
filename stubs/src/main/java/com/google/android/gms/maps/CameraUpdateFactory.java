// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps is not served).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Makes camera changes; each keeps the parts of the camera it does not name. */
public class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21f;

    protected CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(target, zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
        });
    }

    /** Moves the camera by a pixel offset (positive x right, positive y down). */
    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            Projection projection = map.getProjection();
            Point center = projection.toScreenLocation(c.target);
            LatLng target = projection.fromScreenLocation(
                    new Point(Math.round(center.x + xPixel), Math.round(center.y + yPixel)));
            return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
        });
    }

    /**
     * Centres the bounds and takes the largest zoom (at most 21) at which they fit the map area
     * less the map padding and `padding` pixels on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            // Before the host view is laid out, getMapSize gives the screen size, so this update
            // still applies. The library's map throws an IllegalStateException for this update
            // until the map has been laid out.
            int[] size = map.getMapSize();
            int[] mapPadding = map.getPadding();
            double width = Math.max(1, size[0] - mapPadding[0] - mapPadding[2] - 2.0 * padding);
            double height = Math.max(1, size[1] - mapPadding[1] - mapPadding[3] - 2.0 * padding);
            double west = Projection.worldX(bounds.southwest);
            double east = Projection.worldX(bounds.northeast);
            double north = Projection.worldY(bounds.northeast);
            double south = Projection.worldY(bounds.southwest);
            double base = Projection.worldPixels(0, map.getDensity());
            double zoomX = east > west ? log2(width / ((east - west) * base)) : MAX_ZOOM;
            double zoomY = south > north ? log2(height / ((south - north) * base)) : MAX_ZOOM;
            float zoom = (float) Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
            LatLng target = Projection.fromWorld((west + east) / 2, (north + south) / 2);
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(target, zoom, c.tilt, c.bearing);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
