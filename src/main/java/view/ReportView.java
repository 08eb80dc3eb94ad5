/*
 * View contract for report results: each callback hands the view a list of one report model. Most
 * models arrive through three callbacks each, so the method name, not the element type, separates
 * those cases. Nothing in the interface ties the calls together or fixes their order, so an
 * implementer must accept any callback at any time.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;

import java.util.List;

/**
 * Report view interface for displaying report data.
 */
public interface ReportView extends BaseView {
    /**
     * This is one of three report types with a single callback here; the other two are
     * showUserDeviceReport and showUserReport.
     */
    void showDeviceBaseReport(List<DeviceBaseReport> sentList);
    /**
     * Event rows arrive through three callbacks: this one, showEventReport and showEventList.
     */
    void showEvents(List<Event> eventList);
    void showEventReport(List<Event> eventList);
    /**
     * StopReport rows also arrive through showStopReportList and showStopDetails.
     */
    void showStopReport(List<StopReport> garbage);
    /**
     * Position rows also come through showPositionList and showPositionHistory.
     */
    void showPositionReport(List<Position> positionList);
    /**
     * SummaryReport rows also come through showSummaryList and showSummaryDetails.
     */
    void showSummaryReport(List<SummaryReport> summaryReportList);
    /**
     * TripReport rows also arrive through showTripReportList and showTripSummary.
     */
    void showTripReport(List<TripReport> tripReportList);
    /**
     * IgnitionDurationReport rows also arrive through showIgnitionList and showIgnitionDetails.
     */
    void showIgnitionReport(List<IgnitionDurationReport> ign);
    void showTripReportList(List<TripReport> tripReports);
    void showTripSummary(List<TripReport> tripReportList);
    /**
     * AcDurationReport rows also arrive through showAcDurationList and showAcDurationDetails.
     */
    void showAcDurationReport(List<AcDurationReport> acDuration);
    void showStopReportList(List<StopReport> stopReports);
    void showAcDurationList(List<AcDurationReport> acDurationReports);
    void showUserDeviceReport(List<UserAndDeviceBaseReport> report);
    /**
     * DeviceOnlineOfflineDurationReport rows also arrive through showOnlineOfflineList and
     * showOnlineOfflineDetails.
     */
    void showOnlineOfflineReport(List<DeviceOnlineOfflineDurationReport> onlineOffline);
    void showSummaryList(List<SummaryReport> summaryReports);
    void showSummaryDetails(List<SummaryReport> userDeviceReportList);
    void showStopDetails(List<StopReport> stopReport);
    void showOnlineOfflineList(List<DeviceOnlineOfflineDurationReport> deviceReports);
    void showAcDurationDetails(List<AcDurationReport> deviceReport);
    void showIgnitionList(List<IgnitionDurationReport> userDeviceReportList);
    void showEventList(List<Event> vendorReportList);
    void showOnlineOfflineDetails(List<DeviceOnlineOfflineDurationReport> deviceReport);
    void showPositionList(List<Position> positions);
    void showUserReport(List<UserBasicReport> userReportList);
    void showPositionHistory(List<Position> positionList);
    void showIgnitionDetails(List<IgnitionDurationReport> userDeviceReportList);
}
