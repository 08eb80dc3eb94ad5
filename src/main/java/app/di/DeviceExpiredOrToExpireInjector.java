/*
 * Contract for injecting dependencies into a MILLI_DeviceExpiredOrToExpireActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceExpiredOrToExpireActivity;

public interface DeviceExpiredOrToExpireInjector {
    void inject(MILLI_DeviceExpiredOrToExpireActivity deviceExpiredActivity);
}
