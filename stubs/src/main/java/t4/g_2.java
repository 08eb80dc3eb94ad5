// Stand-in for play-services-maps' IPolylineDelegate.Stub (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IBinder;

/** Renamed IPolylineDelegate.Stub: w = asInterface (the binder as a h_2 handle). */
public final class g_2 {

    private g_2() {
    }

    public static h_2 w(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
