// Thin class under a readable name the code uses for butterknife.internal.Utils; hands on to it.
package v0;

import android.view.View;

import butterknife.internal.Utils;

/**
 * butterknife.internal.Utils under the name some *_ViewBinding classes import; findViewAsType is
 * the optional lookup (findOptionalViewAsType).
 */
public class ViewBinder {

    protected ViewBinder() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
