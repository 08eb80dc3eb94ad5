// Stand-in under the readable name the code uses for ExtraMapUtils' ViewOptionBuilder (library not served).
package mapmodel;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Collects what a ViewOption draws (the renamed l2.d_2 is the same builder). */
public class ViewOptionBuilder {
    private boolean listView;
    private final List<ExtraMarker> markers = new ArrayList<>();
    private final List<ExtraPolygon> polygons = new ArrayList<>();
    private final List<ExtraPolyline> polylines = new ArrayList<>();

    public ViewOptionBuilder withListView(boolean listView) {
        this.listView = listView;
        return this;
    }

    public ViewOptionBuilder withMarkers(List<ExtraMarker> markers) {
        this.markers.addAll(markers);
        return this;
    }

    public ViewOptionBuilder withPolygons(ExtraPolygon... polygons) {
        this.polygons.addAll(Arrays.asList(polygons));
        return this;
    }

    public ViewOptionBuilder withPolylines(ExtraPolyline... polylines) {
        this.polylines.addAll(Arrays.asList(polylines));
        return this;
    }

    public ViewOption build() {
        return new ViewOption(listView, new ArrayList<>(markers), new ArrayList<>(polygons), new ArrayList<>(polylines));
    }
}
