// Thin class under the renamed name the code uses for com.google.android.gms.maps.model.BitmapDescriptorFactory.
package z4;

import android.graphics.Bitmap;

/** Renamed BitmapDescriptorFactory: b = fromBitmap. */
public final class b_2 {

    private b_2() {
    }

    public static a_2 b(Bitmap image) {
        return new a_2(image, 0);
    }
}
