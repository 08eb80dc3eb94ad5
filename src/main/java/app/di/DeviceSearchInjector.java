/*
 * Contract for injecting dependencies into a MILLI_DeviceSearchActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceSearchActivity;

public interface DeviceSearchInjector {
    void inject(MILLI_DeviceSearchActivity deviceSearchActivity);
}
