// Stand-in for com.google.android.gms.maps.MapView (play-services-maps is not served; it is a renderer).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A plain view that hosts one stand-in map: it draws nothing, shows the open info window, and
 * reports taps to the map (marker or map clicks). getMapAsync hands the map (a renamed x4.c_2) to
 * the callback on the main looper, as the real view does once it is ready. The code calls the
 * renamed b (onCreate) and a (getMapAsync).
 */
public class MapView extends FrameLayout {
    private final GoogleMap map;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.map = new x4.c_2(context);
        map.attachView(this);
    }

    /** The view of a SupportMapFragment, bound to the fragment's map. */
    MapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        map.attachView(this);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void b(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void a(OnMapReadyCallback callback) {
        getMapAsync(callback);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }
}
