/*
 * Declares two separately named inject methods, one for the state-wise collection activity and one
 * for the device collection activity, both returning nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DeviceCollectionActivity;
import com.midavio.android.gpstracker.MILLI_DeviceStateWiseCollectionActivity;

public abstract interface DeviceCollectionComponent2 {
  public abstract void injectStateWiseCollection(MILLI_DeviceStateWiseCollectionActivity activity);

  public abstract void injectDeviceCollection(MILLI_DeviceCollectionActivity activity);
}
