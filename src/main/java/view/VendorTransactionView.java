/*
 * View contract that receives VendorAccountTransaction entries as one list, on top of the BaseView
 * hooks.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.VendorAccountTransaction;

import java.util.List;

public interface VendorTransactionView extends BaseView {
    void showVendorTransactions(List<VendorAccountTransaction> presenterVendorList);
}
