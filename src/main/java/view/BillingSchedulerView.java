/*
 * View contract that receives VendorBillingScheduler entries as one list, plus the BaseView hooks.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.VendorBillingScheduler;

import java.util.List;

public interface BillingSchedulerView extends BaseView {
    void showBillingSchedulers(List<VendorBillingScheduler> billingSchedulerList);
}
