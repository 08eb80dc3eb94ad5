// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not on Maven Central);
// PowerMenu's generated layout bindings implement it.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of one layout: its root view. */
public interface ViewBinding {
    View getRoot();
}
