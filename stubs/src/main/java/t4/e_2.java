// Stand-in for play-services-maps' IPolygonDelegate (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IInterface;

/** Renamed IPolygonDelegate: a remote handle only; the stand-in maps never cross a binder. */
public interface e_2 extends IInterface {
}
