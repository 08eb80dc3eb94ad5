// Thin class under the renamed name the code uses for androidx.core.content.ContextCompat; hands on to it.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Renamed ContextCompat: c = getColor, e = getDrawable. */
public class a_2 extends ContextCompat {

    protected a_2() {
    }

    public static int c(Context context, int id) {
        return getColor(context, id);
    }

    public static Drawable e(Context context, int id) {
        return getDrawable(context, id);
    }
}
