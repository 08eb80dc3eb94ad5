package mapgeometry;

/**
 * geometry.RadiusCalculator under the name the geofence view screen uses.
 */
public class RadiusCalculator extends geometry.RadiusCalculator {

    public static double calculateRadius(com.google.android.gms.maps.model.LatLng[] points) {
        return computeRadius(points);
    }
}
