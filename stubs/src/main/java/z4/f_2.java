// Thin class under the renamed name the code uses for com.google.android.gms.maps.model.Polygon; hands on to it.
package z4;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

/** Renamed Polygon (every stand-in polygon is one): a remove. */
public class f_2 extends Polygon {

    public f_2(GoogleMap map, PolygonOptions options) {
        super(map, options);
    }

    public void a() {
        remove();
    }
}
