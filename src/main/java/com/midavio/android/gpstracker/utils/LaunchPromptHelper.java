package com.midavio.android.gpstracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchPromptHelper {

    /**
     * Once dontshowagain is set, the prompt shows again only after numhours have passed since the
     * stored launch; otherwise it always shows.
     */
    public static LaunchPromptResult checkLaunchPrompt(Context ctx, String sharedPrefsName, int numhours) {
        SharedPreferences prefs = ctx.getSharedPreferences(sharedPrefsName, 0); // private mode
        Long lastLaunch = prefs.getLong("date_lastlaunch", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // check dontshowagain
        if (prefs.getBoolean("dontshowagain", false)) {
            // numhours in milliseconds, e.g. 24 gives 86,400,000.
            long nexlaunch = System.currentTimeMillis() - (numhours * 60L * 60 * 1000); // 1*60*60*1000 - 1 hour
            // A launch time that was never stored reads as 0, so this test always passes.
            if (nexlaunch >= lastLaunch) {
                // now show popup and set dontshowagain to false
                editor.putLong("date_lastlaunch", System.currentTimeMillis());
                editor.putBoolean("dontshowagain", false);
                editor.apply();
                return (new LaunchPromptResult(true, editor));
            } else {
                return (new LaunchPromptResult(false));
            }
        } else if (lastLaunch == 0) {
            // for first launch - show popup and last launch for now current time
            editor.putLong("date_lastlaunch", System.currentTimeMillis());
        }
        // now show our dialog
        editor.apply();
        return (new LaunchPromptResult(true, editor));
    }
}
