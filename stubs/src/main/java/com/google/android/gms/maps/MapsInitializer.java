// Stand-in for com.google.android.gms.maps.MapsInitializer (play-services-maps is not served).
package com.google.android.gms.maps;

import android.content.Context;

/** Nothing to load for the stand-in maps: initialize succeeds and reports the renderer asked for. */
public class MapsInitializer {

    public enum Renderer {
        LEGACY,
        LATEST
    }

    protected MapsInitializer() {
    }

    /** Returns 0 (ConnectionResult.SUCCESS). */
    public static int initialize(Context context) {
        return 0;
    }

    /** A null renderer means LATEST. Returns 0 (ConnectionResult.SUCCESS). */
    public static int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(preferredRenderer == null ? Renderer.LATEST : preferredRenderer);
        }
        return 0;
    }
}
