// Stand-in for com.github.bkhezry.mapdrawingtools.model.DrawingOption (MapDrawingTools is not served).
package com.github.bkhezry.mapdrawingtools.model;

import java.io.Serializable;

/** What to draw and how: start location, colours, stroke width and shape (made by DrawingOptionBuilder). */
public class DrawingOption implements Serializable {

    public enum DrawingType {
        POLYGON,
        POLYLINE,
        CIRCLE
    }

    public final double latitude;
    public final double longitude;
    public final int fillColor;
    public final int strokeColor;
    public final int strokeWidth;
    public final boolean requestGps;
    public final DrawingType drawingType;

    DrawingOption(double latitude, double longitude, int fillColor, int strokeColor, int strokeWidth,
                  boolean requestGps, DrawingType drawingType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.requestGps = requestGps;
        this.drawingType = drawingType;
    }
}
