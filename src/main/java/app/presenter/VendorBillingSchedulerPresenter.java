/*
 * Fetches a vendor's billing schedulers through a VendorBillingSchedulerListRequest and shows them
 * in a BillingSchedulerView. Setters store the user, dates and flags. loadSchedulers copies the
 * vendor id, status, date range, paged flag and search text into the repository, shows progress
 * and fetches on an io thread, with results on the main thread. The callback gets the raw retrofit
 * Response: handleErrorResponse consumes 204 and non-200 codes that carry an error, and other
 * responses show the body. reset clears the fields and the repository filters together.
 */
package app.presenter;

import app.api.request.VendorBillingSchedulerListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.TRANSACTION_STATUS;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorBillingScheduler;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import io.reactivex.disposables.Disposable;
import view.BillingSchedulerView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VendorBillingSchedulerPresenter {

    /**
     * setView must run before loadSchedulers, because the callback and showProgress both read this
     * field.
     */
    private BillingSchedulerView view;
    private VendorBillingSchedulerListRequest repository;
    private Disposable subscription;

    private boolean selectAll;
    private boolean includeInactive;
    private User user;
    private Device device;
    private org.joda.time.DateTime startDate;
    private org.joda.time.DateTime endDate;
    private TRANSACTION_STATUS status;

    public VendorBillingSchedulerPresenter(VendorBillingSchedulerListRequest requestRepository) {
        repository = requestRepository;
    }

    /**
     * For example, a 200 with an empty or null list still reaches showBillingSchedulers, then the
     * no-data error appears.
     */
    private ApiCallback<retrofit2.Response<List<VendorBillingScheduler>>> createSchedulerObserver() {
        return new ApiCallback<retrofit2.Response<List<VendorBillingScheduler>>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<List<VendorBillingScheduler>> data) {
                if (handleErrorResponse(data)) {return;}
                List<VendorBillingScheduler> leadTransactions = data.body();
                view.showBillingSchedulers(leadTransactions);
                if (EmptyChecks.isNullOrEmptyCollection(leadTransactions)) {
                    view.showError("No Point Transaction data found!");
                }
            }
        };
    }

    /**
     * True means the response is already shown: a 204 as a success message, or any code other than
     * 200 with non-blank error text as a warning. For example, a 500 with an empty error body
     * returns false and falls through to the body.
     */
    private boolean handleErrorResponse(retrofit2.Response<List<VendorBillingScheduler>> data) {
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

    public void setView(BillingSchedulerView view) {
        this.view = view;
    }

    public void loadSchedulers(String searchRequest) {
        // Without a user, the vendor id stays at whatever the repository last had, which is 0
        // after reset.
        if (user != null) {
            repository.setVendorId(user.getId());
        }
        repository.setStatus(status);
        repository.setDateRange(startDate, endDate);
        // includeInactive is what reaches the repository as the paged flag.
        repository.setPaged(includeInactive);
        repository.setQuery(searchRequest);

        view.showProgress();
        // Overwrites subscription without disposing the older one, so cancelRequest stops only the
        // latest fetch.
        subscription = repository.fetchSchedulers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createSchedulerObserver());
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
     * Clears status and dates to null and sends those nulls to the repository, so the next load is
     * unfiltered unless the setters run again; the query is set on every load instead.
     */
    public void reset() {
        user = null;
        device = null;
        startDate = null;
        endDate=null;
        selectAll = false;
        includeInactive = false;
        status = null;
        repository.setVendorId(0);
        repository.setStatus(status);
        repository.setDateRange(startDate, endDate);
        repository.setPaged(includeInactive);
    }

    /**
     * Only stored and returned by isSelectAll; loadSchedulers does not send it to the repository.
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setStartDate(org.joda.time.DateTime startDate) {
        this.startDate=startDate;
    }

    /**
     * Read at the next loadSchedulers as the paged flag.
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
