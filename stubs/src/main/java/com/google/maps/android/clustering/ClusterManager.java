// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils needs play-services-maps, which is not served).
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the items and has its renderer draw them on cluster(). The stand-in does not group
 * nearby items: each item is its own marker, so a camera change needs no re-render. As the map's
 * marker-click listener it hands a click on an item's marker to the item-click listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public boolean addItem(T item) {
        return items.add(item);
    }

    public boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    public boolean removeItem(T item) {
        return items.remove(item);
    }

    /** Forgets the items; their markers go at the next cluster(). */
    public void clearItems() {
        items.clear();
    }

    /** Stand-in accessor: the items held. */
    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.render(new ArrayList<>());
        this.renderer = renderer;
    }

    public DefaultClusterRenderer<T> getRenderer() {
        return renderer;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    public void cluster() {
        renderer.render(new ArrayList<>(items));
    }

    @Override
    public void onCameraIdle() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }
}
