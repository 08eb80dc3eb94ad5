/*
 * Remote counterpart of a map fragment: the host forwards each lifecycle step to it, from
 * onInflate and onCreate through onDestroy, and gets the map later through getMapAsync.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

public interface MapFragmentDelegate extends IInterface {
  void onDestroy() throws RemoteException;
  void onPause() throws RemoteException;
  void onStop() throws RemoteException;
  void onInflate(n4.b_2 activity, @Nullable GoogleMapOptions googleMapOptions, Bundle args) throws RemoteException;
  void onSaveInstanceState(Bundle outState) throws RemoteException;
  void onStart() throws RemoteException;
  void onResume() throws RemoteException;
  void onCreate(Bundle args) throws RemoteException;
  void onLowMemory() throws RemoteException;
  void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
  void onDestroyView() throws RemoteException;
  /**
   * Inflater, container and the returned view all cross as n4.b_2 handles, while args stays a
   * plain Bundle.
   */
  n4.b_2 onCreateView(n4.b_2 inflater, n4.b_2 container, Bundle args) throws RemoteException;
}
