/*
 * Contract for injecting dependencies into a MILLI_VendorBillingSchedulerTransactionActivity
 * instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerTransactionActivity;

public interface VendorBillingSchedulerTransactionInjector {
    void inject(MILLI_VendorBillingSchedulerTransactionActivity vendorBillingSchedulerTransactionActivity);
}
