/*
 * Maps the app_theme preference, stored as system, light or dark and defaulting to system, onto
 * AppCompat's night mode and onto a map style name. Both methods read the same preference key, so
 * a new theme value must be added to both switches.
 */
package com.midavio.android.gpstracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeUtils {

    /**
     * An unrecognised theme value leaves the current default night mode untouched.
     */
    public static void applyAppTheme(SharedPreferences sharedPreferences) {
        String theme = sharedPreferences.getString("app_theme", "system");
        switch (theme) {
            case "system":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    /**
     * Light, and anything unrecognised, give base, while dark gives night_map_style. For system,
     * the answer follows the configuration's current night flag, so it changes when the system
     * theme changes.
     */
    public static String getMapStyleName(Context context, SharedPreferences sharedPreferences) {
        String theme = sharedPreferences.getString("app_theme", "system");
        switch (theme) {
            case "light":
                return "base";
            case "dark":
                return "night_map_style";
            case "system":
                // Check the system's current night mode (dark/light)
                int currentNightMode = context.getResources().getConfiguration().uiMode
                        & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case android.content.res.Configuration.UI_MODE_NIGHT_YES:
                        return "night_map_style"; // Dark map style
                    case android.content.res.Configuration.UI_MODE_NIGHT_NO:
                        return "base"; // Light map style
                    default:
                        return "base"; // Default to light mode if uncertain
                }
            default:
                return "base"; // Default to light mode
        }
    }




}
