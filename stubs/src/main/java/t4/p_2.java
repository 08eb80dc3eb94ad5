// Stand-in for play-services-maps' IBitmapDescriptorFactoryDelegate (not served), named only by the library-internal copies in maps/internal.
package t4;

import android.os.IInterface;

/** Renamed IBitmapDescriptorFactoryDelegate: a remote handle only; the stand-in maps never cross a binder. */
public interface p_2 extends IInterface {
}
