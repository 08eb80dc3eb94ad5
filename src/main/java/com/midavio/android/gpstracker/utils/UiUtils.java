/*
 * Small Android UI helpers for parsing color strings, looking up drawables by name and building
 * event attribute keys.
 */
package com.midavio.android.gpstracker.utils;

import android.content.Context;
import android.graphics.Color;

public final class UiUtils {

    /**
     * Splits the parsed color into channels and rebuilds it, so the result equals the parsed
     * value; "#80FF0000" keeps alpha 0x80.
     */
    public static int parseArgbColor(String color) {
        int argb = Color.parseColor(color);
        int a = (argb >> 24) & 0xff;
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        return Color.argb(a, r, g, b);
    }

    /**
     * Replaces any alpha in the string: "#FF0000" with 128 gives 0x80FF0000.
     */
    public static int parseColorWithAlpha(String color, int alpha) {
        int baseColor = Color.parseColor(color);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * getIdentifier returns 0 when no drawable has that name.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Capitalises the first letter, e.g. "ignitionOn" becomes "eventIgnitionOn"; an empty suffix
     * throws StringIndexOutOfBoundsException.
     */
    public static String toEventKey(String keySuffix) {
        return "event" + keySuffix.substring(0, 1).toUpperCase() + keySuffix.substring(1);
    }

}
