// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding is not on Maven Central);
// PowerMenu's generated layout bindings call it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Child lookup used by generated bindings. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /** The first view with this id among the root's children and their descendants, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
