package app.injectors;

import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Keeps a followed marker in view above the map screens' details sheet. Expanding the sheet
 * scrolls the camera by expandedScroll dp, collapsing it by collapsedScroll dp; while it is
 * expanded, the camera target is that many dp below the marker, so the marker shows above the
 * sheet.
 */
public final class CameraFollower {

    /** Vertical camera scroll, in dp, when the sheet expands. */
    public static float expandedScroll = 150f;

    /** Vertical camera scroll, in dp, when the sheet collapses: undoes expandedScroll. */
    public static float collapsedScroll = -expandedScroll;

    private CameraFollower() {
    }

    /** The camera target that shows point above the expanded sheet, at the map's current zoom. */
    public static LatLng offsetTarget(GoogleMap map, LatLng point) {
        Point screen = map.getProjection().toScreenLocation(point);
        screen.offset(0, Math.round(expandedScroll * Resources.getSystem().getDisplayMetrics().density));
        return map.getProjection().fromScreenLocation(screen);
    }

    /** The camera target for a followed marker while the sheet is expanded. */
    public static LatLng computeFollowPoint(GoogleMap map, LatLng point) {
        return offsetTarget(map, point);
    }

    /** Brings the camera to position, offset above the sheet when following with it expanded. */
    public static void moveCamera(GoogleMap map, LatLng position, boolean followCamera) {
        LatLng target = followCamera ? computeFollowPoint(map, position) : position;
        map.animateCamera(CameraUpdateFactory.newLatLng(target));
    }
}
