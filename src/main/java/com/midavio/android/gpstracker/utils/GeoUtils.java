/*
 * Spherical geometry helpers for map points: one projects a point a given distance along a
 * bearing, the other measures the distance between two coordinates with the platform's Location
 * class.
 */
package com.midavio.android.gpstracker.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class GeoUtils {

    /**
     * Applies the great-circle destination formula on a 6371 km sphere, with the bearing clockwise
     * from north. For example, origin (0,0), bearing 90 and 111.195 km give distOverRadius of
     * about 0.01745 rad and end near (0,1). A NaN result returns null.
     */
    public static LatLng offsetLatLng(LatLng origin, double bearingDegrees, double distanceInKm) {

        final double R = 6371.0; // Earth radius in km
        bearingDegrees = Math.toRadians(bearingDegrees);
        double distOverRadius = distanceInKm / R;
        double startLat = Math.toRadians(origin.latitude);
        double startLng = Math.toRadians(origin.longitude);

        double endLat = Math.asin(
                Math.sin(startLat) * Math.cos(distOverRadius) + Math.cos(startLat) * Math.sin(distOverRadius)
                        * Math.cos(bearingDegrees)
        );

        double endLng = startLng + Math.atan2(Math.sin(bearingDegrees) * Math.sin(distOverRadius) * Math.cos(startLat),
                Math.cos(distOverRadius) - Math.sin(startLat) * Math.sin(endLat));

        if (!Double.isNaN(endLat) && !Double.isNaN(endLng)) {
            return new LatLng(Math.toDegrees(endLat),
                    Math.toDegrees(endLng));
        }

        return null;
    }

    /**
     * distanceBetween writes the distance in meters to results[0] and the initial bearing to
     * results[1]; only the distance is returned.
     */
    public static float distanceMeters(double lat1, double lng1, double lat2, double lng2) {

        float[] results = new float[2];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }

}
