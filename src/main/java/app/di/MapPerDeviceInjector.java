/*
 * Declares the single inject method for MILLI_MapPerDeviceActivity.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_MapPerDeviceActivity;

public interface MapPerDeviceInjector {

    void inject(MILLI_MapPerDeviceActivity mapPerDeviceActivity);
}
