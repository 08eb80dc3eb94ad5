/*
 * Declares one inject method that takes the device activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceActivity;

public abstract interface DeviceComponent2 {
  public abstract void inject(MILLI_DeviceActivity activity);
}
