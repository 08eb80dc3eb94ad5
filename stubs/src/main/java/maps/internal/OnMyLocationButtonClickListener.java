// Stand-in for com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener (play-services-maps is not served), named by the library-internal copies here.
package maps.internal;

import android.os.IInterface;

/** A remote callback handle only; the stand-in maps never cross a binder. */
public interface OnMyLocationButtonClickListener extends IInterface {
}
