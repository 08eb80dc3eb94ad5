// Thin class under the renamed name the code uses for ExtraMapUtils' ViewOptionBuilder (stand-in mapmodel.ViewOptionBuilder).
package l2;

import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;

import mapmodel.ViewOptionBuilder;

/** Renamed ViewOptionBuilder: b list-view flag, e polylines, a build. */
public class d_2 extends ViewOptionBuilder {

    public d_2 b(boolean listView) {
        withListView(listView);
        return this;
    }

    public d_2 e(ExtraPolyline... polylines) {
        withPolylines(polylines);
        return this;
    }

    public ViewOption a() {
        return build();
    }
}
