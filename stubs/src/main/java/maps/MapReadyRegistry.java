// Thin class under the readable name the code uses for com.google.android.gms.maps.MapsInitializer; hands on to it.
package maps;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

/** Readable MapsInitializer name: register = initialize(Context). */
public final class MapReadyRegistry {

    private MapReadyRegistry() {
    }

    public static int register(Context context) {
        return MapsInitializer.initialize(context);
    }
}
