/*
 * Keeps a single moving marker on a map, together with the trail of points it has visited.
 * updatePosition is the entry point: while no marker exists it creates one and places the camera,
 * and after that it moves and rotates the marker through MarkerAnimator. A small circle marker is
 * dropped at the start point the first time the marker leaves it. setActivity and setMap must be
 * called first. path is created only by clearPath, so clear() or reset() must run before the first
 * update.
 */
package app.presenter;

import app.injectors.CameraFollower;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.IconUtils;
import com.midavio.android.gpstracker.utils.MarkerAnimator;
import com.midavio.android.gpstracker.utils.VehicleCategoryResolver;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapController {

    /**
     * The first point of the current track, set by showInitialMarker; the circle marker is placed
     * here, not at the marker's current location.
     */
    private LatLng startPoint = null;
    private LatLng currentPoint = null;
    private List<LatLng> path = null;
    /**
     * A null value means no track is shown; updatePosition uses this to choose between creating
     * the marker and moving it.
     */
    private z4.e_2 currentMarker = null;
    /**
     * Created at most once per track, because moveMarker checks for null and only clearMarkers
     * sets it back.
     */
    private z4.e_2 circleMarker = null;
    private UtilActivity activity;
    private x4.c_2 cameraController;
    public MarkerAnimator state = new MarkerAnimator();
    private int zoom = 15;
    /**
     * Set true by the first showInitialMarker and false by reset(), but not by clear(); while
     * false, the next initial marker ignores any pending zoom.
     */
    boolean initialized = false;
    /**
     * The value -1 means no pending zoom, so the user's stored zoom is used instead.
     */
    private int pendingZoom = -1;

    private void addPathPoint(LatLng point) {
        path.add(point);
    }

    private synchronized void moveMarker(String deviceCategory, LatLng latLng, long animationDuration) {
        // Short steps, as in fast playback, force the rapid zoom when throttling is on; the
        // comparison makes the camera call happen once rather than on every step.
        if (animationDuration < AppConstants.getChangeZoomThresholdDelayTimeDuringPlayback()) {
            if (state.throttleCamera && (zoom != AppConstants.getRapidSpeedDefaultZoom())) {
                zoom = AppConstants.getRapidSpeedDefaultZoom();
                cameraController.f(x4.b_2.e(zoom));
            }
        }
        currentPoint = latLng;
        addPathPoint(currentPoint);
        // The marker still sits at its old position here, so this detects the first real move away
        // from the start.
        if (circleMarker == null && (currentMarker.a().latitude != latLng.latitude || currentMarker.a().longitude != latLng.longitude)) {

            Drawable drawable = activity.getResources().getDrawable(R.drawable.small_circle_with_red);
            MarkerOptions circleMarkerOptions = new MarkerOptions().position(startPoint)
                    .r(0.5f, 0.5f).N(true)
                    .E0(z4.b_2.b(IconUtils.drawableToBitmap(drawable)));
            circleMarker = cameraController.c(circleMarkerOptions);
        }
        currentMarker.g(IconUtils.createFlagIcon(activity, deviceCategory, 24, 42));
        // A repeated point keeps the previous rotation, since there is no bearing between two
        // equal points.
        if (currentMarker.a().latitude != latLng.latitude || currentMarker.a().longitude != latLng.longitude) {
            LatLng start = new LatLng(currentMarker.a().latitude, currentMarker.a().longitude);
            float angle;
            angle = (float) MarkerAnimator.computeBearing(start, latLng);
            float rotation = VehicleCategoryResolver.adjustForCategory(deviceCategory, angle);
            currentMarker.i(rotation);
        }
        // The point and rotation are already recorded before this call, so the path stays complete
        // when the animation is skipped.
        try {
            state.animateMarker(activity, cameraController, currentMarker, currentPoint, animationDuration, deviceCategory);
        } catch (OutOfMemoryError e) {
            // the animation step is skipped when memory runs out
        }
    }

    private synchronized void cancelAnimation() {
        if (this.state.animator != null) {
            this.state.animator.cancel();
            // The field is nulled so that a later cancel does not touch a finished animator.
            this.state.animator = null;
        }
    }

    private void updateZoomFromCamera() {
        // The int cast truncates toward zero; for example, 15.7 becomes 15.
        pendingZoom = (int) cameraController.i().f;
    }

    private synchronized void clearMarkers() {
        // Each marker is removed from the map before its field is cleared, so a later update
        // creates a new marker.
        removeMarker(currentMarker);
        currentMarker = null;
        removeMarker(circleMarker);
        circleMarker = null;
    }

    private synchronized void removeMarker(z4.e_2 currentMarker) {
        if (currentMarker != null) {
            currentMarker.f();
        }
    }

    private void clearPath() {
        if (path == null) {
            path = new ArrayList<>();
        } else {
            path.clear();
        }
        // Together with the points, the animator's reference to the trail is dropped.
        state.trailPolyline = null;
    }

    private synchronized void showInitialMarker(User user, MarkerOptions markerOptions, boolean animateCamera, LatLng latLng) {
        if (!initialized) {
            initialized = true;
            pendingZoom = -1;
        }
        startPoint = latLng;
        currentPoint = latLng;
        addPathPoint(currentPoint);
        currentMarker = cameraController.c(markerOptions);
        // For example, after setPendingZoom(12) the camera uses 12, and with -1 it uses the user's
        // zoom, falling back to the default.
        zoom = pendingZoom == -1 ? user.getZoom(AppConstants.getDefaultMapZoom()) : pendingZoom;
        LatLng latLng1 = new LatLng(markerOptions.z0().latitude, markerOptions.z0().longitude);
        if (state.followCamera) {
            latLng1 = CameraFollower.computeFollowPoint(cameraController, latLng1);
        }
        // With animation the camera move takes 1000 ms; otherwise it jumps at once.
        if (animateCamera) {
            cameraController.g(x4.b_2.c(latLng1, zoom), 1000, null);
        } else {
            cameraController.m(x4.b_2.c(latLng1, zoom));
        }
    }

    public synchronized void reset() {
        // Unlike clear(), reset also clears the pending zoom and the initialized flag, so the next
        // track starts from the user's zoom.
        cancelAnimation();
        clearMarkers();
        clearPath();
        cameraController.h();
        setPendingZoom(-1);
        initialized = false;
    }

    public synchronized void clear() {
        cancelAnimation();
        clearMarkers();
        clearPath();
    }

    public UtilActivity getActivity() {
        return activity;
    }

    // Stores the zoom for the next initial marker; the map callback then takes it from the camera position.
    public void setPendingZoom(int zoom) {
        this.pendingZoom = zoom;
        if (cameraController != null) {
            cameraController.r(this::updateZoomFromCamera);
        }
    }

    public void setActivity(UtilActivity activity) {
        this.activity = activity;
    }

    public void setMap(x4.c_2 mapWrapper) {
        this.cameraController = mapWrapper;
    }

    public void setFollowEnabled(boolean throttle) {
        this.state.throttleCamera = throttle;
    }

    /**
     * When location is null, the position's coordinates are used. Any running animation is
     * cancelled before a new marker is created.
     */
    public synchronized void updatePosition(User user, String category, MarkerOptions markerOptions, Position position, LatLng location, long animationDelay, boolean animateCamera) {
        if (location == null) {
            location = new LatLng(position.getLatitude(), position.getLongitude());
        }
        if (currentMarker == null) {
            ValueAnimator animator = state.animator;
            if (animator != null) {
                animator.cancel();
            }
            showInitialMarker(user, markerOptions, animateCamera, location);
        } else {
            moveMarker(category, location, animationDelay);
        }

    }
}
