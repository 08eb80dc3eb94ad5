/*
 * Geofence model built on ExtendedModel, with a name, a description, the area as WKT text and an
 * optional calendar, plus converters between that text and map shapes. Each FromWkt method passes
 * the text through body(), which checks the leading type word and strips the brackets. It then
 * splits the text at commas and parses each "lat lon" pair through point() and number(). Every
 * syntax error surfaces as a ParseException at offset 0. The ToWkt methods go the other way,
 * writing latitude before longitude, so their output parses back with the same methods.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * A geofence: a named area in WKT ("CIRCLE (lat lon, radius)", "POLYGON((lat lon, ...))",
 * "LINESTRING (lat lon, ...)"), optionally limited by a calendar.
 */
public class Geofence extends ExtendedModel {

    private String name;
    private String description;
    private String area;
    private long calendarId;
    private String calendarName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarName() {
        return calendarName;
    }

    public void setCalendarName(String calendarName) {
        this.calendarName = calendarName;
    }

    /**
     * Overload for a boxed id: null becomes 0, the same value an unset calendarId has.
     */
    public void setCalendarId(Long calendarId) {
        this.calendarId = calendarId != null ? calendarId : 0;
    }

    /**
     * Example: "CIRCLE (10 20, 500)" gives the body "10 20, 500", which splits at the comma into
     * "10 20" (centre latitude 10, longitude 20) and " 500" (radius 500); any other number of
     * commas throws ParseException.
     */
    public GeofenceCircle circleFromWkt(String wkt) throws ParseException {
        String[] parts = body(wkt, "CIRCLE").split(",");
        if (parts.length != 2) {
            throw new ParseException("Not a circle: " + wkt, 0);
        }
        LatLng center = point(parts[0]);
        GeofenceCircle circle = new GeofenceCircle();
        circle.setCenterLatitude(center.latitude);
        circle.setCenterLongitude(center.longitude);
        circle.setRadius(number(parts[1]));
        return circle;
    }

    /**
     * Uses Java's default double formatting, so a circle at 10, 20 with radius 500 becomes "CIRCLE
     * (10.0 20.0, 500.0)", which circleFromWkt parses back.
     */
    public String circleToWkt(GeofenceCircle circle) {
        return "CIRCLE (" + circle.getCenterLatitude() + " " + circle.getCenterLongitude() + ", "
                + circle.getRadius() + ")";
    }

    /**
     * Same parsing as polygonLatLngListFromWkt, with the result copied into an array.
     */
    public LatLng[] polygonFromWkt(String wkt) throws ParseException {
        List<LatLng> points = polygonLatLngListFromWkt(wkt);
        return points.toArray(new LatLng[0]);
    }

    /**
     * body() strips every bracket level of "POLYGON((...))", so all points inside come back as one
     * flat list whatever the nesting.
     */
    public List<LatLng> polygonLatLngListFromWkt(String wkt) throws ParseException {
        return points(body(wkt, "POLYGON"));
    }

    /**
     * Writes the points in the given order and adds no closing point; an empty array gives
     * "POLYGON(())".
     */
    public String polygonToWkt(LatLng[] points) {
        return "POLYGON((" + join(points) + "))";
    }

    public LatLng[] polylineFromWkt(String wkt) throws ParseException {
        List<LatLng> points = polylineLatLngFromWkt(wkt);
        return points.toArray(new LatLng[0]);
    }

    public List<LatLng> polylineLatLngFromWkt(String wkt) throws ParseException {
        return points(body(wkt, "LINESTRING"));
    }

    /**
     * Same point format as polygonToWkt, but inside single brackets.
     */
    public String polylineToWkt(LatLng[] points) {
        return "LINESTRING (" + join(points) + ")";
    }

    // The text between the outer brackets, with inner brackets removed.
    private static String body(String wkt, String type) throws ParseException {
        // The type word is matched case-sensitively after trimming, so "  CIRCLE (...)" passes but
        // "circle (...)" throws.
        if (wkt == null || !wkt.trim().startsWith(type)) {
            throw new ParseException("Not a " + type + ": " + wkt, 0);
        }
        // Takes the first '(' and the last ')', so nested brackets fall inside the slice; for
        // example, "POLYGON((1 2, 3 4))" slices to "(1 2, 3 4)".
        int start = wkt.indexOf('(');
        int end = wkt.lastIndexOf(')');
        if (start < 0 || end < start) {
            throw new ParseException("Missing brackets: " + wkt, 0);
        }
        // Removing the remaining brackets turns that slice into "1 2, 3 4".
        return wkt.substring(start + 1, end).replace("(", "").replace(")", "").trim();
    }

    private static List<LatLng> points(String body) throws ParseException {
        List<LatLng> points = new ArrayList<>();
        // An empty body still splits into one empty string, which point() rejects, so a shape with
        // no points throws ParseException.
        for (String point : body.split(",")) {
            points.add(point(point));
        }
        return points;
    }

    private static LatLng point(String text) throws ParseException {
        // Each piece needs exactly two whitespace-separated numbers, latitude first; a third
        // coordinate such as "1 2 3" throws.
        String[] values = text.trim().split("\\s+");
        if (values.length != 2) {
            throw new ParseException("Not a point: " + text, 0);
        }
        return new LatLng(number(values[0]), number(values[1]));
    }

    /**
     * Wraps NumberFormatException in ParseException at offset 0, so callers handle one checked
     * exception type for every syntax error.
     */
    private static double number(String text) throws ParseException {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new ParseException("Not a number: " + text, 0);
        }
    }

    /**
     * Separates points with ", " and the two values of each pair with a space, latitude before
     * longitude, matching what point() reads back.
     */
    private static String join(LatLng[] points) {
        StringBuilder text = new StringBuilder();
        for (LatLng point : points) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(point.latitude).append(' ').append(point.longitude);
        }
        return text.toString();
    }
}
