/*
 * Remote toggles for map controls and gestures, each taking one boolean;
 * GoogleMapDelegate.getUiSettings returns an instance.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
  void setCompassEnabled(boolean enabled) throws RemoteException;
  void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
  void setZoomControlsEnabled(boolean enabled) throws RemoteException;
  void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
}
