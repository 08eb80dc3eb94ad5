/*
 * Caller side of ProjectionDelegate: each method fills a fresh request parcel from w, sends it
 * with u under a fixed transaction code, and reads the result from the reply. The reply is
 * recycled before the value is returned.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionDelegateProxy extends t4.a_2 implements ProjectionDelegate {
  ProjectionDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
  }
  public final n4.b_2 toScreenLocation(LatLng latLng) throws RemoteException {
    Parcel data = w();
    t4.m_2.d(data, latLng);
    // Code 2 selects the screen conversion, and the point comes back as a strong binder that is
    // wrapped into a handle.
    Parcel reply = u(2, data);
    n4.b_2 point = n4.b_2.a_2.w(reply.readStrongBinder());
    reply.recycle();
    return point;
  }
  public final LatLng fromScreenLocation(n4.b_2 point) throws RemoteException {
    Parcel data = w();
    t4.m_2.e(data, point);
    // Code 1 selects the reverse conversion, and the LatLng is read back through its CREATOR.
    Parcel reply = u(1, data);
    LatLng latLng = (LatLng) t4.m_2.a(reply, LatLng.CREATOR);
    reply.recycle();
    return latLng;
  }
  public final VisibleRegion getVisibleRegion() throws RemoteException {
    // Code 3 takes no arguments, so the empty request from w is sent as is.
    Parcel reply = u(3, w());
    VisibleRegion region = (VisibleRegion) t4.m_2.a(reply, VisibleRegion.CREATOR);
    reply.recycle();
    return region;
  }
}
