// Thin interface under the readable name the code uses for com.google.android.gms.maps.OnMapReadyCallback.
package maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Readable OnMapReadyCallback name; the map arrives as the readable GoogleMapWrapper. */
public interface OnMapReadyListener extends OnMapReadyCallback {

    void onMapReady(GoogleMapWrapper map);

    @Override
    default void onMapReady(GoogleMap map) {
        onMapReady((GoogleMapWrapper) map);
    }
}
