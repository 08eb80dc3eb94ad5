/*
 * Callback told which polyline was clicked, receiving the handle type that addPolyline returns.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnPolylineClickListener extends IInterface {
  void onPolylineClick(t4.h_2 polylineDelegate) throws RemoteException;
}
