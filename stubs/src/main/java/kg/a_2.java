// Thin class under the renamed name the code uses for org.joda.time.format.DateTimeFormat; hands on to it.
package kg;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Thin class under the renamed name the code uses for org.joda.time.format.DateTimeFormat:
 * d = forPattern.
 */
public final class a_2 {

    private a_2() {
    }

    public static DateTimeFormatter d(String pattern) {
        return DateTimeFormat.forPattern(pattern);
    }
}
