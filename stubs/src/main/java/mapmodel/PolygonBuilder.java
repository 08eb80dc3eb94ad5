// Stand-in under the readable name the code uses for ExtraMapUtils' ExtraPolygonBuilder (library not served).
package mapmodel;

import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.google.android.gms.maps.model.LatLng;

/** Builds an ExtraPolygon from points, fill and stroke. */
public class PolygonBuilder {
    private LatLng[] points = new LatLng[0];
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    public PolygonBuilder withPoints(LatLng... points) {
        this.points = points;
        return this;
    }

    public PolygonBuilder withFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonBuilder withStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public PolygonBuilder withStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public ExtraPolygon build() {
        return new ExtraPolygon(points, fillColor, strokeColor, strokeWidth);
    }
}
