/*
 * Declares one inject method that takes the device check API activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceCheckAPIActivity;

public abstract interface DeviceCheckApiComponent2 {
  public abstract void inject(MILLI_DeviceCheckAPIActivity activity);
}
