// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps is not served).
package com.google.android.gms.maps;

/** Told when a map from SupportMapFragment or MapView is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
