// Thin interface under the renamed name the code uses for com.google.android.gms.maps.OnMapReadyCallback.
package x4;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Renamed OnMapReadyCallback (SupportMapFragment.I1 takes it): the map arrives as x4.c_2. */
public interface e_2 extends OnMapReadyCallback {

    void a(c_2 map);

    @Override
    default void onMapReady(GoogleMap map) {
        a((c_2) map);
    }
}
