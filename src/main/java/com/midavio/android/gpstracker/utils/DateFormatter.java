package com.midavio.android.gpstracker.utils;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Formats times for request parameters: ISO 8601 with milliseconds and offset, e.g.
 * "2024-03-05T10:30:00.000+05:30". A null time gives null.
 */
public class DateFormatter {

    public static String format(DateTime time) {
        return time != null ? ISODateTimeFormat.dateTime().print(time) : null;
    }
}
