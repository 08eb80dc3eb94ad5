// Stand-in for play-services-maps' IPolylineDelegate (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IInterface;

/** Renamed IPolylineDelegate: a remote handle only; the stand-in maps never cross a binder. */
public interface h_2 extends IInterface {
}
