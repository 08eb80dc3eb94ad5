// Thin class under the renamed name the code uses for ExtraMapUtils' ExtraPolylineBuilder (stand-in mapmodel.PolylineBuilder).
package l2;

import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.google.android.gms.maps.model.LatLng;

import mapmodel.PolylineBuilder;

/** Renamed ExtraPolylineBuilder: b points, c colour, d width, a build. */
public class c_2 extends PolylineBuilder {

    public c_2 b(LatLng[] points) {
        withPoints(points);
        return this;
    }

    public c_2 c(int color) {
        withColor(color);
        return this;
    }

    public c_2 d(float width) {
        withWidth(width);
        return this;
    }

    public ExtraPolyline a() {
        return build();
    }
}
