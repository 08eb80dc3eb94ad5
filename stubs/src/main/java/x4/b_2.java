// Thin class under the renamed name the code uses for com.google.android.gms.maps.CameraUpdateFactory; hands on to it.
package x4;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Renamed CameraUpdateFactory: a newLatLng, b newLatLngBounds, c newLatLngZoom, d scrollBy, e zoomTo. */
public final class b_2 {

    private b_2() {
    }

    public static CameraUpdate a(LatLng target) {
        return CameraUpdateFactory.newLatLng(target);
    }

    public static CameraUpdate b(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    public static CameraUpdate c(LatLng target, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(target, zoom);
    }

    public static CameraUpdate d(float xPixel, float yPixel) {
        return CameraUpdateFactory.scrollBy(xPixel, yPixel);
    }

    public static CameraUpdate e(float zoom) {
        return CameraUpdateFactory.zoomTo(zoom);
    }
}
