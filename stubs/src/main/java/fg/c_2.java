// Thin class under the renamed name the code uses for org.joda.time.DateTimeComparator; hands on to it.
package fg;

import org.joda.time.DateTimeComparator;

/**
 * Thin class under the renamed name the code uses for org.joda.time.DateTimeComparator:
 * a = getInstance.
 */
public final class c_2 {

    private c_2() {
    }

    public static DateTimeComparator a() {
        return DateTimeComparator.getInstance();
    }
}
