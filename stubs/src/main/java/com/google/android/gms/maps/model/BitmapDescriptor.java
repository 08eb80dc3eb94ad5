// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps is not served).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** An icon image for a marker: a bitmap, a drawable resource id, or neither (default marker). */
public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    protected BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Stand-in accessor: the bitmap given, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in accessor: the drawable resource id given, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
