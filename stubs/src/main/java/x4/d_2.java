// Thin class under the renamed name the code uses for com.google.android.gms.maps.MapsInitializer; hands on to it.
package x4;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

/** Renamed MapsInitializer: b = initialize(Context, Renderer, callback). */
public final class d_2 {

    /** Renamed MapsInitializer.Renderer (same constants). */
    public enum a_2 {
        LEGACY,
        LATEST
    }

    private d_2() {
    }

    public static int b(Context context, a_2 renderer, f_2 callback) {
        return MapsInitializer.initialize(context,
                renderer == null ? null : MapsInitializer.Renderer.valueOf(renderer.name()), callback);
    }
}
