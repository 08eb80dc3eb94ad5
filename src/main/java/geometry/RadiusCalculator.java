package geometry;

import com.google.android.gms.maps.model.LatLng;
import com.midavio.android.gpstracker.utils.GeoUtils;

/**
 * The radius of a circle geofence drawn as points: the first point is the centre, the radius is
 * the distance in meters to the farthest of the others (the dragged edge point).
 */
public class RadiusCalculator {

    public static double computeRadius(LatLng[] points) {
        LatLng center = points[0];
        double radius = 0;
        for (int i = 1; i < points.length; i++) {
            radius = Math.max(radius, GeoUtils.distanceMeters(center.latitude, center.longitude,
                    points[i].latitude, points[i].longitude));
        }
        return radius;
    }
}
