package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of OnInfoWindowCloseListener; subclasses implement onInfoWindowClose.
 */
public abstract class OnInfoWindowCloseStub extends t4.l_2 implements OnInfoWindowCloseListener {
  public OnInfoWindowCloseStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
  }
  /**
   * Only code 1 is handled: the marker handle is built from a strong binder read from the request,
   * the listener runs, and an empty no-exception reply is written. Other codes return false.
   */
  protected final boolean u(int i, Parcel parcel, Parcel parcel2, int j) throws RemoteException {
    if (i == 1) {
      t4.b_2 marker = t4.x_2.w(parcel.readStrongBinder());
      t4.m_2.b(parcel);
      onInfoWindowClose(marker);
      parcel2.writeNoException();
      return true;
    }
    return false;
  }
}
