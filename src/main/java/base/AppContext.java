package base;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application context for code that has no Context of its own. The application sets
 * it with init(Context) when it starts.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    public static void init(Context context) {
        AppContext.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
