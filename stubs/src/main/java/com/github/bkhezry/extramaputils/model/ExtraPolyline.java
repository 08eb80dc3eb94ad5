// Stand-in for com.github.bkhezry.extramaputils.model.ExtraPolyline (ExtraMapUtils is not served).
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

/** A line to draw: points, colour and width (made by mapmodel.PolylineBuilder / l2.c_2). */
public class ExtraPolyline {
    private final LatLng[] points;
    private final int color;
    private final float width;

    public ExtraPolyline(LatLng[] points, int color, float width) {
        this.points = points;
        this.color = color;
        this.width = width;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
