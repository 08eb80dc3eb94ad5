// Stand-in for com.google.android.gms.maps.model.PolygonOptions (play-services-maps is not served).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a new polygon looks like. Besides the real setters, the code calls the renamed letters
 * r (addAll), Q (fillColor), F0 (strokeColor) and I0 (strokeWidth).
 */
public class PolygonOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int fillColor;
    private int strokeColor = 0xff000000;
    private float strokeWidth = 10f;

    public PolygonOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public List<LatLng> getPoints() {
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

    public PolygonOptions r(Iterable<LatLng> points) {
        return addAll(points);
    }

    public PolygonOptions Q(int color) {
        return fillColor(color);
    }

    public PolygonOptions F0(int color) {
        return strokeColor(color);
    }

    public PolygonOptions I0(float width) {
        return strokeWidth(width);
    }
}
