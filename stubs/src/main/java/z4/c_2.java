// Thin class under the renamed name the code uses for com.google.android.gms.maps.model.Circle; hands on to it.
package z4;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

/** Renamed Circle (every stand-in circle is one): a getCenter, b remove. */
public class c_2 extends Circle {

    public c_2(GoogleMap map, CircleOptions options) {
        super(map, options);
    }

    public LatLng a() {
        return getCenter();
    }

    public void b() {
        remove();
    }
}
