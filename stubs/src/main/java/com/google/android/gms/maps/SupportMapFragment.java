// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps is not served; it is a renderer).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is a plain MapView bound to the fragment's one stand-in map (a renamed
 * x4.c_2). getMapAsync, and the renamed I1 the code calls, hand that map to the callback on the
 * main looper.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapView(requireContext(), getMap());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap readyMap = getMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(readyMap));
    }

    public void I1(x4.e_2 callback) {
        getMapAsync(callback);
    }

    private GoogleMap getMap() {
        if (map == null) {
            map = new x4.c_2(requireContext());
        }
        return map;
    }
}
