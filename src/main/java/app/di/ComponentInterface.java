package app.di;

import com.midavio.android.gpstracker.MILLI_DriverCollectionActivity;

/**
 * Injection entry point for the driver list screen.
 */
public interface ComponentInterface {
    void inject(MILLI_DriverCollectionActivity activity);
}
