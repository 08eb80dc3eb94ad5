// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps is not served).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

/** A polygon on a stand-in map: keeps its points and colours; remove() takes it off its map. */
public class Polygon {
    private final GoogleMap map;
    private List<LatLng> points;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;

    protected Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /**
     * Only the stored copy changes here, whereas in the Maps SDK setPoints redraws the polygon on
     * the map.
     */
    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        map.removeShape(this);
    }
}
