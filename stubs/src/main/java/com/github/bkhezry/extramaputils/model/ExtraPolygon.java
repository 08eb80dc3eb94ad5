// Stand-in for com.github.bkhezry.extramaputils.model.ExtraPolygon (ExtraMapUtils is not served).
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

/** A polygon to draw: points and colours (made by mapmodel.PolygonBuilder). */
public class ExtraPolygon {
    private final LatLng[] points;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;

    public ExtraPolygon(LatLng[] points, int fillColor, int strokeColor, float strokeWidth) {
        this.points = points;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public LatLng[] getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
