/*
 * Contract for injecting dependencies into a MILLI_VendorAccountTransactionActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_VendorAccountTransactionActivity;

public interface VendorAccountTransactionInjector {
    void inject(MILLI_VendorAccountTransactionActivity vendorAccountTransactionActivity);
}
