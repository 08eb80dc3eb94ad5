package com.midavio.android.gpstracker.utils;

import java.util.Collection;
import java.util.Map;

public final class EmptyChecks {

    /**
     * Null or empty object boolean.
     *
     * @param obj the obj
     * @return the boolean
     */
    public static boolean isNullOrEmptyObject(final Object obj) {
        // Trims the toString text, so whitespace-only strings count as empty, but an empty list's
        // "[]" does not.
        return (obj == null || obj.toString().trim().isEmpty());
    }

    /**
     * Is null or blank boolean.
     *
     * @param str the str
     * @return the boolean
     */
    public static boolean isNullOrBlank(final String str) {
        // trim also strips tabs and newlines, so "\t\n" counts as blank.
        return str == null || str.trim().isEmpty();
    }

    /**
     * Is null or empty collection boolean.
     *
     * @param c the c
     * @return the boolean
     */
    public static boolean isNullOrEmptyCollection(Collection c) {
        return c == null || c.isEmpty();
    }

    /**
     * Is null or empty map boolean.
     *
     * @param map the map
     * @return the boolean
     */
    public static boolean isNullOrEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * Is not null or empty object boolean.
     *
     * @param obj the obj
     * @return the boolean
     */
    public static boolean isNotNullOrEmptyObject(final Object obj) {
        return !isNullOrEmptyObject(obj);
    }

    /**
     * Is not blank boolean.
     *
     * @param str the str
     * @return the boolean
     */
    public static boolean isNotBlank(final String str) {
        return !isNullOrBlank(str);
    }

    /**
     * Is not empty collection boolean.
     *
     * @param c the c
     * @return the boolean
     */
    public static boolean isNotEmptyCollection(Collection c) {
        return !isNullOrEmptyCollection(c);
    }

    /**
     * Is not empty map boolean.
     *
     * @param map the map
     * @return the boolean
     */
    public static boolean isNotEmptyMap(Map map) {
        return !isNullOrEmptyMap(map);
    }

    public static boolean isNumeric(String str) {
        // Throws on null. Accepts ASCII digits only, with no sign or decimal point.
        return str.matches("^[0-9]+$");
    }

    public static boolean isFourDigitNumber(String str) {
        // The blank check comes first, so null returns false instead of throwing; "0042" passes.
        if (isNotBlank(str)) {
            return (isNumeric(str) && str.length() == 4);
        } else {
            return false;
        }
    }

}
