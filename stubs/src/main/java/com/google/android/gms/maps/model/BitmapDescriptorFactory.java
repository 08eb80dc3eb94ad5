// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps is not served).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Makes marker icons from a bitmap or a drawable resource. */
public class BitmapDescriptorFactory {

    protected BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(null, 0);
    }
}
