// Stand-in for com.google.android.gms.maps.OnMapsSdkInitializedCallback (play-services-maps is not served).
package com.google.android.gms.maps;

/** Told which renderer MapsInitializer.initialize chose. */
public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
