/*
 * Declares one inject method that takes the device generic updates activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceGenericUpdatesActivity;

public abstract interface DeviceGenericUpdatesComponent2 {
  public abstract void inject(MILLI_DeviceGenericUpdatesActivity activity);
}
