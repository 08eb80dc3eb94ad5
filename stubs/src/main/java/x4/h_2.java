// Thin class under the renamed name the code uses for com.google.android.gms.maps.UiSettings; hands on to it.
package x4;

import com.google.android.gms.maps.UiSettings;

/**
 * Renamed UiSettings: a setCompassEnabled, b setMyLocationButtonEnabled, c
 * setScrollGesturesEnabled, d setZoomControlsEnabled (the four switches the library copy in
 * maps/internal names; which letter is which is a guess, all are set to true).
 */
public class h_2 extends UiSettings {

    public void a(boolean enabled) {
        setCompassEnabled(enabled);
    }

    public void b(boolean enabled) {
        setMyLocationButtonEnabled(enabled);
    }

    public void c(boolean enabled) {
        setScrollGesturesEnabled(enabled);
    }

    public void d(boolean enabled) {
        setZoomControlsEnabled(enabled);
    }
}
