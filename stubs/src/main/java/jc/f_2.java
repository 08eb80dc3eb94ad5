// Thin class under the renamed name the code uses for io.github.inflationx.viewpump.ViewPump.
package jc;

import io.github.inflationx.viewpump.ViewPump;

/** Renamed ViewPump (a final class, so only its statics are handed on): c = builder, e = init. */
public final class f_2 {

    private f_2() {
    }

    public static ViewPump.Builder c() {
        return ViewPump.builder();
    }

    public static void e(ViewPump viewPump) {
        ViewPump.init(viewPump);
    }
}
