// Thin class under the renamed name the code uses for io.reactivex.internal.util.NotificationLite; hands on to it.
package fd;

import io.reactivex.internal.util.NotificationLite;

/**
 * Thin class under the renamed name the code uses for io.reactivex.internal.util.NotificationLite:
 * l = next, e = error, c = complete.
 */
public final class i_2 {

    private i_2() {
    }

    public static <T> Object l(T value) {
        return NotificationLite.next(value);
    }

    public static Object e(Throwable e) {
        return NotificationLite.error(e);
    }

    public static Object c() {
        return NotificationLite.complete();
    }
}
