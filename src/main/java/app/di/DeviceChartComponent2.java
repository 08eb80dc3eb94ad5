/*
 * Declares one inject method that takes the device chart activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceChartActivity;

public abstract interface DeviceChartComponent2 {
  public abstract void inject(MILLI_DeviceChartActivity activity);
}
