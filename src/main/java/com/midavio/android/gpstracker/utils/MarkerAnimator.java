/*
 * Moves a map marker smoothly to a new position, optionally drawing a trail and moving the camera.
 * animateMarker reuses one ValueAnimator, replaces its listeners on each call and runs it from 0
 * to 1 over the given duration. Each frame calls updateMarkerFrame, which places the marker at the
 * linearly interpolated point. Camera moves happen only while throttleCamera is set and at most
 * once every 20 seconds, a limit shared by frame updates and animation end through
 * lastCameraUpdate. The trail polyline is created on the first frame with drawTrail on and gains
 * one point per frame after that.
 */
package com.midavio.android.gpstracker.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.AtomicFloat;

import java.util.List;

import app.injectors.CameraFollower;
import mapmodel.MarkerHolder;
import mapmodel.TrailPolyline;
import maps.GoogleMapWrapper;

public class MarkerAnimator {

    /**
     * Public and replaceable; animateMarker creates a new one if this is set to null.
     */
    public ValueAnimator animator = new ValueAnimator();
    /**
     * Kept across animations, so the trail keeps growing over successive moves until this is set
     * to null.
     */
    public TrailPolyline trailPolyline;
    /**
     * throttleCamera gates every camera move in this class, followCamera is passed to
     * CameraFollower, and drawTrail turns trail drawing on.
     */
    public boolean throttleCamera = true, followCamera, drawTrail;
    /**
     * Epoch milliseconds of the last camera move; the start value of 0 lets the first eligible
     * move happen at once.
     */
    private long lastCameraUpdate = 0;

    // Bearing in degrees (0-360) from one point to another
    public static double computeBearing(LatLng from, LatLng to) {
        // Converts degrees to radians using 3.14159. Adding 360 and taking the remainder maps
        // atan2's range of -180 to 180 onto 0 to 360; for example a due-west result of -90 becomes
        // 270.
        double lat = 3.14159 * from.latitude / 180, lon = 3.14159 * from.longitude / 180;
        double lat2 = 3.14159 * to.latitude / 180;
        double deltaLon = 3.14159 * to.longitude / 180 - lon;
        return (Math.toDegrees(Math.atan2(Math.sin(deltaLon) * Math.cos(lat2), Math.cos(lat) * Math.sin(lat2) - Math.sin(lat) * Math.cos(lat2)
                * Math.cos(deltaLon))) + 360.0) % 360.0;
    }

    private void updateMarkerFrame(LatLngInterpolator latLngInterpolator, LatLng startPosition, LatLng finalPosition, MarkerHolder markerHolder, AtomicFloat lastValue, long duration,
                                   GoogleMapWrapper wrapper, Context context,
                                   ValueAnimator animator) {
        try {
            // The fraction runs from 0 to 1. Each frame interpolates from the start captured when
            // the run began, not from the marker's current position.
            float v = animator.getAnimatedFraction();
            LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, finalPosition);
            markerHolder.setPosition(newPosition);

            // ONLY MOVE IF BIGGER THAN A CERTAIN THRESHOLD
            if ((v - lastValue.get()) * duration > AppConstants.getMoveCameraToLatestMinimumThreshold()) {
                // (v - lastValue) * duration is the animation time in milliseconds since the last
                // checkpoint. For example, a 2000 ms run with a last value of 0.1 and v of 0.3
                // gives 400. lastValue advances only when that time passes the threshold, and the
                // 20-second check below still decides whether the camera moves.
                lastValue.set(v);
                // Moves the camera only if more than 20000 ms have passed since the last move made
                // by either this path or the end listener.
                if (throttleCamera && (lastCameraUpdate + 20000) < System.currentTimeMillis()) {
                    lastCameraUpdate = System.currentTimeMillis();
                    CameraFollower.moveCamera(wrapper, markerHolder.getPosition(), followCamera);
                }
            }

            if (drawTrail) {
                if (trailPolyline == null) {
                    // The first trail segment runs from the marker's position, just set to
                    // newPosition, to newPosition itself.
                    trailPolyline = wrapper.addPolyline(createTrailOptions(context, markerHolder.getPosition(), newPosition));
                } else {
                    if (wrapper != null) {
                        // The point list is read, extended with the new point and written back,
                        // which is how the point reaches the polyline.
                        List<LatLng> oldPoints = trailPolyline.getPoints();
                        oldPoints.add(newPosition);
                        trailPolyline.setPoints(oldPoints);
                    }
                }
            }
        } catch (final Exception exe) {
        }
    }

    private static PolylineOptions createTrailOptions(final Context context, final LatLng src, final LatLng dest) {
        // Trail style: 3 dp wide, black, with the largest float z-index so it draws above other
        // map layers.
        return new PolylineOptions()
                .add(
                        src,
                        dest)
                .width(
                        UtilActivity.dpToPx(
                                context,
                                3F))
                .zIndex(
                        Float
                                .MAX_VALUE)
                .color(
                        Color
                                .BLACK );
    }

    /**
     * Animate marker.
     *
     * @param context      the context
     * @param wrapper      the wrapper
     * @param markerHolder the marker holder
     * @param finalPos     the final pos
     * @param duration     the duration
     * @param type         the type
     */
    public void animateMarker(final Context context, final GoogleMapWrapper wrapper, final MarkerHolder markerHolder, final LatLng finalPos, final long duration, String type) {
        // Exact coordinate equality means there is no move, so no animation starts and the
        // previous listeners stay attached.
        if ( markerHolder.getPosition().latitude == finalPos.latitude && markerHolder.getPosition().longitude == finalPos.longitude) {
            return;
        }
        LatLngInterpolator latLngInterpolator = new LatLngInterpolator.Linear();
        if (animator == null) {
            animator = new ValueAnimator();
        }
        // Clearing the listeners first stops an earlier call's frame and end handlers from also
        // acting on this run and steering the marker toward an older target.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        // A new checkpoint per run, so the threshold in updateMarkerFrame counts from this run's
        // start.
        final AtomicFloat lastValue = new AtomicFloat(0);
        // Captured once; every frame of this run interpolates from this point.
        final LatLng startPosition = markerHolder.getPosition();
        animator.addUpdateListener(animation -> MarkerAnimator.this.updateMarkerFrame(latLngInterpolator, startPosition, finalPos, markerHolder, lastValue, duration, wrapper, context, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // At the end the camera catches up to the final position, under the same 20-second
                // gate as the frame updates.
                if (throttleCamera && (lastCameraUpdate + 20000) < System.currentTimeMillis()) {
                    lastCameraUpdate = System.currentTimeMillis();
                    CameraFollower.moveCamera(wrapper, markerHolder.getPosition(), followCamera);
                }
            }
        });
        final float startValue = 0;
        final float endValue = 1;
        animator.setFloatValues(startValue, endValue);
        animator.setDuration(duration);
        animator.start();

    }

    /**
     * The type Lat lng interpolator.
     */
    public interface LatLngInterpolator {
        /**
         * Interpolate lat lng.
         *
         * @param fraction   the fraction
         * @param a          the a
         * @param b          the b
         * @return the lat lng
         */
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * The type Linear.
         */
        class Linear implements LatLngInterpolator {

            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Latitude is interpolated directly; from 10 to 20 at fraction 0.5 it gives 15.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // take the shorter way across the 180th meridian
                if (Math.abs(lngDelta) > 180) {
                    // Example: from 170 to -170 the raw delta is -340. Adding 360 gives 20, so at
                    // fraction 0.5 the longitude is 180 rather than 0, and LatLng wraps any value
                    // past 180 back into range.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }
}
