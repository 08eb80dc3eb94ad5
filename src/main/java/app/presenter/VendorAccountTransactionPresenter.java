/*
 * Fetches vendor account transactions through a VendorAccountTransactionListRequest and shows them
 * in a VendorTransactionView. The setters only store filter values. loadTransactions copies them
 * into the repository together with the search text, shows progress and subscribes on an io
 * thread, with results on the main thread. The callback receives the raw retrofit Response and
 * lets handleErrorResponse deal with status codes. Otherwise it shows the body, plus an error
 * message when the body is empty. reset clears both the stored filters and the repository's copy
 * of them.
 */
package app.presenter;

import app.api.request.VendorAccountTransactionListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.ACCOUNT_TRANSACTION_TYPE;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransaction;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import io.reactivex.disposables.Disposable;
import view.VendorTransactionView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>VendorAccountTransactionPresenter</class> connects the VendorAccountTransactionListRequest repository and the
 * VendorTransactionView items using RxJava Observables.
 *
 */
public class VendorAccountTransactionPresenter {

    /**
     * setView must run before loadTransactions, because each load builds its callback from this
     * field and calls showProgress on it.
     */
    private VendorTransactionView view;
    private VendorAccountTransactionListRequest repository;
    private Disposable subscription;

    private boolean selectAll;
    private boolean exportMode;

    private ACCOUNT_TRANSACTION_TYPE transactionType;
    private User user;
    private Device device;
    private org.joda.time.DateTime startDate;
    private org.joda.time.DateTime endDate;


    public VendorAccountTransactionPresenter(VendorAccountTransactionListRequest requestRepository) {
        repository = requestRepository;
    }

    /**
     * For example, a 200 with an empty list still calls showVendorTransactions with it, then shows
     * the no-data error; a null body takes the same path.
     */
    private ApiCallback<retrofit2.Response<List<VendorAccountTransaction>>> createTransactionsObserver() {
        return new ApiCallback<retrofit2.Response<List<VendorAccountTransaction>>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<List<VendorAccountTransaction>> data) {
                if (handleErrorResponse(data)) {return;}
                List<VendorAccountTransaction> leadTransactions = data.body();
                view.showVendorTransactions(leadTransactions);
                if (EmptyChecks.isNullOrEmptyCollection(leadTransactions)) {
                    view.showError("No Point Transaction data found!");
                }
            }
        };
    }

    /**
     * Returns true when the response is fully handled: a 204 shows a success message, and a code
     * other than 200 with non-blank error text shows a warning. A non-200 code with blank error
     * text returns false, so the caller goes on to show the body.
     */
    private boolean handleErrorResponse(retrofit2.Response<List<VendorAccountTransaction>> data) {
        int statusCode  = data.code();
        if (statusCode == 204) {
            view.showMessage("Success", "Report sent successfully.");
            return true;
        }
        else if (statusCode != 200) {
            String errorMessage = ApiCallback.getErrorMessage(data);
            if (EmptyChecks.isNotBlank(errorMessage)) {
                view.showWarning("Failure", errorMessage);
                return true;
            }
        }
        return false;
    }

    public void setView(VendorTransactionView view) {
        this.view = view;
    }

    public void loadTransactions(String searchRequest) {
        // Without a user, the account id keeps its earlier repository value, which is 0 after
        // reset.
        if (user != null) {
            repository.setAccountId(user.getId());
        }
        // selectAll is passed as the ascending flag, and exportMode is passed as the paged flag
        // further down.
        repository.setAscending(selectAll);
        repository.setDateRange(startDate, endDate);
        repository.setPaged(exportMode);
        repository.setTransactionType(transactionType);
        // The query is set on every load, so reset has no need to clear it.
        repository.setQuery(searchRequest);

        view.showProgress();
        // Replaces subscription without disposing the previous one; cancelRequest stops only this
        // latest request.
        subscription = repository.fetchTransactions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createTransactionsObserver());
    }

    public Device getDevice() {
        return device;
    }

    public User getUser() {
        return user;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Nulls the dates and transaction type and sends the cleared values to the repository, so the
     * next load starts unfiltered unless setters run again.
     */
    public void reset() {
        user = null;
        device = null;
        startDate = null;
        endDate=null;
        selectAll = false;
        exportMode = false;
        transactionType = null;
        repository.setAccountId(0);
        repository.setAscending(selectAll);
        repository.setDateRange(startDate, endDate);
        repository.setPaged(exportMode);
        repository.setTransactionType(transactionType);
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setStartDate(org.joda.time.DateTime startDate) {
        this.startDate=startDate;
    }

    /**
     * Takes effect at the next loadTransactions, where it becomes the repository's paged flag.
     */
    public void setExportMode(boolean exportMode) {
        this.exportMode = exportMode;
    }
    public void setEndDate(org.joda.time.DateTime endDate) {
        this.endDate=endDate;
    }


    public void setUser(User user) {
        this.user = user;
    }
}
