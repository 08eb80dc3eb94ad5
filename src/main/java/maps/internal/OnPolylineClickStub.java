/*
 * Receiving side of OnPolylineClickListener; subclasses implement onPolylineClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnPolylineClickStub extends t4.l_2 implements OnPolylineClickListener {
  public OnPolylineClickStub() {
    super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
  }
  /**
   * Only code 1 is handled: the polyline handle is built from a strong binder in the request, the
   * listener runs, and a no-exception reply is written. Other codes return false.
   */
  protected final boolean u(int i, Parcel parcel, Parcel parcel2, int j) throws RemoteException {
    if (i == 1) {
      t4.h_2 polyline = t4.g_2.w(parcel.readStrongBinder());
      t4.m_2.b(parcel);
      onPolylineClick(polyline);
      parcel2.writeNoException();
      return true;
    }
    return false;
  }
}
