/*
 * After reading the device from the intent, the screen lets a DateIntervalPicker offer intervals
 * in the user's time zone; each chosen interval, or a custom one handed back through
 * onActivityResult, resets the report presenter's filters to this device and that range and asks
 * for its positions. Whichever of the three position callbacks answers, the chart is redrawn with
 * speed in the user's unit against the time since the first fix, and the other ReportView
 * callbacks are left empty. Stopping the screen cancels the pending request.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DateFormatter;
import com.midavio.android.gpstracker.utils.DateIntervalPicker;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.TimeAxisValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.di.AppComponent;
import app.di.DeviceChartComponent;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import view.ReportView;

/**
 * Speed chart of the device passed as "data" (Device JSON, device menu "Charts") over a chosen
 * interval: the positions of the position report (GET reports/positions), speed in the user's unit
 * against the time of day.
 */
public class MILLI_DeviceChartActivity extends UtilActivity implements ReportView {
    /**
     * Read only after the component's inject call in onCreate.
     */
    public AppStates appStates;
    public com.google.gson.Gson jsonMapper;
    public DeviceSearchPresenter deviceSearchPresenter;
    public PlaybackMapPresenter playbackMapPresenter;
    public ReportPresenter reportPresenter;
    public GroupListPresenter groupListPresenter;
    public User user;

    Toolbar toolbar;
    MaterialSpinner timeMaterialSpinner;
    LineChart speedChart;

    /**
     * Parsed from the intent in onCreate; every load reads its id.
     */
    private Device device;

    /**
     * clearFilters runs first so nothing from an earlier query carries over; the range ends are
     * formatted by DateFormatter and the report is asked for as JSON.
     */
    private void loadPositions(CustomDateTimeInterval interval) {
        reportPresenter.clearFilters();
        // singletonList limits the report to this one device.
        reportPresenter.setDeviceIds(Collections.singletonList(device.getId()));
        reportPresenter.setStartDate(DateFormatter.format(interval.getFrom()));
        reportPresenter.setEndDate(DateFormatter.format(interval.getTo()));
        reportPresenter.setIncludeAll(false);
        reportPresenter.loadPositions("application/json");
    }

