/*
 * Holds report filter settings and passes them, with a URL the caller supplies, to the matching
 * TrackingApi report endpoint. The settings are devices, users, date range, time zone, address
 * flag, event types, summary flag and report config. Callers fill the fields through the setters
 * and then call one load method. Each load method reads the fields when it is called, so a later
 * setter call affects only later loads. Fields never set are passed as null, or as false for the
 * two flags. Each load returns the raw Retrofit Response, which leaves status checks to the
 * subscriber.
 */
package app.api.request;

import app.presenter2.TrackingApi;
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
import io.reactivex.Observable;
import retrofit2.Response;

import java.util.List;

public class ReportQuery {

    private TrackingApi api;
    /**
     * The list-style reports use the device and user filters, but the three reportId based loads
     * ignore them.
     */
    private List<Long> deviceIds;
    private List<Long> userIds;
    private String startDate;
    private String endDate;
    /**
     * Read only by the AC, ignition, summary and online/offline loads.
     */
    private String timeZone;
    private boolean withAddress;
    /**
     * Passed to every load except loadEvents and the three reportId based loads.
     */
    private ReportsConfig reportsConfig;
    /**
     * Used only by loadSummaryReports.
     */
    private boolean withSummary;

    /**
     * Used only by loadEvents.
     */
    private List<String> eventTypes;

    public ReportQuery(TrackingApi api) {
        this.api = api;
    }

    /**
     * Takes only withAddress and the date range from this object; reportId and forAllDevices come
     * from the caller.
     */
    public Observable<Response<List<DeviceBaseReport>>> loadDeviceBaseReports(String url,
                                                                  long reportId, boolean forAllDevices){
        return api.getDeviceBaseReport(url, reportId, withAddress, forAllDevices, startDate, endDate);
    }

    public Observable<Response<List<AcDurationReport>>> loadAcDurationReports(String url){
        return api.getAcDurationReport(url, deviceIds, userIds, withAddress, startDate, endDate, timeZone, reportsConfig);
    }

    public Observable<Response<List<Event>>> loadEvents(String url){
        return api.getEvents(url, deviceIds, userIds, eventTypes, withAddress, startDate, endDate);
    }

    public Observable<Response<List<IgnitionDurationReport>>> loadIgnitionDurationReports(String url){
        return api.getIgnitionDurationReport(url, deviceIds, userIds, withAddress, startDate, endDate, timeZone, reportsConfig);
    }

    public Observable<Response<List<Position>>> loadPositions(String url){
        return api.getPositionsReport(url, deviceIds, userIds, withAddress, startDate, endDate, reportsConfig);
    }

    /**
     * Same arguments as loadPositions, sent to a different endpoint, getPositionsReportBulk.
     */
    public Observable<Response<List<Position>>> loadRawPositions(String url){
        return api.getPositionsReportBulk(url, deviceIds, userIds, withAddress, startDate, endDate, reportsConfig);
    }

    public Observable<Response<List<StopReport>>> loadStopReports(String url){
        return api.getStopReport(url, deviceIds, userIds, withAddress, startDate, endDate, reportsConfig);
    }

    public Observable<Response<List<SummaryReport>>> loadSummaryReports(String url) {
        return api.getSummaryReport(url, deviceIds, userIds, withAddress, startDate, endDate, timeZone, withSummary, reportsConfig);
    }

    public Observable<Response<List<TripReport>>> loadTripReports(String url){
        return api.getTripReport(url, deviceIds, userIds, withAddress, startDate, endDate, reportsConfig);
    }

    public Observable<Response<List<DeviceOnlineOfflineDurationReport>>> loadOnlineOfflineDurations(String url) {
        return api.getDeviceOfflineReport(url, deviceIds, userIds, withAddress, startDate, endDate, timeZone, reportsConfig);
    }

    // ============================================= <-- SETTERS --> =============================================

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * Date strings are passed on as given, with no parsing or format check here and no check that
     * startDate comes before endDate.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public void setWithAddress(boolean withAddress) {
        this.withAddress = withAddress;
    }

    public void setReportsConfig(ReportsConfig reportsConfig) {
        this.reportsConfig = reportsConfig;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEventTypes(List<String> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public void setWithSummary(boolean withSummary) {
        this.withSummary = withSummary;
    }

    /**
     * Like loadDeviceBaseReports, it takes reportId and showAll from the caller and adds only
     * withAddress and the date range.
     */
    public Observable<Response<List<UserAndDeviceBaseReport>>> loadUserAndDeviceReports(String url,
                                                                            long reportId, boolean showAll) {
        return api.getUserAndDeviceReport(url, reportId, withAddress, showAll, startDate, endDate);
    }

    public Observable<Response<List<UserBasicReport>>> loadUserReports(String url,
                                                           long reportId, boolean showAll) {
        // Same argument layout as loadUserAndDeviceReports, sent to a different endpoint.
        return api.getUserBasicReport(url, reportId, withAddress, showAll, startDate, endDate);
    }
}
