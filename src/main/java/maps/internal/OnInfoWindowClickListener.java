/*
 * Callback told which marker's info window was clicked, receiving that marker's handle.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnInfoWindowClickListener extends IInterface {
  void onInfoWindowClick(t4.b_2 markerDelegate) throws RemoteException;
}
