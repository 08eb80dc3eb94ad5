// Stand-in for com.google.android.gms.maps.Projection (play-services-maps is not served).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Screen pixels to and from coordinates for one camera position, by the Web Mercator projection
 * (a 256 dp world at zoom 0, doubling per zoom level; tilt and bearing are not drawn). The camera
 * target sits at the centre of the map area left inside the map padding.
 */
public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;
    private final float density;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.density = density;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = worldPixels(camera.zoom, density);
        double dx = worldX(location) - worldX(camera.target);
        // Take the short way round the globe.
        if (dx > 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        double dy = worldY(location) - worldY(camera.target);
        return new Point((int) Math.round(centerX() + dx * scale), (int) Math.round(centerY() + dy * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = worldPixels(camera.zoom, density);
        double x = worldX(camera.target) + (point.x - centerX()) / scale;
        double y = worldY(camera.target) + (point.y - centerY()) / scale;
        return fromWorld(x, y);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder().include(farLeft).include(farRight)
                .include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    private double centerX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centerY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    static double worldPixels(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** 0 at longitude -180, 1 at +180. */
    static double worldX(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    /** 0 at the top (north), 1 at the bottom (south). */
    static double worldY(LatLng p) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360.0 - 180.0);
    }
}
