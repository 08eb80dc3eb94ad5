// Thin class under the renamed name the code uses for com.google.android.gms.maps.model.Polyline; hands on to it.
package z4;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import mapmodel.TrailPolyline;

/** Renamed Polyline (every stand-in polyline is one): a getPoints, b remove, d setColor, e setPoints. */
public class g_2 extends TrailPolyline {

    public g_2(GoogleMap map, PolylineOptions options) {
        super(map, options);
    }

    public List<LatLng> a() {
        return getPoints();
    }

    public void b() {
        remove();
    }

    public void d(int color) {
        setColor(color);
    }

    public void e(List<LatLng> points) {
        setPoints(points);
    }
}
