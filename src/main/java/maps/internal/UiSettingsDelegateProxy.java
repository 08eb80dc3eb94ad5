/*
 * Caller side of UiSettingsDelegate: each setter writes its boolean into a fresh parcel and sends
 * it with B under its own transaction code. No value is returned.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsDelegateProxy extends t4.a_2 implements UiSettingsDelegate {
  UiSettingsDelegateProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }
  public final void setCompassEnabled(boolean enabled) throws RemoteException {
    Parcel data = w();
    t4.m_2.c(data, enabled);
    // The codes do not follow declaration order: compass uses 2, the my-location button 8, zoom
    // controls 6 and scroll gestures 1. Each code must match the receiving side.
    B(2, data);
  }
  public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
    Parcel data = w();
    t4.m_2.c(data, enabled);
    B(8, data);
  }
  public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
    Parcel data = w();
    t4.m_2.c(data, enabled);
    B(6, data);
  }
  public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel data = w();
    t4.m_2.c(data, enabled);
    B(1, data);
  }
}
