/*
 * Remote counterpart of a map view: the host forwards each lifecycle call to it, takes the view
 * handle from getView, and receives the map through getMapAsync. Unlike the fragment delegate, it
 * has no onInflate or onCreateView.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapViewDelegate extends IInterface {
  void onDestroy() throws RemoteException;
  void onPause() throws RemoteException;
  void onStop() throws RemoteException;
  void onSaveInstanceState(Bundle outState) throws RemoteException;
  n4.b_2 getView() throws RemoteException;
  void onStart() throws RemoteException;
  void onResume() throws RemoteException;
  void onCreate(Bundle args) throws RemoteException;
  void onLowMemory() throws RemoteException;
  void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}
