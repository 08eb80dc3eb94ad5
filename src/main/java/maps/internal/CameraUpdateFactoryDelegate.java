/*
 * Remote interface for building camera updates: each method turns a target position, bounds, zoom
 * step or scroll offset into an n4.b_2 handle of the kind GoogleMapDelegate.moveCamera and
 * animateCamera accept.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateFactoryDelegate extends IInterface {
  n4.b_2 newLatLngBoundsWithSize(LatLngBounds bounds, int i) throws RemoteException;
  n4.b_2 newLatLng(LatLng latLng) throws RemoteException;
  n4.b_2 zoomBy(float value) throws RemoteException;
  n4.b_2 newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
  n4.b_2 scrollBy(float x, float y) throws RemoteException;
}
