/*
 * Contract for injecting dependencies into a DeviceShiftActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.DeviceShiftActivity;

public interface DeviceShiftInjector {
    void inject(DeviceShiftActivity deviceShiftActivity);
}
