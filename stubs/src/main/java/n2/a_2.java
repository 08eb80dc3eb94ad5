// Thin class under the renamed name the code uses for ExtraMapUtils' MapUtils (stand-in maputils.MapDrawer).
package n2;

import android.content.Context;

import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.GoogleMap;

import maputils.MapDrawer;

/** Renamed MapUtils: w = showElements. */
public final class a_2 {

    private a_2() {
    }

    public static void w(ViewOption option, GoogleMap map, Context context) {
        MapDrawer.showElements(option, map, context);
    }
}
