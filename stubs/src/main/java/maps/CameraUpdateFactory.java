// Thin class under the readable name the code uses for com.google.android.gms.maps.CameraUpdateFactory; hands on to it.
package maps;

import com.google.android.gms.maps.model.LatLngBounds;

/** Readable CameraUpdateFactory name: the called factory, returning the readable CameraUpdate. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }
}
