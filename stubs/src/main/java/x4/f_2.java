// Thin interface under the renamed name the code uses for com.google.android.gms.maps.OnMapsSdkInitializedCallback.
package x4;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

/** Renamed OnMapsSdkInitializedCallback: a = onMapsSdkInitialized, with the renamed Renderer. */
public interface f_2 extends OnMapsSdkInitializedCallback {

    void a(d_2.a_2 renderer);

    @Override
    default void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        a(d_2.a_2.valueOf(renderer.name()));
    }
}
