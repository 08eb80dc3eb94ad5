// Stand-in under the readable name the code uses for ExtraMapUtils' ExtraMarkerBuilder (library not served).
package mapmodel;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.google.android.gms.maps.model.LatLng;

/** Builds an ExtraMarker from a position and a drawable icon. */
public class MarkerBuilder {
    private LatLng position;
    private int icon;

    public MarkerBuilder withPosition(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerBuilder withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ExtraMarker build() {
        return new ExtraMarker(position, icon);
    }
}
