/*
 * Contract for injecting dependencies into a MILLI_DeviceFuelCalculationActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceFuelCalculationActivity;

public interface DeviceFuelCalculationInjector {
    void inject(MILLI_DeviceFuelCalculationActivity deviceFuelCalculationActivity);
}
