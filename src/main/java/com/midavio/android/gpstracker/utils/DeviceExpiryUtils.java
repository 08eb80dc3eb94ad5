package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Device;

public class DeviceExpiryUtils {

    /**
     * Uses the same kg.j_2.b() source as parseDate, so both sides of a stored expiry string go
     * through one formatter.
     */
    public static String formatDateTime(fg.b_2 expiryDate) {

        return kg.j_2.b().j(expiryDate);
    }

    /**
     * Returns a suffix that starts with ", " and is meant to be appended to other text, or null
     * when no suffix applies. Each count starts from the point left after the earlier whole counts
     * are removed, so the units never overlap.
     */
    public static String durationText(fg.b_2 start, fg.b_2 end) {

        fg.e0_2 days = fg.e0_2.t(start, end);

        fg.b_2 dayOffset = start.e0(days.p());

        fg.u_2 months = fg.u_2.t(dayOffset, end);

        fg.b_2 monthOffset = dayOffset.d0(months.p());

        fg.h_2 years = fg.h_2.r(monthOffset, end);

        fg.b_2 yearOffset = monthOffset.b0(years.t());

        fg.l_2 hours = fg.l_2.t(yearOffset, end);

        fg.b_2 hoursOffset = yearOffset.c0(hours.p());

        fg.t_2 minutes = fg.t_2.t(hoursOffset, end);

        // A suffix appears only when both the days and months counts are zero. A nonzero years
        // count reports hours; otherwise a nonzero hours count reports minutes. A count of exactly
        // 1 uses the singular unit.
        if (days.p() == 0 && months.p() == 0) {
            if (years.t() > 0) {
                if (hours.p() > 0) {
                    if (hours.p() > 1) {
                        return ", " + hours.p() + " hours";
                    } else {
                        return ", " + hours.p() + " hour";
                    }
                }
            } else if (hours.p() > 0) {
                if (minutes.p() > 0) {
                    if (minutes.p() > 1) {
                        return ", " + minutes.p() + " minutes";
                    } else {
                        return ", " + minutes.p() + " minute";
                    }
                }
            }

        }
     return null;
    }

    /**
     * Returns null when the attribute is missing or fails to parse, so callers never get an
     * exception from here.
     */
    public static fg.b_2 getPreExpiry(Device device) {

         if (device.getAttributes().containsKey("preExpiry")) {
             try {
                 fg.b_2 date = parseDate(device.getString("preExpiry"));
                 return date;
             } catch (Exception e) {
                 return null;
             }
         } else {
              return null;
         }
    }

    public static fg.b_2 getThirdPartyApiExpiry(Device device) {

        if (device.getAttributes().containsKey("thirdPartyAPIExpiry")) {
            try {
                fg.b_2 date = parseDate(device.getString("thirdPartyAPIExpiry"));
                return date;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A parse failure is printed and turned into null instead of being thrown.
     */
    public static fg.b_2 parseDate(String source) {

        try {
            fg.b_2 date = kg.j_2.b().e(source);
            return date;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return null;
        }
    }
}
