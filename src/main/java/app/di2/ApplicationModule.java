/*
 * Holds one tracker application instance, given at construction, and hands it out under two types.
 */
package app.di2;

import android.app.Application;

import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;

public class ApplicationModule {
    private final MILLI_GPSTrackerApplication application;

    public ApplicationModule(MILLI_GPSTrackerApplication application) {
        this.application = application;
    }

    /**
     * Both provide methods return the same stored object, so code asking for Application and code
     * asking for the tracker application get one shared instance.
     */
    public Application provideApplication() {
        return application;
    }

    public MILLI_GPSTrackerApplication provideTrackerApplication() {
        return application;
    }
}
