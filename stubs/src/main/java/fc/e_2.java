package fc;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in (library not served) for Toasty, under the renamed name the code uses: error (e),
 * info (c), success (b) and warning (d) toasts, each a plain android.widget.Toast of the message
 * for the given duration (the library's coloured background and icon are not drawn).
 */
public final class e_2 {
    private e_2() {
    }

    /** error(context, message, duration, withIcon) */
    public static Toast e(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** info(context, message, duration, withIcon) */
    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** success(context, message, duration, withIcon) */
    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** warning(context, message, duration, withIcon) */
    public static Toast d(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
