// Thin class under the renamed name the code uses for io.github.inflationx.viewpump.ViewPumpContextWrapper.
package jc;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/** Renamed ViewPumpContextWrapper (final, so only its static is handed on): b = wrap. */
public final class g_2 {

    private g_2() {
    }

    public static ContextWrapper b(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
