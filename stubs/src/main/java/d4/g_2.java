// Thin class under the renamed name the code uses for com.google.android.gms.common.internal.Objects; hands on to it.
package d4;

import com.google.android.gms.common.internal.Objects;

/** Renamed Objects (statics only): a = equal, b = hashCode. */
public final class g_2 {

    private g_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equal(first, second);
    }

    public static int b(Object... values) {
        return Objects.hashCode(values);
    }
}
