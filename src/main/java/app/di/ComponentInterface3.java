package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceShowActivity;

/**
 * Injection entry point for the device view screen.
 */
public interface ComponentInterface3 {
    void inject(MILLI_DeviceShowActivity activity);
}
