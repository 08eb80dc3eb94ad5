/*
 * Animates a route of LatLng points on the map object passed to animateRoute. Two PolylineOptions
 * built from the first point go to googleMap.e, and the returned objects stay in fields on a
 * shared instance along with two AnimatorSets, so each call first tears down the previous run. The
 * first set plays routeIncreaseForward, which feeds interpolated points into
 * setRouteIncreaseForward, then the 0-to-100 percentageCompletion animator. When that set ends it
 * starts the second set, colour animator then percentageCompletion, which restarts itself on each
 * end.
 */
package com.midavio.android.gpstracker.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import x4.c_2;
import z4.g_2;

public class MapAnimator {
    final static int GREY = Color.parseColor("#FFA7A6A6");
    /**
     * Created lazily by getInstance and kept for the life of the process, so polylines and
     * animator sets carry over between animateRoute calls.
     */
    private static MapAnimator mapAnimator;
    private g_2 backgroundPolyline;
    private g_2 foregroundPolyline;
    private AnimatorSet firstRunAnimSet;
    private AnimatorSet secondLoopRunAnimSet;

    private PolylineOptions optionsForeground;

    /**
     * Duration for percentageCompletion and the colour animator; routeIncreaseForward uses its own
     * 1600 ms.
     */
    private long ANIMATION_TIME = 4000L;


    private MapAnimator() {
    }

    public static MapAnimator getInstance() {
        if (mapAnimator == null) {
            mapAnimator = new MapAnimator();
        }
        return mapAnimator;
    }


    /**
     * directionPoint must hold at least one point, or get(0) throws IndexOutOfBoundsException, and
     * the animators need a Looper thread.
     */
    public void animateRoute(c_2 googleMap, final List<LatLng> directionPoint) {
        if (firstRunAnimSet == null) {
            firstRunAnimSet = new AnimatorSet();
        } else {
            // Listeners are removed before end() because end() reports onAnimationEnd at once, and
            // the old listener would otherwise start the old looping set.
            firstRunAnimSet.removeAllListeners();
            firstRunAnimSet.end();
            firstRunAnimSet.cancel();
            firstRunAnimSet = new AnimatorSet();
        }
        if (secondLoopRunAnimSet == null) {
            secondLoopRunAnimSet = new AnimatorSet();
        } else {
            secondLoopRunAnimSet.removeAllListeners();
            secondLoopRunAnimSet.end();
            secondLoopRunAnimSet.cancel();
            secondLoopRunAnimSet = new AnimatorSet();
        }

        if (foregroundPolyline != null)
            foregroundPolyline.b();
        if (backgroundPolyline != null)
            backgroundPolyline.b();

        backgroundPolyline = googleMap.e(new
                PolylineOptions().h(directionPoint.get(0))
                .Q(0xffff00ff)
                .I0(Utils.convertDpToPixel(6)));
        foregroundPolyline = googleMap.e(optionsForeground = new
                PolylineOptions().h(directionPoint.get(0))
                .Q(Color.BLACK)
                .I0(Utils.convertDpToPixel(6)));

        final ValueAnimator percentageCompletion = ValueAnimator.ofInt(0, 100);
        percentageCompletion.setDuration(ANIMATION_TIME);
        percentageCompletion.setInterpolator(new DecelerateInterpolator());

        percentageCompletion.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                List<LatLng> foreGround = backgroundPolyline.a();
                int foregroundPercentage = (Integer) animation.getAnimatedValue();
                // This is the number of points to drop from the front of the list returned by
                // backgroundPolyline.a(). With 50 points at a value of 40, startIndex is 20, so
                // entries 0 to 19 are cleared and the remaining 30 go to foregroundPolyline.e.
                int startIndex = (int) (foreGround.size() * (foregroundPercentage / 100f));
                foreGround.subList(0, startIndex).clear();
                foregroundPolyline.e(foreGround);
            }
        });
        percentageCompletion.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end of each pass, the foreground gets GREY and the full list from
                // backgroundPolyline.a().
                foregroundPolyline.d(GREY);
                foregroundPolyline.e(backgroundPolyline.a());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // ArgbEvaluator blends the two ARGB ints channel by channel over 4000 ms with
        // acceleration, and each frame's colour goes to foregroundPolyline.d.
        ValueAnimator va = ValueAnimator.ofObject(new ArgbEvaluator(), 0xffff00ff, Color.BLACK);
        va.setInterpolator(new AccelerateInterpolator());
        va.setDuration(ANIMATION_TIME);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                foregroundPolyline.d((Integer) animation.getAnimatedValue());
            }
        });

        // ObjectAnimator finds setRouteIncreaseForward by reflection from the property name, so
        // renaming that method stops the animation. Each route point is a keyframe, and
        // LatLngEvaluator is the TypeEvaluator between them.
        final ObjectAnimator routeIncreaseForward = ObjectAnimator.ofObject(this,
                "routeIncreaseForward", new LatLngEvaluator(), directionPoint.toArray());

        routeIncreaseForward.setInterpolator(new AccelerateDecelerateInterpolator());

        routeIncreaseForward.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The forward pass ends by giving backgroundPolyline the list from
                // foregroundPolyline.a().
                backgroundPolyline.e(foregroundPolyline.a());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        routeIncreaseForward.setDuration(1600);
        // The first run lasts 1600 + 4000 = 5600 ms.
        firstRunAnimSet.playSequentially(routeIncreaseForward, percentageCompletion);

        firstRunAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                secondLoopRunAnimSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        secondLoopRunAnimSet.playSequentially(va, percentageCompletion);
        // Each cycle of the loop is 200 ms delay + 4000 ms colour + 4000 ms completion = 8200 ms.
        secondLoopRunAnimSet.setStartDelay(200);
        secondLoopRunAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restarting from onAnimationEnd makes this loop endless; only the teardown at the
                // top of animateRoute stops it.
                secondLoopRunAnimSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        firstRunAnimSet.start();


    }

    public void setRouteIncreaseForward(LatLng position) {
        // Called once per animation frame. foregroundPolyline must already exist, so calling this
        // before animateRoute throws NullPointerException.
        List<LatLng> greyPolyLine = foregroundPolyline.a();
        greyPolyLine.add(position);
        foregroundPolyline.e(greyPolyLine);
    }

}
