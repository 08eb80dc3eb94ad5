// Thin class under the renamed name the code uses for com.google.android.gms.maps.GoogleMap; hands on to it.
package x4;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import maps.GoogleMapWrapper;

/**
 * Renamed GoogleMap; every stand-in map is made as this class. Letters: a addCircle, c addMarker,
 * C setPadding, D setTrafficEnabled, d addPolygon, e addPolyline, f animateCamera, g animateCamera
 * with duration, h clear, i getCameraPosition, l getUiSettings, m moveCamera, n
 * setInfoWindowAdapter, o setMapStyle, p setMapType, q setMyLocationEnabled, r
 * setOnCameraIdleListener, t setOnInfoWindowClickListener, u setOnInfoWindowCloseListener, y
 * setOnMarkerClickListener.
 */
public class c_2 extends GoogleMapWrapper {

    /** Renamed GoogleMap.OnInfoWindowClickListener: d = onInfoWindowClick. */
    public interface e_2 extends OnInfoWindowClickListener {
        void d(z4.e_2 marker);

        @Override
        default void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {
            d((z4.e_2) marker);
        }
    }

    /**
     * GoogleMap.OnMarkerClickListener as the code's lambdas take it: the marker under its renamed
     * class z4.e_2 (j7.c_2 implements it too).
     */
    public interface MarkerClick extends OnMarkerClickListener {
        boolean a(z4.e_2 marker);

        @Override
        default boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
            return a((z4.e_2) marker);
        }
    }

    /** GoogleMap.OnInfoWindowCloseListener with the marker under its renamed class. */
    public interface InfoWindowClose extends OnInfoWindowCloseListener {
        void a(z4.e_2 marker);

        @Override
        default void onInfoWindowClose(com.google.android.gms.maps.model.Marker marker) {
            a((z4.e_2) marker);
        }
    }

    public c_2(Context context) {
        super(context);
    }

    public z4.c_2 a(CircleOptions options) {
        return (z4.c_2) addCircle(options);
    }

    public z4.e_2 c(MarkerOptions options) {
        return (z4.e_2) addMarker(options);
    }

    public void C(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void D(boolean enabled) {
        setTrafficEnabled(enabled);
    }

    public z4.f_2 d(PolygonOptions options) {
        return (z4.f_2) addPolygon(options);
    }

    public z4.g_2 e(PolylineOptions options) {
        return (z4.g_2) addPolyline(options);
    }

    public void f(CameraUpdate update) {
        animateCamera(update);
    }

    public void g(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, durationMs, callback);
    }

    public void h() {
        clear();
    }

    public CameraPosition i() {
        return getCameraPosition();
    }

    public h_2 l() {
        return (h_2) getUiSettings();
    }

    public void m(CameraUpdate update) {
        moveCamera(update);
    }

    public void n(InfoWindowAdapter adapter) {
        setInfoWindowAdapter(adapter);
    }

    public boolean o(MapStyleOptions style) {
        return setMapStyle(style);
    }

    public void p(int mapType) {
        setMapType(mapType);
    }

    public void q(boolean enabled) {
        setMyLocationEnabled(enabled);
    }

    public void r(OnCameraIdleListener listener) {
        setOnCameraIdleListener(listener);
    }

    public void t(e_2 listener) {
        setOnInfoWindowClickListener(listener);
    }

    public void u(InfoWindowClose listener) {
        setOnInfoWindowCloseListener(listener);
    }

    public void y(MarkerClick listener) {
        setOnMarkerClickListener(listener);
    }
}
