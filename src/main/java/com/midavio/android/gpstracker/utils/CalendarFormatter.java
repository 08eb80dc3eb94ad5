package com.midavio.android.gpstracker.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a Calendar in its own zone with %-delimited fields: %d% day of month, %MM% short month
 * name, %y% year, %kk% hour of the 12-hour clock (two digits), %ii% minutes (two digits), %AA% AM
 * or PM. Other text is kept as it is.
 */
public final class CalendarFormatter {

    private CalendarFormatter() {
    }

    public static String format(Calendar calendar, String pattern) {
        int hour = calendar.get(Calendar.HOUR);
        return pattern
                .replace("%d%", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))
                .replace("%MM%", calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH))
                .replace("%y%", String.valueOf(calendar.get(Calendar.YEAR)))
                .replace("%kk%", String.format(Locale.ENGLISH, "%02d", hour == 0 ? 12 : hour))
                .replace("%ii%", String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)))
                .replace("%AA%", calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
    }
}
