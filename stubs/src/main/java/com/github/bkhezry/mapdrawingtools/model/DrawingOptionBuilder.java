// Stand-in for com.github.bkhezry.mapdrawingtools.model.DrawingOptionBuilder (MapDrawingTools is not served).
package com.github.bkhezry.mapdrawingtools.model;

import android.content.Context;
import android.content.Intent;

import com.github.bkhezry.mapdrawingtools.DrawingActivity;

/**
 * Builds the intent that opens the drawing screen. The code calls the renamed letters d
 * (location), c (fill colour), f (stroke colour), g (stroke width), e (ask for GPS), b (shape) and
 * a (build the intent).
 */
public class DrawingOptionBuilder {
    private double latitude;
    private double longitude;
    private int fillColor;
    private int strokeColor;
    private int strokeWidth;
    private boolean requestGps;
    private DrawingOption.DrawingType drawingType = DrawingOption.DrawingType.POLYGON;

    public DrawingOptionBuilder d(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public DrawingOptionBuilder c(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public DrawingOptionBuilder f(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public DrawingOptionBuilder g(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public DrawingOptionBuilder e(boolean requestGps) {
        this.requestGps = requestGps;
        return this;
    }

    public DrawingOptionBuilder b(DrawingOption.DrawingType drawingType) {
        this.drawingType = drawingType;
        return this;
    }

    public Intent a(Context context) {
        return new Intent(context, DrawingActivity.class).putExtra(DrawingActivity.EXTRA_OPTION,
                new DrawingOption(latitude, longitude, fillColor, strokeColor, strokeWidth, requestGps, drawingType));
    }
}
