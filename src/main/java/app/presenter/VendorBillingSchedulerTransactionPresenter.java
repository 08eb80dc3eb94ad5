/*
 * Fetches billing scheduler transactions through a VendorBillingSchedulerTransactionListRequest
 * and shows them in a BillingTransactionView. Setters store the user, the date range and the
 * flags. loadTransactions writes these, the schedulerId field and the search text into the
 * repository, shows progress and fetches on an io thread, with results on the main thread. The
 * callback takes the raw retrofit Response: handleErrorResponse consumes a 204 or an error-bearing
 * non-200 code, and the rest go to showBillingTransactions. reset zeroes the fields and the
 * repository filters in one step.
 */
package app.presenter;

import app.api.request.VendorBillingSchedulerTransactionListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorBillingSchedulerTransaction;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import io.reactivex.disposables.Disposable;
import view.BillingTransactionView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * setView must run before loadTransactions, because the callback and showProgress both read this
 * field.
 */
public class VendorBillingSchedulerTransactionPresenter {

    private BillingTransactionView view;
    private VendorBillingSchedulerTransactionListRequest repository;
    private Disposable subscription;


    private boolean selectAll;
    private boolean includeInactive;
    private User user;
    private Device device;
    private org.joda.time.DateTime startDate;
    private org.joda.time.DateTime endDate;
    private long schedulerId;


    public VendorBillingSchedulerTransactionPresenter(VendorBillingSchedulerTransactionListRequest requestRepository) {
        repository = requestRepository;
    }

    /**
     * For example, a 200 with an empty list still reaches showBillingTransactions and then
     * triggers the no-data error; a null body behaves the same.
     */
    private ApiCallback<retrofit2.Response<List<VendorBillingSchedulerTransaction>>> createTransactionsObserver() {
        return new ApiCallback<retrofit2.Response<List<VendorBillingSchedulerTransaction>>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<List<VendorBillingSchedulerTransaction>> data) {
                if (handleErrorResponse(data)) {return;}
                List<VendorBillingSchedulerTransaction> leadTransactions = data.body();
                view.showBillingTransactions(leadTransactions);
                if (EmptyChecks.isNullOrEmptyCollection(leadTransactions)) {
                    view.showError("No Point Transaction data found!");
                }
            }
        };
    }

    /**
     * A 204 shows a success message and returns true. A code other than 200 returns true only when
     * its error text is not blank. For example, a 403 with a blank message returns false, so the
     * caller shows the body.
     */
    private boolean handleErrorResponse(retrofit2.Response<List<VendorBillingSchedulerTransaction>> data) {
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

    public void setView(BillingTransactionView view) {
        this.view = view;
    }

    public void loadTransactions(String searchRequest) {
        // The user's id is what goes to setSchedulerId; without a user, the repository keeps its
        // previous value, which is 0 after reset.
        if (user != null) {
            repository.setSchedulerId(user.getId());
        }
        repository.setAscending(selectAll);
        repository.setDateRange(startDate, endDate);
        repository.setPaged(includeInactive);
        // setPageSize receives the schedulerId field, which reset sets to 0.
        repository.setPageSize(schedulerId);
        repository.setQuery(searchRequest);

        view.showProgress();
        // Overwrites subscription without disposing the previous one, so cancelRequest stops only
        // this latest request.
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
     * Sends the cleared values to the repository at once, so a load after reset has no date,
     * scheduler or paging filters until the setters run again.
     */
    public void reset() {
        user = null;
        device = null;
        startDate = null;
        endDate=null;
        selectAll = false;
        includeInactive = false;
        schedulerId = 0;
        repository.setSchedulerId(0);
        repository.setAscending(selectAll);
        repository.setDateRange(startDate, endDate);
        repository.setPaged(includeInactive);
        repository.setPageSize(schedulerId);
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setStartDate(org.joda.time.DateTime startDate) {
        this.startDate=startDate;
    }

    /**
     * Read at the next loadTransactions, where it becomes the repository's paged flag.
     */
    public void setIncludeInactive(boolean includeInactive) {
        this.includeInactive = includeInactive;
    }
    public void setEndDate(org.joda.time.DateTime endDate) {
        this.endDate=endDate;
    }


    public void setUser(User user) {
        this.user = user;
    }
}
