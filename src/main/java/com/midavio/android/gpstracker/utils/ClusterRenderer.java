package com.midavio.android.gpstracker.utils;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.midavio.android.gpstracker.mvp.model.MyClusterItem;

/**
 * Draws each device of the clustered maps with its own icon (the item's image name, 24 by 42 dp),
 * centred, flat and turned to its course (person icons stay upright).
 */
public class ClusterRenderer extends DefaultClusterRenderer<MyClusterItem> {

    private final Context context;

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<MyClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(MyClusterItem item, MarkerOptions markerOptions) {
        String imageName = item.getImageName();
        markerOptions.icon(IconUtils.getMarkerIcon(context, imageName, 24, 42))
                .anchor(0.5f, 0.5f)
                .flat(true)
                .rotation(VehicleCategoryResolver.adjustForCategory(imageName, item.getCourse()));
    }
}
