/*
 * Turns raw tracker values into user-facing text and units. Unit and time-zone choices resolve the
 * same way throughout: a value stored on the User wins, otherwise a server-wide constant from
 * AppConstants, otherwise a hard-coded default. The convert methods then scale from internal units
 * (meters for distance, a knot-based value for speed) before formatDecimal or formatInteger render
 * the number. Time formatting runs through a GregorianCalendar set to the user's zone and
 * CalendarFormatter patterns, and every method is static with no shared state.
 */
package com.midavio.android.gpstracker.utils;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.User;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FormatUtils {

    /**
     * Minutes are taken modulo 60 while hours are not wrapped at 24: 5,400,000 ms gives "01h: 30m"
     * and 100 hours gives "100h: 00m".
     */
    public static String formatHoursMinutes(long time) {
        return String.format("%02dh: %02dm", TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1));
    }

    /**
     * Stamps the current time through CalendarFormatter and appends a random four-digit code, so
     * names generated at the same moment are unlikely to collide.
     */
    public static String createReportFileName() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        return CalendarFormatter.format(calendar, "%d%%MM%%y%_%kk%_%ii%") + "_" + generateFourDigitCode();
    }

    /**
     * Treats time as an elapsed span in milliseconds: the start is now minus time, TimeAgo phrases
     * it with the English since_messages bundle, and durationText may append a finer tail such as
     * ", 3 hours". The bundle is looked up again on every call.
     */
    public static String formatSince(long time) {

        org.joda.time.DateTime dateTime = new org.joda.time.DateTime().minus(time);

        com.github.marlonlom.utilities.timeago.TimeAgoMessages.Builder sinceConfigBuilder = new com.github.marlonlom.utilities.timeago.TimeAgoMessages.Builder();
        ResourceBundle ENGLISH_RESOURCES = ResourceBundle.getBundle("since_messages", Locale.ENGLISH);
        sinceConfigBuilder.setInnerBundle(ENGLISH_RESOURCES);
        com.github.marlonlom.utilities.timeago.TimeAgoMessages sinceConfig = sinceConfigBuilder.build();

        String sinceText = TimeAgo.using(dateTime.getMillis(), sinceConfig);

        String duration = DeviceExpiryUtils.durationText(dateTime, new org.joda.time.DateTime());
        if (duration != null) {
            sinceText = sinceText + duration;
        }

        return sinceText;
    }

    /**
     * orDefault falls back only on null, so any non-null stored unit is used as is.
     */
    public static String getSpeedUnit(User user) {
        return orDefault(user.getString("speedUnit"),
                AppConstants.getStringValue(Server.SPEED_UNIT, "kmh"));
    }

    public static String orDefault(String value, String defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Keeps the same instant and changes only the zone used for field values such as hour and day.
     */
    public static org.joda.time.DateTime toLocalTime(User user, org.joda.time.DateTime time) {
        org.joda.time.DateTimeZone timeZoneOffset = org.joda.time.DateTimeZone.forID(getUserTimeZone(user).getID());
        return new org.joda.time.DateTime(time, timeZoneOffset);
    }

    /**
     * Falls back from the user's timezone attribute to the server constant and finally to the
     * device default; an ID that TimeZone does not recognise resolves to GMT rather than failing.
     */
    public static TimeZone getUserTimeZone(User user) {
        String timezone = orDefault(user.getString("timezone"),
                AppConstants.getStringValue("timezone", null));
        return timezone != null ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault();
    }

    public static String getVolumeUnit(User user) {
        return orDefault(user.getString("volumeUnit"),
                AppConstants.getStringValue(Server.VOLUME_UNIT, "ltr"));
    }

    /**
     * Returns 0 when last is older than first. With totalDistance requested and both odometers
     * non-zero, the odometer difference is used, e.g. 12,000 and 15,500 give 3,500. Otherwise the
     * totalDistance attributes are subtracted, and if either is missing the result stays 0.
     */
    public static double getDistance(Position first, Position last, boolean totalDistance) {
        double distance = 0.0;
        if (last.getFixTime().getMillis() >= first.getFixTime().getMillis()) {
            double firstOdometer = first.getDouble("odometer");
            double lastOdometer = last.getDouble("odometer");
            if (!totalDistance || firstOdometer == 0.0 || lastOdometer == 0.0) {
                if (first.getAttributes().containsKey("totalDistance")
                        && last.getAttributes().containsKey("totalDistance")) {
                    distance = last.getDouble("totalDistance") - first.getDouble("totalDistance");
                }
            } else {
                distance = lastOdometer - firstOdometer;
            }
        }
        return distance;
    }

    /**
     * Threshold minutes become milliseconds, e.g. 60 gives 3,600,000. getMillis is the same
     * instant in any zone, so the check compares absolute times and reports inactive only when the
     * gap strictly exceeds the threshold.
     */
    public static boolean isDeviceInactive(User user, Position position) {
        Long inactiveTime = getInactiveThresholdMinutes(user) * 1000L * 60L;
        long now = getCurrentTime(user).getMillis();
        long lastUpdate = toLocalTime(user, position.getServerTime()).getMillis();
        return (now - lastUpdate) > inactiveTime;
    }

    public static double convertDistanceForUser(User user, double distance) {
        return convertDistance(getDistanceUnit(user), distance);
    }

    /**
     * Distance arrives in meters; "km" and any unrecognised unit both convert to kilometers.
     */
    public static double convertDistance(String distanceUnit, double distance) {
        switch (distanceUnit) {
            case "mi":
                return DistanceUnits.metersToMiles(distance);
            case "nmi":
                return DistanceUnits.metersToNauticalMiles(distance);
            case "km":
            default:
                return DistanceUnits.metersToKilometers(distance);
        }
    }

    public static String formatDistance(User user, double distance, boolean decimal) {
        String distanceUnit = getDistanceUnit(user);
        distance = convertDistance(distanceUnit, distance);
        return (decimal ? formatDecimal(distance) : formatInteger(distance)) + " " + distanceUnit;
    }

    /**
     * Reads the value under key from the position's attributes and formats it as a distance in the
     * user's unit.
     */
    public static String formatPositionAttribute(User user, Position position, String key, boolean decimal) {
        String distanceUnit = getDistanceUnit(user);
        double distance = convertDistance(distanceUnit, position.getDouble(key));
        return (decimal ? formatDecimal(distance) : formatInteger(distance)) + " " + distanceUnit;
    }

    public static String formatDistanceForUnit(String distanceUnit, double distance, boolean decimal) {
        distance = convertDistance(distanceUnit, distance);
        return (decimal ? formatDecimal(distance) : formatInteger(distance)) + " " + distanceUnit;
    }

    /**
     * Keeps at most two decimals with half-even rounding and the default locale's separator, e.g.
     * 3.14159 gives "3.14" and 2.5 stays "2.5".
     */
    public static String formatDecimal(double value) {
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * Rounds half to even, so 2.5 gives "2" and 3.5 gives "4".
     */
    public static String formatInteger(double value) {
        return new DecimalFormat("#").format(value);
    }

    public static double convertSpeedForUser(User user, double speed) {
        return convertSpeed(getSpeedUnit(user), speed);
    }

    /**
     * Converts from the internal knot-based value; any unit other than the three cases returns the
     * number unchanged.
     */
    public static double convertSpeed(String speedUnit, double speed) {
        switch (speedUnit) {
            case "kmh":
                return DistanceUnits.nauticalMilesToKilometers(speed);
            case "mps":
                return DistanceUnits.knotsToMetersPerSecond(speed);
            case "mph":
                return DistanceUnits.knotsToMph(speed);
            default:
                return speed;
        }
    }

    /**
     * Inverse of convertSpeed for the user's unit: it turns an entered speed back into the
     * internal value, and unknown units pass through unchanged.
     */
    public static double toStandardSpeed(User user, double speed) {
        switch (getSpeedUnit(user)) {
            case "kmh":
                return DistanceUnits.kilometersToNauticalMiles(speed);
            case "mps":
                return DistanceUnits.metersPerSecondToKnots(speed);
            case "mph":
                return DistanceUnits.mphToKnots(speed);
            default:
                return speed;
        }
    }

    /**
     * lines puts the unit on its own line below the rounded number instead of after a space.
     */
    public static String formatSpeed(User user, double speed, boolean lines) {
        String speedUnit = getSpeedUnit(user);
        String space = lines ? "\n" : " ";
        return formatInteger(convertSpeed(speedUnit, speed)) + space + speedUnit;
    }

    public static String formatPositionSpeed(User user, Position position, boolean lines) {
        String speedUnit = getSpeedUnit(user);
        String space = lines ? "\n" : " ";
        return formatInteger(convertSpeed(speedUnit, position.getSpeed())) + space + speedUnit;
    }

    /**
     * The calendar's zone is the user's, so CalendarFormatter prints the server time as wall-clock
     * time in that zone.
     */
    public static String formatServerTime(User user, Position position) {
        Calendar calendar = new GregorianCalendar(getUserTimeZone(user));
        calendar.setTime(position.getServerTime().toDate());
        return CalendarFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    public static String formatTime(User user, org.joda.time.DateTime time) {
        Calendar calendar = new GregorianCalendar(getUserTimeZone(user));
        calendar.setTime(time.toDate());
        return CalendarFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    public static String formatTimeInZone(TimeZone timeZone, org.joda.time.DateTime time) {
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.setTime(time.toDate());
        return CalendarFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    public static String formatDateInZone(TimeZone timeZone, Date date) {
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.setTime(date);
        return CalendarFormatter.format(calendar, "%d% %MM% %y%, %kk%:%ii% %AA%");
    }

    public static String formatTimeWithPattern(TimeZone timeZone, org.joda.time.DateTime time, String pattern) {
        Calendar calendar = new GregorianCalendar(timeZone);
        calendar.setTime(time.toDate());
        return CalendarFormatter.format(calendar, pattern);
    }

    /**
     * Returns the volume as given for every unit, so the unit affects only the label.
     */
    public static double convertVolume(String volumeUnit, double volume) {
        return volume;
    }

    public static String formatVolume(User user, double volume, boolean decimal) {
        String volumeUnit = getVolumeUnit(user);
        double converted = convertVolume(volumeUnit, volume);
        return (decimal ? formatDecimal(converted) : formatInteger(converted)) + " " + volumeUnit;
    }

    public static String formatPositionVolume(User user, Position position, String key, boolean decimal) {
        String volumeUnit = getVolumeUnit(user);
        double volume = convertVolume(volumeUnit, position.getDouble(key));
        return (decimal ? formatDecimal(volume) : formatInteger(volume)) + " " + volumeUnit;
    }

    public static org.joda.time.DateTime getCurrentTime(User user) {
        org.joda.time.DateTimeZone offset = org.joda.time.DateTimeZone.forID(getUserTimeZone(user).getID());
        return new org.joda.time.DateTime(offset);
    }

    /**
     * nextInt(8999) yields 0 to 8998, so codes range from 1000 to 9998.
     */
    public static int generateFourDigitCode() {
        Random random = new Random();
        return random.nextInt(9999 - 1000) + 1000;
    }

    /**
     * A stored value of 0 counts as unset and falls back to the server constant, whose default is
     * 60 minutes.
     */
    public static Long getInactiveThresholdMinutes(User user) {
        return user.getLong("deviceInactiveTime") != 0 ? user.getLong("deviceInactiveTime") : AppConstants.getLongValue(Server.DEVICE_INACTIVE_TIME, 60L);
    }

    public static String getDistanceUnit(User user) {
        return orDefault(user.getString("distanceUnit"),
                AppConstants.getStringValue(Server.DISTANCE_UNIT, "km"));
    }
}
