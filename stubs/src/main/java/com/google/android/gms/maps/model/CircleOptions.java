// Stand-in for com.google.android.gms.maps.model.CircleOptions (play-services-maps is not served).
package com.google.android.gms.maps.model;

/**
 * What a new circle looks like (radius in metres). Besides the real setters, the code calls the
 * renamed letters h (center), A0 (radius), C0 (strokeWidth), B0 (strokeColor) and r (fillColor).
 */
public class CircleOptions {
    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    private int strokeColor = 0xff000000;
    private int fillColor;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public CircleOptions h(LatLng center) {
        return center(center);
    }

    public CircleOptions A0(double radius) {
        return radius(radius);
    }

    public CircleOptions C0(float width) {
        return strokeWidth(width);
    }

    public CircleOptions B0(int color) {
        return strokeColor(color);
    }

    public CircleOptions r(int color) {
        return fillColor(color);
    }
}
