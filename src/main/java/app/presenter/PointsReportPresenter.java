/*
 * Builds a points transaction report query on a PointsTransactionListRequest and shows the result
 * on a PointsView, or confirms the report when it was sent instead of returned. The setters store
 * the user, date range, detail and email flags and the filter lists. loadReport copies them into
 * the request, disposes any earlier fetch, and starts a new one on the io scheduler with results
 * on the Android main thread. handleResponseStatus decides from the HTTP status whether the body
 * is shown at all. The success callback then picks the view method from user, device and detailed.
 */
package app.presenter;

import app.api.request.PointsTransactionListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.PointsTransaction;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import io.reactivex.disposables.Disposable;
import view.PointsView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PointsReportPresenter {
    private Disposable subscription;
    private PointsView view;
    private PointsTransactionListRequest repository;
    private User user;
    private Device device;
    private org.joda.time.DateTime fromDate;
    private org.joda.time.DateTime toDate;
    private boolean detailed;
    private boolean emailReport;
    private List<String> selectedTags;
    private List<String> selectedGroups;

    /**
     * When the status allows it: with a user, detailed picks showPointsSummary and otherwise
     * showPointsTransactions; with only a device it is showPointsHistory, and with neither it is
     * showPointsBalance. The data reaches the view first and the empty-data error follows, so a
     * null or empty body still goes to one of the show methods.
     */
    private ApiCallback<retrofit2.Response<List<PointsTransaction>>> transactionsObserver() {
        return new ApiCallback<retrofit2.Response<List<PointsTransaction>>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<List<PointsTransaction>> apiResponse) {
                if(!handleResponseStatus(apiResponse)) {
                    List<PointsTransaction> data = apiResponse.body();
                    if(user != null) {
                        if(detailed) {
                            view.showPointsSummary(data);
                        } else {
                            view.showPointsTransactions(data);
                        }
                    } else if(device != null) {
                        view.showPointsHistory(data);
                    } else {
                        view.showPointsBalance(data);
                    }
                    if(EmptyChecks.isNullOrEmptyCollection(data)) {
                        view.showError("No Point Transaction data found!");
                    }
                }
            }

        };
    }

    // Returns true when the response has been handled and no data should be shown
    private boolean handleResponseStatus(retrofit2.Response apiResponse) {
        int statusCode = apiResponse.code();
        // A 204 is reported with the sent message and stops the data from being shown.
        if(statusCode == 204) {
            view.showMessage("Success","Report sent successfully.");
            return true;
        } else if(statusCode == 200) {
            return false;
        } else {
            String errorMessage = ApiCallback.getErrorMessage(apiResponse);
            if(EmptyChecks.isNotBlank(errorMessage)) {
                view.showWarning("Failure", errorMessage);
                return true;
            }
            return false;
        }
    }


    public PointsReportPresenter(PointsTransactionListRequest repository) {
        this.repository = repository;
    }

    public void setView(PointsView view) {
        this.view = view;
    }

    /**
     * deviceUid is written as the request's query on every call, including null. The user and
     * device ids are written only when set, so after reset they stay 0.
     */
    public void loadReport(String deviceUid) {
        if(user != null) {
            repository.setFromId(user.getId());
        }
        if(device != null) {
            repository.setDeviceId(device.getId());
        }
        repository.setPaged(detailed);
        repository.setDateRange(fromDate,toDate);
        // The emailReport flag is passed as the include-hidden option.
        repository.setIncludeHidden(emailReport);
        repository.setStatusFilters(selectedGroups);
        repository.setTypeFilters(selectedTags);
        repository.setQuery(deviceUid);
        view.hideProgress();
        // Disposing the previous fetch here means only the latest report's result reaches the
        // callback.
        unsubscribe();
        subscription = repository.fetchPointsTransactions()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(transactionsObserver());
    }

    public Device getDevice() {
        return device;
    }

    public List<String> getSelectedGroups() {
        return selectedGroups;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public User getUser() {
        return user;
    }

    public boolean isDetailed() {
        return detailed;
    }

    public void unsubscribe() {
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * The query set from deviceUid in loadReport is not cleared here, and a fetch in flight is not
     * disposed.
     */
    public void reset() {
        user = null;
        device = null;
        fromDate = null;
        toDate = null;
        detailed = false;
        emailReport = false;
        selectedGroups = null;
        selectedTags = null;
        repository.setFromId(0);
        repository.setDeviceId(0);
        repository.setPaged(detailed);
        repository.setDateRange(fromDate,toDate);
        repository.setIncludeHidden(emailReport);
        repository.setStatusFilters(selectedGroups);
        repository.setTypeFilters(selectedTags);
    }

    public void setDetailed(boolean detailed) {
        this.detailed = detailed;
    }

    public void setFromDate(org.joda.time.DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setEmailReport(boolean emailReport) {
        this.emailReport = emailReport;
    }

    public void setToDate(org.joda.time.DateTime toDate) {
        this.toDate = toDate;
    }

    public void setSelectedGroups(List<String> selectedGroups) {
        this.selectedGroups = selectedGroups;
    }

    public void setSelectedTags(List<String> selectedTags) {
        this.selectedTags = selectedTags;
    }

    /**
     * Stores the user without calling reset, so dates, flags and filters set earlier are kept.
     */
    public void setUser(User user) {
        this.user = user;
    }
}
