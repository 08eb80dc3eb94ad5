/*
 * Converts device expiry values between ISO-8601 strings and Joda date-times and builds a short
 * suffix for elapsed durations. getPreExpiry and getThirdPartyApiExpiry read string attributes
 * from a Device and hand them to parseDate, which turns any parse failure into null, so callers
 * get either a date or null. FormatUtils.formatSince uses durationText to add an hours or minutes
 * tail to its relative-time phrase.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Device;
import org.joda.time.format.ISODateTimeFormat;

public class DeviceExpiryUtils {

    /**
     * Uses the same ISODateTimeFormat.dateTime() source as parseDate, so both sides of a stored
     * expiry string go through one formatter.
     */
    public static String formatDateTime(org.joda.time.DateTime expiryDate) {

        return ISODateTimeFormat.dateTime().print(expiryDate);
    }

    /**
     * Peels whole years, months, days, hours and minutes off the span one unit at a time, each
     * step starting from the previous offset. A suffix comes back only for spans under one month.
     * With at least a day, it gives the leftover hours, e.g. 2 days 3 hours gives ", 3 hours".
     * With no full day but at least an hour, it gives the leftover minutes, e.g. 1 hour 5 minutes
     * gives ", 5 minutes". A zero remainder, a span under an hour, or a month or more yields null.
     */
    public static String durationText(org.joda.time.DateTime start, org.joda.time.DateTime end) {

        org.joda.time.Years days = org.joda.time.Years.yearsBetween(start, end);

        org.joda.time.DateTime dayOffset = start.plusYears(days.getYears());

        org.joda.time.Months months = org.joda.time.Months.monthsBetween(dayOffset, end);

        org.joda.time.DateTime monthOffset = dayOffset.plusMonths(months.getMonths());

        org.joda.time.Days years = org.joda.time.Days.daysBetween(monthOffset, end);

        org.joda.time.DateTime yearOffset = monthOffset.plusDays(years.getDays());

        org.joda.time.Hours hours = org.joda.time.Hours.hoursBetween(yearOffset, end);

        org.joda.time.DateTime hoursOffset = yearOffset.plusHours(hours.getHours());

        org.joda.time.Minutes minutes = org.joda.time.Minutes.minutesBetween(hoursOffset, end);

        if (days.getYears() == 0 && months.getMonths() == 0) {
            if (years.getDays() > 0) {
                if (hours.getHours() > 0) {
                    if (hours.getHours() > 1) {
                        return ", " + hours.getHours() + " hours";
                    } else {
                        return ", " + hours.getHours() + " hour";
                    }
                }
            } else if (hours.getHours() > 0) {
                if (minutes.getMinutes() > 0) {
                    if (minutes.getMinutes() > 1) {
                        return ", " + minutes.getMinutes() + " minutes";
                    } else {
                        return ", " + minutes.getMinutes() + " minute";
                    }
                }
            }

        }
     return null;
    }

    /**
     * Returns null both when the preExpiry attribute is absent and when its value cannot be
     * parsed.
     */
    public static org.joda.time.DateTime getPreExpiry(Device device) {

         if (device.getAttributes().containsKey("preExpiry")) {
             try {
                 org.joda.time.DateTime date = parseDate(device.getString("preExpiry"));
                 return date;
             } catch (Exception e) {
                 return null;
             }
         } else {
              return null;
         }
    }

    /**
     * Same lookup and null handling as getPreExpiry, for the thirdPartyAPIExpiry attribute.
     */
    public static org.joda.time.DateTime getThirdPartyApiExpiry(Device device) {

        if (device.getAttributes().containsKey("thirdPartyAPIExpiry")) {
            try {
                org.joda.time.DateTime date = parseDate(device.getString("thirdPartyAPIExpiry"));
                return date;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Uses the same formatter as formatDateTime, so strings printed there parse back here; on
     * failure it prints the message and returns null instead of throwing.
     */
    public static org.joda.time.DateTime parseDate(String source) {

        try {
            org.joda.time.DateTime date = ISODateTimeFormat.dateTime().parseDateTime(source);
            return date;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return null;
        }
    }
}
