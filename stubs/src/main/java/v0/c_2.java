// Thin class under the renamed name the code uses for butterknife.internal.Utils; hands on to it.
package v0;

import android.view.View;

import butterknife.internal.Utils;

/**
 * Renamed butterknife.internal.Utils: d = findRequiredViewAsType, b = findOptionalViewAsType,
 * c = findRequiredView, a = castView.
 */
public final class c_2 {

    private c_2() {
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static View c(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
