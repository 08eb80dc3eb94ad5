/*
 * Builds report requests from filter values held in fields. Setters fill the filters, and each
 * load method copies the ones it needs onto the ReportQuery, shows progress and starts one call on
 * the io scheduler, with results arriving on the main thread. Every response first goes through
 * handleErrorResponse, which can end handling with a message. Otherwise the body is routed by
 * which filters are set, so deviceIds and groupIds choose among three view methods for most report
 * types. Only the latest request is kept for cancelRequest, and clearFilters resets the filters
 * without touching the ReportQuery.
 */
package app.presenter;

import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import app.api.request.ReportQuery;

import app.presenter2.ApiCallback;

import io.reactivex.disposables.Disposable;
import java.util.List;

import view.ReportView;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportPresenter {

    /**
     * Receives the filters through its setters right before each load call.
     */
    private final ReportQuery api;
    private ReportView view;
    /**
     * Holds only the most recent load. Starting a new one replaces the reference without disposing
     * the earlier request.
     */
    private Disposable subscription;

    /**
     * Device filter. When null or empty, each three-way report routes its result to its first view
     * method.
     */
    private List<Long> deviceIds;
    /**
     * Sent to the query as user ids. It decides routing only when deviceIds is non-empty: empty
     * picks the second view method and non-empty picks the third.
     */
    private List<Long> groupIds;
    /**
     * Only loadEvents uses it, sending it as the event types.
     */
    private List<String> columns;
    private String startDate;
    private String endDate;
    /**
     * Sent by loadAcDuration, loadDeviceReport, loadIgnitionReport, loadOnlineOfflineReport,
     * loadSummaries, loadUsersAndDevices and loadUsers. The event, position, track, stop and trip
     * loads leave it out.
     */
    private String timezone;
    /**
     * Every load method sends this flag through setWithAddress.
     */
    private boolean includeAll;
    /**
     * Only loadSummaries sends it, as setWithSummary.
     */
    private boolean includeInactive;

    /**
     * Every load passes it except loadDeviceReport, loadUsersAndDevices and loadUsers.
     */
    private ReportsConfig config;

    public ReportPresenter(ReportQuery api) {
        this.api = api;
    }

    /**
     * Routing example: with no device ids the list goes to showStopDetails, with devices but no
     * groups to showStopReport, and with both set to showStopReportList. The not-found error is
     * raised after routing, so the view still receives the empty or null list before the error.
     */
    private ApiCallback<Response<List<StopReport>>> createStopObserver() {
        return new ApiCallback<Response<List<StopReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<StopReport>> data) {
                // A true result means handleErrorResponse has already informed the view, so
                // routing and the empty check are skipped.
                if (handleErrorResponse(data)) return;
                List<StopReport> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showStopDetails(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showStopReport(reports);
                } else {
                    view.showStopReportList(reports);
                }
                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Stop data not found in this interval!");
            }
        };
    }

    /**
     * Uses the same three-way routing, in the order showSummaryList, showSummaryDetails,
     * showSummaryReport.
     */
    private ApiCallback<Response<List<SummaryReport>>> createSummaryObserver() {
        return new ApiCallback<Response<List<SummaryReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<SummaryReport>> data) {
                if (handleErrorResponse(data)) return;
                List<SummaryReport> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showSummaryList(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showSummaryDetails(reports);
                } else {
                    view.showSummaryReport(reports);
                }
                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Summary data not found in this interval!");
            }
        };
    }

    /**
     * Three-way routing in the order showTripSummary, showTripReportList, showTripReport, followed
     * by the empty check.
     */
    private ApiCallback<Response<List<TripReport>>> createTripObserver() {
        return new ApiCallback<Response<List<TripReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<TripReport>> data) {
                if (handleErrorResponse(data)) return;
                List<TripReport> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showTripSummary(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showTripReportList(reports);
                } else {
                    view.showTripReport(reports);
                }

                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Trip data not found in this interval!");
            }
        };
    }

    /**
     * Does no filter routing: after the error check the list always goes to showUserDeviceReport,
     * then the empty check runs.
     */
    private ApiCallback<Response<List<UserAndDeviceBaseReport>>> createUserAndDeviceObserver() {
        return new ApiCallback<Response<List<UserAndDeviceBaseReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<UserAndDeviceBaseReport>> data) {
                if (handleErrorResponse(data)) return;
                List<UserAndDeviceBaseReport> reports = data.body();

                view.showUserDeviceReport(reports);

                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("User and Device data not found in this interval!");
            }
        };
    }

    /**
     * Like the user-and-device callback, every non-error reply goes to one view method,
     * showUserReport.
     */
    private ApiCallback<Response<List<UserBasicReport>>> createUserObserver() {
        return new ApiCallback<Response<List<UserBasicReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<UserBasicReport>> data) {
                if (handleErrorResponse(data)) return;
                List<UserBasicReport> reports = data.body();

                view.showUserReport(reports);

                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("User Report data not found in this interval!");
            }
        };
    }

    /**
     * Three-way routing in the order showAcDurationReport, showAcDurationList,
     * showAcDurationDetails.
     */
    private ApiCallback<Response<List<AcDurationReport>>> createAcDurationObserver() {
        return new ApiCallback<Response<List<AcDurationReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<AcDurationReport>> data) {
                if (handleErrorResponse(data)) return;
                List<AcDurationReport> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showAcDurationReport(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showAcDurationList(reports);
                } else {
                    view.showAcDurationDetails(reports);
                }

                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Ac Duration data not found in this interval!");
            }
        };
    }

    /**
     * Serves loadDeviceReport and sends every non-error reply to showDeviceBaseReport without
     * looking at the filters.
     */
    private ApiCallback<Response<List<DeviceBaseReport>>> createDeviceObserver() {
        return new ApiCallback<Response<List<DeviceBaseReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<DeviceBaseReport>> data) {
                if (handleErrorResponse(data)) return;
                List<DeviceBaseReport> reports = data.body();

                view.showDeviceBaseReport(reports);

                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Device Report data not found in this interval!");
            }
        };
    }

    /**
     * Three-way routing in the order showOnlineOfflineReport, showOnlineOfflineList,
     * showOnlineOfflineDetails.
     */
    private ApiCallback<Response<List<DeviceOnlineOfflineDurationReport>>> createOnlineOfflineObserver() {
        return new ApiCallback<Response<List<DeviceOnlineOfflineDurationReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<DeviceOnlineOfflineDurationReport>> data) {
                if (handleErrorResponse(data)) return;
                List<DeviceOnlineOfflineDurationReport> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showOnlineOfflineReport(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showOnlineOfflineList(reports);
                } else {
                    view.showOnlineOfflineDetails(reports);
                }
                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Online/Offline data not found in this interval!");
            }
        };
    }

    /**
     * Three-way routing in the order showEventReport, showEventList, showEvents.
     */
    private ApiCallback<Response<List<Event>>> createEventObserver() {
        return new ApiCallback<Response<List<Event>>>(view) {
            @Override
            public void onSuccessData(Response<List<Event>> data) {
                if (handleErrorResponse(data)) return;
                List<Event> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showEventReport(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showEventList(reports);
                } else {
                    view.showEvents(reports);
                }
                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Event data not found in this interval!");
            }
        };
    }

    /**
     * Three-way routing in the order showIgnitionReport, showIgnitionDetails, showIgnitionList.
     */
    private ApiCallback<Response<List<IgnitionDurationReport>>> createIgnitionObserver() {
        return new ApiCallback<Response<List<IgnitionDurationReport>>>(view) {
            @Override
            public void onSuccessData(Response<List<IgnitionDurationReport>> data) {
                if (handleErrorResponse(data)) return;
                List<IgnitionDurationReport> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showIgnitionReport(reports);
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showIgnitionDetails(reports);
                } else {
                    view.showIgnitionList(reports);
                }
                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("Ignition Duration data not found in this interval!");
            }
        };
    }

    /**
     * Returns true when it has already told the view something and the caller must stop. Examples:
     * 204 shows a report-sent success message and stops. 404 with a non-blank error message shows
     * a warning and stops. 404 with a blank message returns false, and because Retrofit gives a
     * null body for unsuccessful responses, the caller routes null and then shows its not-found
     * error. 200 always returns false.
     */
    private boolean handleErrorResponse(Response<?> response) {
        int code = response.code();
        if (code == 204) {
            view.showMessage("Success", "Report sent successfully.");
            return true;
        } else if (code != 200) {
            String message = ApiCallback.getErrorMessage(response);
            if (EmptyChecks.isNotBlank(message)) {
                view.showWarning("Failure", message);
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by loadPositions and loadTrackPositions, so both show results through the same three
     * view methods, chosen by deviceIds and groupIds.
     */
    private ApiCallback<Response<List<Position>>> createPositionObserver() {
        return new ApiCallback<Response<List<Position>>>(view) {
            @Override
            public void onSuccessData(Response<List<Position>> data) {
                if (handleErrorResponse(data)) return;
                List<Position> reports = data.body();

                if (EmptyChecks.isNullOrEmptyCollection(deviceIds)) {
                    view.showPositionHistory(data.body());
                } else if (EmptyChecks.isNullOrEmptyCollection(groupIds)) {
                    view.showPositionList(data.body());
                } else {
                    view.showPositionReport(data.body());
                }
                if (EmptyChecks.isNullOrEmptyCollection(reports))
                    view.showError("No Position data found in this interval!");
            }
        };
    }

    /* Setters */
    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setIncludeAll(boolean includeAll) {
        this.includeAll = includeAll;
    }

    public void setConfig(ReportsConfig config) {
        this.config = config;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setColumns(List<String> columns) {
        this.columns = columns;
    }

    public void setIncludeInactive(boolean includeInactive) {
        this.includeInactive = includeInactive;
    }

    /* Report API Calls */
    public void attachView(ReportView view) {
        this.view = view;
    }

    public void loadAcDuration(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setTimeZone(timezone);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadAcDurationReports(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createAcDurationObserver());
    }

    /**
     * Like loadUsers and loadUsersAndDevices, it takes userId and a flag as arguments and sends no
     * reports config.
     */
    public void loadDeviceReport(String endpoint, long userId, boolean isDeviceReport) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setTimeZone(timezone);
        api.setWithAddress(includeAll);
        view.showProgress();
        subscription = api.loadDeviceBaseReports(endpoint, userId, isDeviceReport)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createDeviceObserver());
    }

    /**
     * columns go out as event types, and no timezone is sent for this report.
     */
    public void loadEvents(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setEventTypes(columns);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadEvents(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createEventObserver());
    }

    public void loadIgnitionReport(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setTimeZone(timezone);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadIgnitionDurationReports(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createIgnitionObserver());
    }

    public void loadOnlineOfflineReport(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setWithAddress(includeAll);
        api.setTimeZone(timezone);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadOnlineOfflineDurations(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createOnlineOfflineObserver());
    }

    public void loadPositions(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadPositions(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createPositionObserver());
    }

    /**
     * Takes a filename instead of an endpoint, but sets the same filters as loadPositions and
     * shares its callback.
     */
    public void loadTrackPositions(String filename) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadRawPositions(filename)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createPositionObserver());
    }

    public void loadStops(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadStopReports(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createStopObserver());
    }

    /**
     * The only load that sends includeInactive.
     */
    public void loadSummaries(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setTimeZone(timezone);
        api.setWithAddress(includeAll);
        api.setWithSummary(includeInactive);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadSummaryReports(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createSummaryObserver());
    }

    public void loadTrips(String endpoint) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setWithAddress(includeAll);
        api.setReportsConfig(config);
        view.showProgress();
        subscription = api.loadTripReports(endpoint)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createTripObserver());
    }

    /**
     * Sends neither columns, includeInactive nor config, and its callback ignores deviceIds and
     * groupIds when showing the result.
     */
    public void loadUsersAndDevices(String endpoint, long userId, boolean isUserAndDevice) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setTimeZone(timezone);
        api.setWithAddress(includeAll);
        view.showProgress();
        subscription = api.loadUserAndDeviceReports(endpoint, userId, isUserAndDevice).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createUserAndDeviceObserver());
    }

    public void loadUsers(String endpoint, long userId, boolean isUserAndDevice) {
        api.setDeviceIds(deviceIds);
        api.setUserIds(groupIds);
        api.setStartDate(startDate);
        api.setEndDate(endDate);
        api.setTimeZone(timezone);
        api.setWithAddress(includeAll);
        view.showProgress();
        subscription = api.loadUserReports(endpoint, userId, isUserAndDevice).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(createUserObserver());
    }

    /**
     * Disposes only the latest load. Earlier requests whose reference was overwritten are not
     * disposed here. The null and isDisposed checks let it be called before any load or more than
     * once.
     */
    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    /**
     * Resets presenter fields only, leaving the ReportQuery and any running request alone.
     * Afterwards three-way reports route their next reply to their first view method, because
     * deviceIds is null.
     */
    public void clearFilters() {
        deviceIds = null;
        groupIds = null;
        columns = null;

        startDate = null;
        endDate = null;
        timezone = null;

        config = null;
        includeAll = false;
        includeInactive = false;
    }
}
