// Thin class under the renamed name the code uses for com.google.android.gms.maps.model.Marker; hands on to it.
package z4;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mapmodel.MarkerHolder;

/**
 * Renamed Marker (every stand-in marker is one): a getPosition / a(LatLng) setPosition, c getTag,
 * d getTitle, f remove, g setIcon, i setRotation, k setTag, o showInfoWindow.
 */
public class e_2 extends MarkerHolder {

    public e_2(GoogleMap map, MarkerOptions options) {
        super(map, options);
    }

    public LatLng a() {
        return getPosition();
    }

    public void a(LatLng position) {
        setPosition(position);
    }

    public Object c() {
        return getTag();
    }

    public String d() {
        return getTitle();
    }

    public void f() {
        remove();
    }

    public void g(BitmapDescriptor icon) {
        setIcon(icon);
    }

    public void i(float rotation) {
        setRotation(rotation);
    }

    public void k(Object tag) {
        setTag(tag);
    }

    public void o() {
        showInfoWindow();
    }
}
