/*
 * Declares one inject method that takes the vendor account activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_VendorAccountActivity;

public abstract interface VendorAccountComponent2 {
  public abstract void inject(MILLI_VendorAccountActivity activity);
}
