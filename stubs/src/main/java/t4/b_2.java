// Stand-in for play-services-maps' IMarkerDelegate (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IInterface;

/** Renamed IMarkerDelegate: a remote handle only; the stand-in maps never cross a binder. */
public interface b_2 extends IInterface {
}
