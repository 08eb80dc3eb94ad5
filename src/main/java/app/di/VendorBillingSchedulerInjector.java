/*
 * Contract for injecting dependencies into a MILLI_VendorBillingSchedulerActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerActivity;

public interface VendorBillingSchedulerInjector {
    void inject(MILLI_VendorBillingSchedulerActivity vendorBillingSchedulerActivity);
}
