// Thin class under the readable name the code uses for com.google.android.gms.maps.model.Marker.
package mapmodel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Readable Marker name; every stand-in marker is one (through z4.e_2). */
public class MarkerHolder extends Marker {

    protected MarkerHolder(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }
}
