/*
 * Base activity for map screens. It keeps map settings read from the default shared preferences,
 * the geofence list to show, and the map objects drawn for it. drawGeofences turns each geofence's
 * area text into a circle, polygon or polyline plus name labels, and stores every returned object
 * in the circles, polygons, polylines and labels lists. resetOverlays walks those lists before
 * emptying them, while clearOverlays only empties them; both reset geofencesDrawn, so the next
 * drawGeofences call draws again. Subclasses implement onMapReady, which runs when
 * setMapReady(true) is called.
 */
package app.injectors;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.GeofenceCircle;
import com.midavio.android.gpstracker.utils.ThemeUtils;
import com.midavio.android.gpstracker.utils.UiUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public abstract class MapBaseActivity extends LocationPermissionActivity {
    private boolean mapReady = false;
    private boolean trafficEnabled;
    private boolean overlaysVisible;
    private boolean geofencesDrawn;
    /**
     * Set true by setGeofences; nothing in this class sets it back, so callers reset it with
     * setGeofencesChanged(false).
     */
    private boolean geofencesChanged;
    private int mapType;
    private List<Geofence> geofences;
    private String mapStyle;


    /**
     * Public lists of what drawGeofences added, in drawing order; they are emptied but never
     * replaced, so references to these list objects held elsewhere stay the same.
     */
    public final List<z4.c_2> circles = new ArrayList<>();
    public final List<z4.f_2> polygons = new ArrayList<>();
    public final List<z4.g_2> polylines = new ArrayList<>();

    /**
     * Holds the object returned for each addLabel call, including the start and end labels of
     * lines.
     */
    private List<z4.e_2> labels = new ArrayList<>();

    /**
     * Called from onCreate. map_view is stored as a string and parsed, so "1" applies when it is
     * unset and a non-numeric value makes Integer.parseInt throw NumberFormatException; traffic
     * defaults to true.
     */
    private void loadMapPreferences() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        mapStyle = ThemeUtils.getMapStyleName(this, sharedPref);
        mapType = Integer.parseInt(sharedPref.getString("map_view", "1"));
        trafficEnabled = sharedPref.getBoolean("traffic", true);
    }

    // Center of the bounding box of the given points.
    private LatLng computeCenter(List<LatLng> latLngList) {
        // Empty input gives null, which drawGeofences checks before placing a polygon label.
        if (latLngList.size() == 0) {
            return null;
        }
        if (latLngList.size() == 1) {
            return latLngList.get(0);
        } else {
            double minlng = latLngList.get(0).longitude;
            double minlat = latLngList.get(0).latitude;
            double maxlng = minlng;
            double maxlat = minlat;
            for (int i = 0; i < latLngList.size(); i++) {
                LatLng r = latLngList.get(i);
                // The local named lat holds the longitude and lng the latitude, so minlng/maxlng
                // end up tracking longitude and minlat/maxlat latitude, as their names say.
                double lat = r.longitude;
                double lng = r.latitude;
                if (minlng > lat) {
                    minlng = lat;
                }
                if (maxlng < lat) {
                    maxlng = lat;
                }
                if (minlat > lng) {
                    minlat = lng;
                }
                if (maxlat < lng) {
                    maxlat = lng;
                }
            }
            // Midpoint of the box: points (10, 20) and (14, 30) as latitude, longitude give minlat
            // 10, maxlat 14, minlng 20, maxlng 30, and a center of (12, 25).
            double diffLat = maxlat - minlat;
            double halfDifflat = diffLat / 2;
            double centerLat = minlat + halfDifflat;
            double diffLng = maxlng - minlng;
            double halfDiffLng = diffLng / 2;
            double centerLng = minlng + halfDiffLng;
            return new LatLng(centerLat, centerLng);
        }
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isOverlaysVisible() {
        return overlaysVisible;
    }

    public boolean isGeofencesChanged() {
        return geofencesChanged;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public MapStyleOptions getMapStyleOptions() {
        // The style "base" yields null; any other name is passed through getRawResourceId, and the
        // resulting id is handed on together with this context.
        if (mapStyle.equals("base")) {
            return null;
        } else {
            return MapStyleOptions.h(this, getRawResourceId(mapStyle));
        }
    }

    public void setOverlaysVisible(boolean overlaysVisible) {
        this.overlaysVisible = overlaysVisible;
    }

    public void setGeofencesChanged(boolean geofencesChanged) {
        this.geofencesChanged = geofencesChanged;
    }

    public void setGeofencesDrawn(boolean geofencesDrawn) {
        this.geofencesDrawn = geofencesDrawn;
    }

    /**
     * Marks the list as changed but leaves geofencesDrawn alone, so drawGeofences keeps returning
     * early until clearOverlays, resetOverlays, resetMap or setGeofencesDrawn(false) clears that
     * flag.
     */
    public void setGeofences(List<Geofence> geofences) {
        this.geofences = geofences;
        setGeofencesChanged(true);
    }

    public void setMapStyle(String mapStyle) {
        this.mapStyle = mapStyle;
    }

    /**
     * onMapReady is called only when true is passed; passing false just stores the flag.
     */
    public void setMapReady(boolean mapReady) {
        this.mapReady = mapReady;
        if (mapReady)
            onMapReady();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    public abstract void onMapReady();

    /**
     * Flips between "base" and "night_map_style"; null or any other style becomes "base". Only the
     * field changes, so the new style shows only once getMapStyleOptions is read and applied
     * again.
     */
    public void toggleMapStyle() {
        if (mapStyle != null && mapStyle.equals("base")) {
            setMapStyle("night_map_style");
        } else {
            setMapStyle("base");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstancesState) {
        super.onCreate(savedInstancesState);
        // Fills mapStyle, mapType and trafficEnabled before this method returns, so a subclass
        // that calls super.onCreate first can read them afterwards.
        loadMapPreferences();
    }

    /**
     * Builds a bitmap from the name using the orange color and the BlackText style, adds it at
     * latLng on the given map, and keeps the returned object in labels.
     */
    public void addLabel(String name, LatLng latLng, x4.c_2 map) {
        t7.b_2 iconGenerator = new t7.b_2(this);
        iconGenerator.f(ContextCompat.getColor(this, R.color.orange));
        iconGenerator.i(R.style.BlackText);
        Bitmap bitmap = iconGenerator.d(name);
        z4.e_2 marker = map.c(new MarkerOptions().J0(latLng).r(0.5f, 1).E0(z4.b_2.b(bitmap)));
        labels.add(marker);
    }

    /**
     * Only empties the lists and clears geofencesDrawn; objects already added to a map are not
     * visited here, which is why resetOverlays iterates them before calling this.
     */
    public void clearOverlays(){
        circles.clear();
        polygons.clear();
        polylines.clear();
        labels.clear();
        setGeofencesDrawn(false);
    }


    public void resetOverlays() {
        // Every stored object is handled before clearOverlays runs at the end, because clearing
        // first would leave nothing to iterate; null entries are skipped.
        for(z4.c_2 circle: circles){
            if (circle != null)
                circle.b();
        }
        for(z4.f_2 polygon: polygons){
            if (polygon != null)
                polygon.a();
        }
        for(z4.g_2 polyline: polylines){
            if (polyline != null)
                polyline.b();
        }
        for(z4.e_2 marker: labels){
            if (marker != null)
                marker.f();
        }
        clearOverlays();
        setOverlaysVisible(false);
    }

    /**
     * After calling h() on a non-null map, this empties the lists without visiting their objects;
     * with a null map it still clears the lists and resets geofencesDrawn.
     */
    public void resetMap(x4.c_2 map){
        if (map != null){
            map.h();
        }
        clearOverlays();
    }

    /**
     * Requires setGeofences to have been called with a non-null list. Returns at once if the
     * current geofences are already marked as drawn.
     */
    public void drawGeofences(x4.c_2 map) {
        if(geofencesDrawn)
            return;
        for (Geofence geofence : geofences) {
            // Geofences with no area text are skipped entirely and get neither a shape nor a
            // label.
            if (geofence.getArea() != null) {
                // Default is blue, with alpha 100 for the fill and opaque for the outline; a
                // "color" attribute replaces both, and the fill keeps alpha 100.
                int fillColor = Color.argb(100, 0, 0, 255);
                int color = Color.rgb(0, 0, 255);
                if (geofence.getAttributes().containsKey("color")) {
                    fillColor = UiUtils.parseColorWithAlpha(geofence.getString("color"), 100);
                    color = UiUtils.parseArgbColor(geofence.getString("color"));

                }
                String name;
                if (geofence.getName() != null)
                    name = geofence.getName();
                else
                    name = "";
                // The prefix of the area text picks the shape; text starting with anything but
                // CIRCLE, POLYGON or LINESTRING draws nothing.
                if (geofence.getArea().startsWith("CIRCLE")) {
                    // A ParseException from the area text skips this geofence's label without
                    // stopping the loop.
                    try {
                        GeofenceCircle circle = geofence
                                .circleFromWkt(geofence.getArea());
                        z4.c_2 circleMapObject = map.a(new CircleOptions()
                                .h(new LatLng(circle.getCenterLatitude(),
                                        circle.getCenterLongitude()))
                                .A0(circle.getRadius()).C0(5)
                                .B0(color).r(fillColor));
                        circles.add(circleMapObject);
                        // The label is placed at the LatLng returned by the circle object's a()
                        // method.
                        addLabel(name,
                                new LatLng(circleMapObject.a().latitude,
                                        circleMapObject.a().longitude),
                                map);
                    } catch (ParseException ignored) {
                    }
                } else if (geofence.getArea().startsWith("POLYGON")) {
                    try {
                        List<LatLng> coordinates = geofence
                                .polygonLatLngListFromWkt(geofence.getArea());
                        PolygonOptions polygonOptions = new PolygonOptions();
                        polygonOptions.Q(fillColor);
                        polygonOptions.F0(color);
                        polygonOptions.I0(5);
                        polygonOptions.r(coordinates);
                        z4.f_2 polygonMapObject = map
                                .d(polygonOptions);
                        polygons.add(polygonMapObject);
                        // The polygon label sits at the bounding-box center of its points, which
                        // need not lie on the outline.
                        LatLng center = computeCenter(coordinates);
                        if (center != null)
                            addLabel(name, center, map);
                    } catch (ParseException ignored) {
                    }
                } else if (geofence.getArea().startsWith("LINESTRING")) {
                    try {
                        List<LatLng> coordinates = geofence
                                .polylineLatLngFromWkt(geofence.getArea());
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.Q(color);
                        polylineOptions.I0(10);
                        polylineOptions.u(coordinates);
                        z4.g_2 polylineMapObject = map
                                .e(polylineOptions);
                        polylines.add(polylineMapObject);
                        // Only lines with three or more points get labels: a five-point line gets
                        // "name start" at its first point and "name end" at its last, while a
                        // two-point line gets none.
                        if (coordinates.size() > 2) {
                            LatLng startPoint = coordinates.get(0);
                            LatLng endPoint = coordinates.get(coordinates.size() - 1);
                            addLabel(name + " start", startPoint, map);
                            addLabel(name + " end", endPoint, map);
                        }
                    } catch (ParseException ignored) {
                    }
                }
            }
        }
        // Set even when every geofence was skipped, so an all-invalid list still blocks redraws
        // until the flag is cleared.
        setGeofencesDrawn(true);
        setOverlaysVisible(true);
    }

}
