package com.midavio.android.gpstracker.utils;

/**
 * Turns a notification type into the key of its display string, as UiUtils does for events.
 */
public class NotificationTypeUtils {

    public static String toEventKey(String type) {
        return UiUtils.toEventKey(type);
    }
}
