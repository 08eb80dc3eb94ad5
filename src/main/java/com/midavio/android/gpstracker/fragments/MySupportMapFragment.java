/*
 * Wraps the view that SupportMapFragment creates in a FrameLayout that watches touches on their
 * way down to the map. It reports the first move of each gesture to the host activity and always
 * passes every event on unchanged, so map gestures keep working.
 */
package com.midavio.android.gpstracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

import view.MapTrackingView;

/**
 * The per-device screen's map fragment: a SupportMapFragment whose view tells the activity, when it
 * is a MapTrackingView, that the user started moving the camera (once per drag).
 */
public class MySupportMapFragment extends SupportMapFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout wrapper = new FrameLayout(inflater.getContext()) {
            private boolean dragging;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // ACTION_DOWN starts a gesture and clears the flag. The first ACTION_MOVE after it
                // sets the flag and notifies; later moves of the same gesture do nothing. Example:
                // down, move, move, up, down, move gives two calls.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragging = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
                    dragging = true;
                    // The activity is checked at each notification, so a host that is not a
                    // MapTrackingView gets no call.
                    if (getActivity() instanceof MapTrackingView) {
                        ((MapTrackingView) getActivity()).onMapCameraMoveStarted();
                    }
                }
                return super.dispatchTouchEvent(event);
            }
        };
        wrapper.addView(mapView);
        return wrapper;
    }
}
