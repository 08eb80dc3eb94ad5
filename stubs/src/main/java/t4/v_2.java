// Stand-in for play-services-maps' IGroundOverlayDelegate (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IInterface;

/** Renamed IGroundOverlayDelegate: a remote handle only; the stand-in maps never cross a binder. */
public interface v_2 extends IInterface {
}
