/*
 * Entry point of the remote map service: it is initialized with a context handle through
 * initialize or initializeWithRenderer. It creates view and fragment delegates and hands out the
 * camera update factory and the bitmap descriptor factory.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapsInitializerDelegate extends IInterface {
  MapViewDelegate newMapViewDelegate(n4.b_2 context, @Nullable GoogleMapOptions options) throws RemoteException;
  MapFragmentDelegate newMapFragmentDelegate(n4.b_2 context) throws RemoteException;
  void initialize(n4.b_2 context, int version) throws RemoteException;
  int getVersion() throws RemoteException;
  CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;
  t4.p_2 getBitmapDescriptorFactory() throws RemoteException;
  void initializeWithRenderer(n4.b_2 context, int renderer) throws RemoteException;
}
