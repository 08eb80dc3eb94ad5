/*
 * Remote interface to a live map. Each add method creates a marker, shape or overlay and returns
 * its own handle type for that object. The camera is moved with update handles built by
 * CameraUpdateFactoryDelegate, and map events reach listener interfaces set here. Control settings
 * and coordinate conversion come from separate interfaces returned by getUiSettings and
 * getProjection. Every method declares RemoteException, so callers must handle it on each call.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import javax.annotation.Nullable;

public interface GoogleMapDelegate extends IInterface {
  void setTrafficEnabled(boolean trafficEnabled) throws RemoteException;
  /**
   * The returned t4.b_2 marker handle is the same type that OnInfoWindowClickListener receives, so
   * the marker added here is the one passed back on clicks.
   */
  t4.b_2 addMarker(MarkerOptions options) throws RemoteException;
  void setMapType(int mapType) throws RemoteException;
  int getMapType() throws RemoteException;
  t4.e_2 addPolygon(PolygonOptions options) throws RemoteException;
  /**
   * Listener setters accept null, as their annotations mark.
   */
  void setOnCameraMoveListener(@Nullable OnCameraMoveListener listener) throws RemoteException;
  void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener listener) throws RemoteException;
  t4.s_2 addCircle(CircleOptions options) throws RemoteException;
  void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) throws RemoteException;
  UiSettingsDelegate getUiSettings() throws RemoteException;
  void setOnPolylineClickListener(@Nullable OnPolylineClickListener listener) throws RemoteException;
  void setOnMarkerDragListener(@Nullable OnMarkerDragListener listener) throws RemoteException;
  void setPadding(int left, int top, int right, int bottom) throws RemoteException;
  void clear() throws RemoteException;
  void setOnMapClickListener(@Nullable OnMapClickListener listener) throws RemoteException;
  /**
   * Takes an update handle such as one returned by CameraUpdateFactoryDelegate.newLatLngZoom.
   */
  void moveCamera(n4.b_2 update) throws RemoteException;
  ProjectionDelegate getProjection() throws RemoteException;
  void setOnInfoWindowCloseListener(@Nullable OnInfoWindowCloseListener listener) throws RemoteException;
  /**
   * Duration is a plain int, and callback may be null; when set, it is a CancelableCallback with
   * separate onFinish and onCancel methods.
   */
  void animateCamera(n4.b_2 update, int duration, @Nullable CancelableCallback callback) throws RemoteException;
  void setOnMapLongClickListener(@Nullable OnMapLongClickListener listener) throws RemoteException;
  void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener listener) throws RemoteException;
  CameraPosition getCameraPosition() throws RemoteException;
  /**
   * Unlike the other setters it returns a boolean, and options may be null.
   */
  boolean setMapStyle(@Nullable MapStyleOptions options) throws RemoteException;
  t4.h_2 addPolyline(PolylineOptions options) throws RemoteException;
  /**
   * The adapter crosses as an n4.b_2 handle rather than as a typed listener interface like the
   * event setters.
   */
  void setInfoWindowAdapter(n4.b_2 adapter) throws RemoteException;
  void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener listener) throws RemoteException;
  void setOnMyLocationChangeListener(@Nullable OnMyLocationChangeListener listener) throws RemoteException;
  void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) throws RemoteException;
  void setMyLocationEnabled(boolean enabled) throws RemoteException;
  t4.v_2 addGroundOverlay(GroundOverlayOptions options) throws RemoteException;
}
