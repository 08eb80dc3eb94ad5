package com.midavio.android.gpstracker.utils;

public class BooleanValues {

    /**
     * To boolean t.
     *
     * @param <T>   the type parameter
     * @param value2 the value 2
     * @return the t
     */
    public static <T> Boolean toBoolean(final T value2) {
        // A nonzero Long is true. Any other type is cast, so null returns null and non-Boolean
        // values throw ClassCastException.
        if (value2 instanceof Long) {
            Long value = (Long) value2;
            return value.longValue() != 0 ? true : false;
        } else {
            return (Boolean) value2;
        }
    }
}
