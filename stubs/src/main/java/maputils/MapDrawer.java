// Stand-in under the readable name the code uses for ExtraMapUtils' MapUtils (library not served).
package maputils;

import android.content.Context;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Arrays;

/** Draws a ViewOption's markers, polygons and polylines on a map and fits the camera to them. */
public final class MapDrawer {

    private MapDrawer() {
    }

    /** One distinct point is shown at zoom 15; more are fitted with 50 dp padding. */
    public static void showElements(ViewOption option, GoogleMap map, Context context) {
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        int count = 0;
        for (ExtraMarker marker : option.getMarkers()) {
            MarkerOptions options = new MarkerOptions().position(marker.getPosition());
            if (marker.getIcon() != 0) {
                options.icon(BitmapDescriptorFactory.fromResource(marker.getIcon()));
            }
            map.addMarker(options);
            bounds.include(marker.getPosition());
            count++;
        }
        for (ExtraPolygon polygon : option.getPolygons()) {
            map.addPolygon(new PolygonOptions().addAll(Arrays.asList(polygon.getPoints()))
                    .fillColor(polygon.getFillColor()).strokeColor(polygon.getStrokeColor())
                    .strokeWidth(polygon.getStrokeWidth()));
            for (LatLng point : polygon.getPoints()) {
                bounds.include(point);
                count++;
            }
        }
        for (ExtraPolyline polyline : option.getPolylines()) {
            map.addPolyline(new PolylineOptions().addAll(Arrays.asList(polyline.getPoints()))
                    .color(polyline.getColor()).width(polyline.getWidth()));
            for (LatLng point : polyline.getPoints()) {
                bounds.include(point);
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        LatLngBounds box = bounds.build();
        if (box.southwest.equals(box.northeast)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(box.southwest, 15f));
        } else {
            int padding = Math.round(50 * context.getResources().getDisplayMetrics().density);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(box, padding));
        }
    }
}
