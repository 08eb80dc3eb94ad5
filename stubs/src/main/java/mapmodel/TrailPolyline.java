// Thin class under the readable name the code uses for com.google.android.gms.maps.model.Polyline.
package mapmodel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/** Readable Polyline name; every stand-in polyline is one (through z4.g_2). */
public class TrailPolyline extends Polyline {

    protected TrailPolyline(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }
}
