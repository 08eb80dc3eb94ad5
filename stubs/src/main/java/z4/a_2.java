// Thin class under the renamed name the code uses for com.google.android.gms.maps.model.BitmapDescriptor.
package z4;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;

/** Renamed BitmapDescriptor (made by z4.b_2.b). */
public class a_2 extends BitmapDescriptor {

    public a_2(Bitmap bitmap, int resourceId) {
        super(bitmap, resourceId);
    }
}
