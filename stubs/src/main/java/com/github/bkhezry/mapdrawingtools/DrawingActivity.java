// Stand-in for MapDrawingTools' drawing screen (library not served): draw an area on a stand-in map.
package com.github.bkhezry.mapdrawingtools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.github.bkhezry.mapdrawingtools.model.DataModel;
import com.github.bkhezry.mapdrawingtools.model.DrawingOption;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the map at the option's location; each map tap adds a point (for a circle the first tap
 * is the centre and later taps move the edge point). "Done" returns the points as a DataModel in
 * the extra "points" with RESULT_OK, or RESULT_CANCELED when nothing was drawn.
 */
public class DrawingActivity extends Activity {
    public static final String EXTRA_OPTION = "drawing_option";

    private final List<LatLng> points = new ArrayList<>();
    private DrawingOption option;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = (DrawingOption) getIntent().getSerializableExtra(EXTRA_OPTION);
        FrameLayout root = new FrameLayout(this);
        MapView mapView = new MapView(this);
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishDrawing());
        root.addView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        mapView.getMapAsync(this::onMapReady);
    }

    private void onMapReady(GoogleMap readyMap) {
        map = readyMap;
        // option.requestGps is never read in this stub, so no GPS prompt appears. In
        // MapDrawingTools, enabling this option makes the drawing screen ask the user to turn on
        // GPS.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(option.latitude, option.longitude), 16f));
        map.setOnMapClickListener(this::addPoint);
    }

    private void addPoint(LatLng point) {
        if (option.drawingType == DrawingOption.DrawingType.CIRCLE && points.size() == 2) {
            points.set(1, point);
        } else {
            points.add(point);
        }
        redraw();
    }

    private void redraw() {
        map.clear();
        for (LatLng point : points) {
            map.addMarker(new MarkerOptions().position(point));
        }
        if (option.drawingType == DrawingOption.DrawingType.POLYGON && points.size() > 2) {
            map.addPolygon(new PolygonOptions().addAll(points).fillColor(option.fillColor)
                    .strokeColor(option.strokeColor).strokeWidth(option.strokeWidth));
        } else if (option.drawingType == DrawingOption.DrawingType.POLYLINE && points.size() > 1) {
            map.addPolyline(new PolylineOptions().addAll(points).color(option.strokeColor).width(option.strokeWidth));
        } else if (option.drawingType == DrawingOption.DrawingType.CIRCLE && points.size() == 2) {
            float[] distance = new float[1];
            android.location.Location.distanceBetween(points.get(0).latitude, points.get(0).longitude,
                    points.get(1).latitude, points.get(1).longitude, distance);
            map.addCircle(new CircleOptions().center(points.get(0)).radius(distance[0])
                    .fillColor(option.fillColor).strokeColor(option.strokeColor).strokeWidth(option.strokeWidth));
        }
    }

    private void finishDrawing() {
        if (points.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            DataModel model = new DataModel();
            model.c(points.toArray(new LatLng[0]));
            model.b(points.size());
            setResult(RESULT_OK, new Intent().putExtra("points", model));
        }
        finish();
    }
}
