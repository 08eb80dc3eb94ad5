/*
 * Converts between map coordinates and screen points, which cross as n4.b_2 handles, and reports
 * the map's visible region.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
  n4.b_2 toScreenLocation(LatLng latLng) throws RemoteException;
  LatLng fromScreenLocation(n4.b_2 point) throws RemoteException;
  VisibleRegion getVisibleRegion() throws RemoteException;
}
