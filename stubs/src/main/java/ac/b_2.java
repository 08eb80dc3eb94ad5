/*
 * Makes the locale the JVM default and the locale of the application's resources at once, then of
 * each activity's resources when that activity is created; nothing is stored, and later
 * configuration changes are not reapplied.
 */
package ac;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Stand-in (library not served) for Lingver, under the renamed name the code uses: j(application,
 * locale) makes the locale the default and the locale of the application's and of every
 * activity's resources.
 */
public final class b_2 {
    private final Locale locale;

    private b_2(Locale locale) {
        this.locale = locale;
    }

    /** init(application, locale) */
    public static b_2 j(Application application, Locale locale) {
        b_2 lingver = new b_2(locale);
        Locale.setDefault(locale);
        lingver.apply(application.getResources());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity.getResources());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return lingver;
    }

    @SuppressWarnings("deprecation")
    private void apply(Resources resources) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
