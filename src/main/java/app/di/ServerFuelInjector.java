/*
 * Declares injection entry points for the server activity and the fuel calculation activity.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_FuelCalculationActivity;
import com.midavio.android.gpstracker.MILLI_ServerActivity;

public interface ServerFuelInjector {

    void injectServerActivity(MILLI_ServerActivity instance);
    void injectFuelCalculationActivity(MILLI_FuelCalculationActivity instance);
}
