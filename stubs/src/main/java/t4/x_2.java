// Stand-in for play-services-maps' IMarkerDelegate.Stub (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IBinder;

/** Renamed IMarkerDelegate.Stub: w = asInterface (the binder as a b_2 handle). */
public final class x_2 {

    private x_2() {
    }

    public static b_2 w(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
