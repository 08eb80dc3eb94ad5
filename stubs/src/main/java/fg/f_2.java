// Thin class under the renamed name the code uses for org.joda.time.DateTimeUtils; hands on to it.
package fg;

import org.joda.time.DateTimeUtils;

/**
 * Thin class under the renamed name the code uses for org.joda.time.DateTimeUtils:
 * b = currentTimeMillis.
 */
public final class f_2 {

    private f_2() {
    }

    public static long b() {
        return DateTimeUtils.currentTimeMillis();
    }
}