    /** x is the offset from the first fix in milliseconds, which the axis formats as HH:mm. */
    private void showSpeedChart(List<Position> positions) {
        // Clearing first means an empty or null result leaves a blank chart rather than the
        // previous interval's line.
        speedChart.clear();
        if (EmptyChecks.isNullOrEmptyCollection(positions)) {
            return;
        }
        // Times become offsets from the first position, so the list is read in the order it
        // arrives: fixes at 10:00:00 and 10:05:00 give x values 0 and 300000. Epoch milliseconds
        // near 1.7e12 stored as a float would round to steps of 131072 ms, about two minutes,
        // while offsets within a day stay within 8 ms.
        long baseTime = positions.get(0).getFixTime().getMillis();
        List<Entry> entries = new ArrayList<>();
        for (Position position : positions) {
            // Each speed is converted with the same user settings that name the unit in the data
            // set label.
            entries.add(new Entry((float) (position.getFixTime().getMillis() - baseTime),
                    (float) FormatUtils.convertSpeedForUser(user, position.getSpeed())));
        }
        // A new formatter is set on every redraw because baseTime changes with each result.
        speedChart.getXAxis().setValueFormatter(new TimeAxisValueFormatter(baseTime));
        speedChart.setData(new LineData(new LineDataSet(entries, "Speed (" + FormatUtils.getSpeedUnit(user) + ")")));
        // invalidate makes the chart draw the new data at once.
        speedChart.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_device_chart);
        toolbar = findViewById(R.id.toolbar);
        timeMaterialSpinner = findViewById(R.id.timeMaterialSpinner);
        speedChart = findViewById(R.id.speedChart);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceChartComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, user);

        // Must run before the picker is built: the picker's first selection calls loadPositions,
        // which reads device.getId().
        device = getExtraObject(jsonMapper, Device.class);
        setupToolbar(toolbar, "Charts", device.getName(), Boolean.TRUE);
        // Attached before the picker as well, since its first selection already starts a request.
        reportPresenter.attachView(this);
        // Today is selected at once, which loads the first chart.
        new DateIntervalPicker(timeMaterialSpinner, new DateIntervalPicker.DateIntervalListener() {
            @Override
            public void onIntervalSelected(CustomDateTimeInterval interval) {
                loadPositions(interval);
            }

            @Override
            public void onCustomIntervalSelected() {
                showIntervalPicker();
            }
        }, FormatUtils.getUserTimeZone(user), false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loadPositions is passed as the callback, so a range handed back here loads the same way
        // as a spinner choice.
        handleDateTimeResult(requestCode, resultCode, data, this::loadPositions);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a position request still pending when the screen stops.
        reportPresenter.cancelRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ------------------------------------------------------------------ ReportView

    @Override
    public void showPositionList(List<Position> positions) {
        // The presenter may answer positions through any of these three callbacks; each one
        // redraws the chart.
        showSpeedChart(positions);
    }

    @Override
    public void showPositionReport(List<Position> positionList) {
        showSpeedChart(positionList);
    }

    @Override
    public void showPositionHistory(List<Position> positionList) {
        showSpeedChart(positionList);
    }

    /** Only the position report is requested here; the other reports never arrive. */
    @Override
    public void showDeviceBaseReport(List<DeviceBaseReport> sentList) {
    }

    @Override
    public void showEvents(List<Event> eventList) {
    }

    @Override
    public void showEventReport(List<Event> eventList) {
    }

    @Override
    public void showStopReport(List<StopReport> stops) {
    }

    @Override
    public void showSummaryReport(List<SummaryReport> summaryReportList) {
    }

    @Override
    public void showTripReport(List<TripReport> tripReportList) {
    }

    @Override
    public void showIgnitionReport(List<IgnitionDurationReport> ign) {
    }

    @Override
    public void showTripReportList(List<TripReport> tripReports) {
    }

    @Override
    public void showTripSummary(List<TripReport> tripReportList) {
    }

    @Override
    public void showAcDurationReport(List<AcDurationReport> acDuration) {
    }

    @Override
    public void showStopReportList(List<StopReport> stopReports) {
    }

    @Override
    public void showAcDurationList(List<AcDurationReport> acDurationReports) {
    }

    @Override
    public void showUserDeviceReport(List<UserAndDeviceBaseReport> report) {
    }

    @Override
    public void showOnlineOfflineReport(List<DeviceOnlineOfflineDurationReport> onlineOffline) {
    }

    @Override
    public void showSummaryList(List<SummaryReport> summaryReports) {
    }

    @Override
    public void showSummaryDetails(List<SummaryReport> summaryReports) {
    }

    @Override
    public void showStopDetails(List<StopReport> stopReport) {
    }

    @Override
    public void showOnlineOfflineList(List<DeviceOnlineOfflineDurationReport> deviceReports) {
    }

    @Override
    public void showAcDurationDetails(List<AcDurationReport> deviceReport) {
    }

    @Override
    public void showIgnitionList(List<IgnitionDurationReport> reports) {
    }

    @Override
    public void showEventList(List<Event> eventList) {
    }

    @Override
    public void showOnlineOfflineDetails(List<DeviceOnlineOfflineDurationReport> deviceReport) {
    }

    @Override
    public void showUserReport(List<UserBasicReport> userReportList) {
    }

    @Override
    public void showIgnitionDetails(List<IgnitionDurationReport> reports) {
    }

    // ------------------------------------------------------------------ BaseView

    @Override
    public void showMessage(String title, String message) {
        // Messages use the OK dialog and warnings the alert dialog.
        showOkDialog(title, message, null);
    }

    @Override
    public void showWarning(String title, String message) {
        showAlertDialog(title, message, null);
    }

    /** Presenters call showProgress when a request starts and hideProgress when it ends. */
    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }
}
