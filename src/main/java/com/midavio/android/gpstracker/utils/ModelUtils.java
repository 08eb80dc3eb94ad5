package com.midavio.android.gpstracker.utils;

/**
 * Names model classes the way the server's permission requests do: "Device" gives "deviceId",
 * "ManagedUser" gives "managedUserId".
 */
public class ModelUtils {

    public static String toKey(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        return Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Id";
    }
}
