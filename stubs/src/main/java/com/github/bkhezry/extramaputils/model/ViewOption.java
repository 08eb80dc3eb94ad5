// Stand-in for com.github.bkhezry.extramaputils.model.ViewOption (ExtraMapUtils is not served).
package com.github.bkhezry.extramaputils.model;

import java.util.List;

/** What MapDrawer.showElements draws: markers, polygons and polylines (made by ViewOptionBuilder). */
public class ViewOption {
    private final boolean listView;
    private final List<ExtraMarker> markers;
    private final List<ExtraPolygon> polygons;
    private final List<ExtraPolyline> polylines;

    public ViewOption(boolean listView, List<ExtraMarker> markers, List<ExtraPolygon> polygons, List<ExtraPolyline> polylines) {
        this.listView = listView;
        this.markers = markers;
        this.polygons = polygons;
        this.polylines = polylines;
    }

    public boolean isListView() {
        return listView;
    }

    public List<ExtraMarker> getMarkers() {
        return markers;
    }

    public List<ExtraPolygon> getPolygons() {
        return polygons;
    }

    public List<ExtraPolyline> getPolylines() {
        return polylines;
    }
}
