// Stand-in for com.github.bkhezry.extramaputils.model.ExtraMarker (ExtraMapUtils is not served).
package com.github.bkhezry.extramaputils.model;

import com.google.android.gms.maps.model.LatLng;

/** A marker to draw: position and drawable icon (made by mapmodel.MarkerBuilder). */
public class ExtraMarker {
    private final LatLng position;
    private final int icon;

    public ExtraMarker(LatLng position, int icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getIcon() {
        return icon;
    }
}
