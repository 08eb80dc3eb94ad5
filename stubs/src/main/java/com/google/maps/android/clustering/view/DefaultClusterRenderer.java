// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils needs play-services-maps, which is not served).
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws each item as one marker (position, title, snippet), letting a subclass adjust the options
 * before and the marker after it is added. A new render removes the previous markers first.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<T, Marker> markers = new LinkedHashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T item, Marker marker) {
    }

    public Marker getMarker(T item) {
        return markers.get(item);
    }

    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : markers.entrySet()) {
            if (entry.getValue() == marker) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Called by ClusterManager.cluster() with the items to show. */
    public void render(Collection<T> items) {
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
        for (T item : items) {
            MarkerOptions options = new MarkerOptions().position(item.getPosition())
                    .title(item.getTitle()).snippet(item.getSnippet());
            onBeforeClusterItemRendered(item, options);
            Marker marker = map.addMarker(options);
            markers.put(item, marker);
            onClusterItemRendered(item, marker);
        }
    }
}
