// Stand-in for play-services-maps' ICircleDelegate (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IInterface;

/** Renamed ICircleDelegate: a remote handle only; the stand-in maps never cross a binder. */
public interface s_2 extends IInterface {
}
