// Thin class under the readable name the code uses for com.google.android.gms.maps.GoogleMap; hands on to it.
package maps;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;

import mapmodel.TrailPolyline;

/** Readable GoogleMap name; every stand-in map is one (through x4.c_2). addPolyline gives a TrailPolyline. */
public class GoogleMapWrapper extends GoogleMap {

    public GoogleMapWrapper(Context context) {
        super(context);
    }

    @Override
    public TrailPolyline addPolyline(PolylineOptions options) {
        return (TrailPolyline) super.addPolyline(options);
    }
}
