// Stand-in under the readable name the code uses for ExtraMapUtils' ExtraPolylineBuilder (library not served).
package mapmodel;

import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.google.android.gms.maps.model.LatLng;

/** Builds an ExtraPolyline from points, colour and width (the renamed l2.c_2 is the same builder). */
public class PolylineBuilder {
    private LatLng[] points = new LatLng[0];
    private int color;
    private float width;

    public PolylineBuilder withPoints(LatLng... points) {
        this.points = points;
        return this;
    }

    public PolylineBuilder withColor(int color) {
        this.color = color;
        return this;
    }

    public PolylineBuilder withWidth(float width) {
        this.width = width;
        return this;
    }

    public ExtraPolyline build() {
        return new ExtraPolyline(points, color, width);
    }
}
