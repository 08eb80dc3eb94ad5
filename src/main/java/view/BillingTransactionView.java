/*
 * View contract that receives VendorBillingSchedulerTransaction entries as one list, alongside the
 * BaseView error, message and progress hooks.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.VendorBillingSchedulerTransaction;

import java.util.List;

public interface BillingTransactionView extends BaseView {
    void showBillingTransactions(List<VendorBillingSchedulerTransaction> vendorBillingSchedulerTransactionList);
}
