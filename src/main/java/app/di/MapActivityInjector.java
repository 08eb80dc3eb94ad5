/*
 * Declares injection methods for the all-devices map activity and the per-event map activity.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_MapAllDevicesActivity;
import com.midavio.android.gpstracker.MILLI_MapPerEventActivity;

public interface MapActivityInjector {
    void injectMapAllDevicesActivity(MILLI_MapAllDevicesActivity activity);

    void injectMapPerEventActivity(MILLI_MapPerEventActivity activity);

}
