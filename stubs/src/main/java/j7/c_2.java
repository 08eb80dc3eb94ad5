// Thin class under the renamed name the code uses for com.google.maps.android.clustering.ClusterManager; hands on to it.
package j7;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Renamed ClusterManager: e addItem, f clearItems, g cluster, l setOnClusterItemClickListener, m
 * setRenderer. It is also the renamed map's marker-click listener (x4.c_2.y takes it).
 */
public class c_2<T extends ClusterItem> extends ClusterManager<T> implements x4.c_2.MarkerClick {

    public c_2(Context context, GoogleMap map) {
        super(context, map);
    }

    @Override
    public boolean a(z4.e_2 marker) {
        return onMarkerClick(marker);
    }

    public boolean e(T item) {
        return addItem(item);
    }

    public void f() {
        clearItems();
    }

    public void g() {
        cluster();
    }

    public void l(OnClusterItemClickListener<T> listener) {
        setOnClusterItemClickListener(listener);
    }

    public void m(DefaultClusterRenderer<T> renderer) {
        setRenderer(renderer);
    }
}
