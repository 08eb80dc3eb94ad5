/*
 * Shows one stored geofence on a map. onCreate binds the views, sets the toolbar title from
 * getExData() or "View", prepares the MapView with the saved state and parses the "data" extra
 * into drawingType. onMapReady keeps the map wrapper and calls drawGeofence, which reads the
 * "points" parcelable from the intent. A polygon, a polyline or a marker set is handed to
 * MapDrawer, while a circle is drawn directly on the wrapper and the camera is fitted around it.
 * drawGeofence depends on drawingType, which is only assigned in onCreate.
 */
package com.midavio.android.gpstracker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.github.bkhezry.mapdrawingtools.model.DataModel;
import com.github.bkhezry.mapdrawingtools.model.DrawingOption;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.midavio.android.gpstracker.utils.GeoUtils;

import java.util.ArrayList;
import java.util.List;

import mapgeometry.RadiusCalculator;
import mapmodel.MarkerBuilder;
import mapmodel.PolygonBuilder;
import mapmodel.PolylineBuilder;
import mapmodel.ViewOptionBuilder;
import maps.CameraUpdate;
import maps.CameraUpdateFactory;
import maps.GoogleMapWrapper;
import maps.MapReadyRegistry;
import maps.OnMapReadyListener;
import maputils.MapDrawer;

public class MILLI_GeofenceViewActivity extends UtilActivity implements OnMapReadyListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mapLite)
    MapView mMap;
    private DrawingOption.DrawingType drawingType;

    private GoogleMapWrapper mapController ;

    /**
     * Builds a lookup key from "geofence" plus the value with its first letter upper-cased and the
     * rest lower-cased. For example, "CIRCLE" and "circle" both become "geofenceCircle", which
     * gives CIRCLE. An unmatched value returns null, so drawGeofence then takes its marker branch.
     * An empty string makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    private DrawingOption.DrawingType parseDrawingType(String data) {
        String TAG = "geofence"+data.substring(0, 1).toUpperCase() + data.substring(1).toLowerCase();
        System.out.println(TAG);

        switch (TAG) {
            case "geofencePolygon":
                return DrawingOption.DrawingType.POLYGON;
            case "geofenceCircle":
                return DrawingOption.DrawingType.CIRCLE;
            case "geofencePolyline":
                return DrawingOption.DrawingType.POLYLINE;
            default:
                return null;
        }
    }

    /**
     * Makes one marker for each given position, all with the same icon and in argument order. No
     * positions gives an empty list.
     */
    private List<ExtraMarker> buildMarkers(LatLng... latLngs) {
        List<ExtraMarker> markerList = new ArrayList<>();

        for (LatLng latLng : latLngs) {
            markerList.add(new MarkerBuilder()
                    .withPosition(latLng)
                    .withIcon(R.drawable.ic_beenhere_blue_grey_500_24dp)
                    .build());
        }

        return markerList;
    }

    /**
     * The wrapper must be stored before drawGeofence runs, because every branch there draws
     * through mapController.
     */
    @Override
    public void onMapReady(GoogleMapWrapper map) {
        this.mapController = map;
        MapReadyRegistry.register(this);
        drawGeofence();
    }
    /**
     * Expects a "points" extra. The polygon, polyline and marker branches only build a ViewOption
     * and share the clear-and-show steps at the end.
     */
    protected void drawGeofence() {
        ViewOption viewOption;
        DataModel points = getIntent().getExtras().getParcelable("points");
        if (drawingType == DrawingOption.DrawingType.POLYGON) {
            viewOption = new ViewOptionBuilder()
                    .withListView(false)
                    .withPolygons(new PolygonBuilder()
                            .withFillColor(Color.argb(100, 0, 0, 255))
                            .withPoints(points.a())
                            .withStrokeColor(Color.argb(100, 255, 0, 0))
                            .withStrokeWidth(5).build())
                    .build();
        } else if (drawingType == DrawingOption.DrawingType.POLYLINE) {
            viewOption = new ViewOptionBuilder()
                    .withListView(false)
                    .withPolylines(new PolylineBuilder()
                            .withPoints(points.a())
                            .withColor(Color.argb(100, 255, 0, 0))
                            .withWidth(5).build())
                    .build();
        } else if (drawingType == DrawingOption.DrawingType.CIRCLE) {
            // Here the map is cleared at the start, because this branch returns before the shared
            // clear below.
            mapController.clear();

            // At least two points are needed: the first is the circle's center, and the second is
            // kept only to widen the camera bounds.
            LatLng centerLatLng = points.a()[0];
            LatLng draggingLatLng = points.a()[1];
            double radius = RadiusCalculator.calculateRadius(
                    points.a());

            mapController.addCircle(new CircleOptions()
                    .center(centerLatLng)
                    .radius(radius)
                    .C0(5)
                    .B0(Color.argb(100, 255, 0, 0))
                    .r
                            (Color.argb(100, 0, 0, 255))
            );

            // Moves from the center toward bearing -90 by the radius divided by 1000, so a radius
            // of 2500 gives 2.5. The result may be null, and it is then left out of the bounds.
            LatLng latLngOffset = GeoUtils.offsetLatLng(
                    centerLatLng, -90, radius / 1000);

            LatLngBounds.Builder latLngBoundBilder = new LatLngBounds.Builder();
            latLngBoundBilder.include(centerLatLng);
            latLngBoundBilder.include(draggingLatLng);

            if (latLngOffset != null) {
                latLngBoundBilder.include(latLngOffset);
            }

            // Fits the center, the second point and the offset point, if there is one, inside the
            // view with a padding of 30.
            CameraUpdate cameraUpdate =
                    CameraUpdateFactory.newLatLngBounds(latLngBoundBilder.build(),
                            30);

            mapController.moveCamera(cameraUpdate);

            // Returning here skips the shared clear and MapDrawer call, because the circle is
            // already on the map.
            return;
        } else {
            viewOption = new ViewOptionBuilder()
                    .withListView(false)
                    .withMarkers(buildMarkers(points.a()))
                    .build();
        }
        // Clears earlier shapes so that a repeated call does not draw the geofence twice.
        mapController.clear();
        MapDrawer.showElements(viewOption, mapController, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_geofence_view);
        ButterKnife.bind(this);
        
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
         // Uses the extra data as the title when it is present, and falls back to "View"
         // otherwise.
         setupToolbar(toolbar, getExData() != null ? getExData() : "View",  null, true);
        mMap = findViewById(R.id.mapLite);
        mMap.b(savedInstanceState);
        mMap.a(this);

        // A missing "data" extra makes parseDrawingType throw a NullPointerException here.
        drawingType = parseDrawingType(getIntent().getStringExtra("data"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
