// Thin class under the renamed name the code uses for androidx.core.content.res.ResourcesCompat.
package androidx.core.content.res;

import android.content.res.Resources;

/** Renamed ResourcesCompat (a final class, so only its static getColor is handed on): d = getColor. */
public final class h_2 {

    private h_2() {
    }

    public static int d(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}
