/*
 * Static helpers that read colors and start activities through the context returned by
 * AppContext.getContext, so callers need no context of their own.
 */
package app.util;

import android.content.Intent;

import base.AppContext;

public class ContextUtils {


    public static int getColor(int color) {
        return androidx.core.content.ContextCompat.getColor(AppContext.getContext(), color);
    }

    public static void startActivityInNewTask(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
