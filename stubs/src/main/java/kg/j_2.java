// Thin class under the renamed name the code uses for org.joda.time.format.ISODateTimeFormat; hands on to it.
package kg;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Thin class under the renamed name the code uses for org.joda.time.format.ISODateTimeFormat:
 * a = date (yyyy-MM-dd), b = dateTime (yyyy-MM-dd'T'HH:mm:ss.SSSZZ); both print and parse.
 */
public final class j_2 {

    private j_2() {
    }

    public static DateTimeFormatter a() {
        return ISODateTimeFormat.date();
    }

    public static DateTimeFormatter b() {
        return ISODateTimeFormat.dateTime();
    }
}
