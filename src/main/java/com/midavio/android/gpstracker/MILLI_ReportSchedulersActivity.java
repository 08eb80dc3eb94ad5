/*
 * Edits one report scheduler. It reads a ReportSchedulers object and a User from the launching
 * intent, or starts a new scheduler owned by that user. It then asks injected presenters for the
 * user's groups and, from showGroupList, for devices; the form is built only in
 * setupFilterSpinners, which runs from showOfflineDevices. The schedulers field is the shared
 * state: spinner, toggle and picker callbacks write into it as the user changes them, while the
 * text fields are copied in only after validation succeeds. Saving creates when the id is 0 and
 * updates otherwise, and custom access times come back as JSON from a separate week-calendar
 * activity.
 */
package com.midavio.android.gpstracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.di.AppComponent;
import app.di.DaggerReportSchedulersComponent;
import app.di2.AppStateModule;
import app.di2.AddressConverterModule;
import app.di2.ProfileModule;
import app.module.PresenterModule;
import app.di2.SensorConverterModule;
import app.presenter.CalendarPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.ReportSchedulersPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.REPORT_DATA_TIMEFRAME;
import com.midavio.android.gpstracker.mvp.model.REPORT_FORMAT;
import com.midavio.android.gpstracker.mvp.model.REPORT_TYPE;
import com.midavio.android.gpstracker.mvp.model.ReportAccessTime;
import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.QueryParamJoiner;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import spinner.SelectableItem;

import view.CalendarView;
import view.DeviceView;
import view.GroupListView;
import view.ReportSchedulerView;

/**
 * Serves as the view for four presenters, so it implements each of their callback interfaces; only
 * the callbacks with bodies below change the form or the scheduler.
 */
public class MILLI_ReportSchedulersActivity extends UtilActivity implements JellyToggleButton.OnStateChangeListener, Validator.ValidationListener, ReportSchedulerView, CalendarView, GroupListView, DeviceView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The Saripaar validator built in setupFilterSpinners checks this annotation, so an empty name
     * stops onValidationSucceeded from running and nothing is saved.
     */
    @BindView(R.id.txtName)
    @NotEmpty
    EditText txtName;

    @BindView(R.id.txtDescription)
    EditText txtDescription;

    @BindView(R.id.txtDestinations)
    EditText txtDestinations;

    /**
     * The duration fields take seconds; bindSchedulerToViews divides stored milliseconds down, and
     * onValidationSucceeded multiplies back up on save.
     */
    @BindView(R.id.textMinimalTripDuration)
    EditText textMinimalTripDuration;

    @BindView(R.id.textMinimalStopDuration)
    EditText textMinimalStopDuration;

    @BindView(R.id.textMinimalParkingDuration)
    EditText textMinimalParkingDuration;

    @BindView(R.id.textMinimalPingDuration)
    EditText textMinimalPingDuration;

    /**
     * Unlike the durations, the trip distance is shown and stored as the same number, with no unit
     * conversion.
     */
    @BindView(R.id.textMinimalTripDistance)
    EditText textMinimalTripDistance;

    /**
     * The toggle's RIGHT state maps to disabled = true in onStateChange.
     */
    @BindView(R.id.disabledToggle)
    JellyToggleButton disabledToggle;

    @BindView(R.id.txtSchedulerExpirationTime)
    DatePickerEditText txtSchedulerExpirationTime;

    @BindView(R.id.textExpirationTime)
    TextView textExpirationTime;

    /**
     * Shows "All Days" or "Custom Time", depending on whether the scheduler's access time has any
     * entries.
     */
    @BindView(R.id.txtTimes)
    TextView txtTimes;

    /**
     * Hidden by setupFilterSpinners when the device list is null or empty; spinnerGroups below
     * behaves the same way for groups.
     */
    @BindView(R.id.spinnerDevices)
    MultiSpinnerSearch spinnerDevices;

    @BindView(R.id.spinnerGroups)
    MultiSpinnerSearch spinnerGroups;

    @BindView(R.id.spinnerEventsType)
    MultiSpinnerSearch spinnerEventsType;

    @BindView(R.id.spinnerReportType)
    MaterialSpinner spinnerReportType;

    @BindView(R.id.spinnerReportFormat)
    MaterialSpinner spinnerReportFormat;

    @BindView(R.id.spinnerReportDataTimeframe)
    MaterialSpinner spinnerReportDataTimeframe;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    @BindView(R.id.chooseTimes)
    ImageView chooseTimes;

    @BindView(R.id.groupsLayout)
    LinearLayout groupsLayout;

    @BindView(R.id.devicesLayout)
    LinearLayout devicesLayout;

    @BindView(R.id.eventsTypeLayout)
    LinearLayout eventsTypeLayout;

    @BindView(R.id.minimalTripDurationLayout)
    LinearLayout minimalTripDurationLayout;

    @BindView(R.id.minimalStopDurationLayout)
    LinearLayout minimalStopDurationLayout;

    @BindView(R.id.minimalParkingDurationLayout)
    LinearLayout minimalParkingDurationLayout;

    @BindView(R.id.minimalPingDurationLayout)
    LinearLayout minimalPingDurationLayout;

    @BindView(R.id.minimalTripDistanceLayout)
    LinearLayout minimalTripDistanceLayout;

    /**
     * Starts the load chain: initPresenters and onRestart call loadUserGroups on it.
     */
    @Inject
    public GroupListPresenter userPresenter;

    @Inject
    public ReportSchedulersPresenter schedulersPresenter;

    /**
     * Asked for devices from showGroupList, after the groups have arrived.
     */
    @Inject
    public DeviceSearchPresenter groupPresenter;

    /**
     * Only attached in initPresenters and detached in onStop; nothing else here calls it.
     */
    @Inject
    public CalendarPresenter reportPresenter;

    /**
     * The scheduler being edited; set in onCreate before any other method reads it, and replaced
     * by the presenter's copy after a create or save.
     */
    private ReportSchedulers schedulers;

    @Inject
    public AppStates appStates;

    @Inject
    public User sessionUser;

    /**
     * Read from the intent extras; passed to both list presenters and, for a new scheduler, used
     * as its owner id.
     */
    User user;

    /**
     * Null until setupFilterSpinners builds the form, so onRestart uses it to tell whether the
     * form was ever built.
     */
    Validator validator;

    @Inject
    public com.google.gson.Gson jsonMapper;

    /**
     * Null until showGroupList stores it; a null or empty list hides the groups section.
     */
    private List<Group> groups;
    private List<Device> devices;

    /**
     * Filled by loadOptionLists in onCreate; setupFilterSpinners indexes these lists, so they must
     * be filled before the form is built.
     */
    List<KeyName<REPORT_TYPE>> reportTypes;
    List<KeyName<REPORT_FORMAT>> reportFormats;
    /**
     * Filled once by loadEventTypeOptions in onCreate; each key is the raw event name that gets
     * saved, and the name is the display label.
     */
    List<KeyName<String>> eventTypes = new ArrayList<>();
    List<KeyName<REPORT_DATA_TIMEFRAME>> dataTimeframes;

    /**
     * Passes jsonMapper and the current access time to the week calendar; request code 5001 must
     * match the one onActivityResult checks, or the picked times are ignored.
     */
    private void onCustomTimesChosen(SweetAlertDialog dialog) {
        dialog.dismiss();
        startActivityForResultWithExtras(jsonMapper, schedulers.getAccessTime(), null, MILLI_ReportWeekCalendarActivity.class, 5001);
    }

    /**
     * Saving goes only through the validation listener: onValidationSucceeded builds the scheduler
     * from the views and sends it.
     */
    private void onUpdateClicked(View view) {
        validator.validate();
    }

    private void onChooseTimesClicked(View view) {
        showTimeOptions();
    }

    /**
     * Besides storing the type, this re-runs updateVisibleFilters, which also rebuilds or clears
     * the event-type selection.
     */
    private void onReportTypeSelected(MaterialSpinner spinner, int position, long id, Object item) {
        KeyName<REPORT_TYPE> type = (KeyName<REPORT_TYPE>) item;
        schedulers.setReportType(type.getKey());
        updateVisibleFilters(schedulers.getReportType());
    }

    private void onReportFormatSelected(MaterialSpinner spinner, int position, long id, Object item) {
        KeyName<REPORT_FORMAT> format = (KeyName<REPORT_FORMAT>) item;
        schedulers.setReportFormat(format.getKey());
    }

    private void onDataTimeframeSelected(MaterialSpinner spinner, int position, long id, Object item) {
        KeyName<REPORT_DATA_TIMEFRAME> timeframe = (KeyName<REPORT_DATA_TIMEFRAME>) item;
        schedulers.setDataTimeframe(timeframe.getKey());
    }

    /**
     * Replaces the scheduler's group ids with the whole current selection. Each long id is
     * narrowed with intValue, and the HashSet drops duplicates. An empty selection is stored as a
     * new empty ArrayList.
     */
    private void onGroupsSelected(List<SelectableItem> groups) {
        Collection<Integer> groupIds = new HashSet<>();
        for (SelectableItem item : groups) {
            groupIds.add(Long.valueOf(((Group) item.getObject()).getId()).intValue());
        }
        // The stored collection is a HashSet when something is selected and an ArrayList when
        // nothing is; onValidationSucceeded only checks that it is not empty.
        schedulers.setGroupIds(EmptyChecks.isNotEmptyCollection(groupIds) ? groupIds : new ArrayList<>());
    }

    /**
     * Same as onGroupsSelected, but for device ids; for example, ids 7 and 12 are stored as the
     * int set {7, 12}.
     */
    private void onDevicesSelected(List<SelectableItem> deviceList) {
        Collection<Integer> deviceIds = new HashSet<>();
        for (SelectableItem item : deviceList) {
            deviceIds.add(Long.valueOf(((Device) item.getObject()).getId()).intValue());
        }
        schedulers.setDeviceIds(EmptyChecks.isNotEmptyCollection(deviceIds) ? deviceIds : new ArrayList<>());
    }

    /**
     * Selected event keys are stored as one comma-joined string under "eventTypes".
     * updateEventTypesVisibility splits it on the same comma to preselect items.
     */
    private void onEventTypesSelected(List<SelectableItem> eventTypeList) {
        List<String> eventTypeIds = new ArrayList<>();
        for (SelectableItem item : eventTypeList) {
            KeyName<String> type = (KeyName<String>) item.getObject();
            eventTypeIds.add(type.getKey());
        }
        if (EmptyChecks.isNotEmptyCollection(eventTypeIds)) {
            schedulers.set("eventTypes", QueryParamJoiner.joinWithSeparator(eventTypeIds, ","));
        } else {
            // With nothing selected, the attribute is removed rather than left as an empty string.
            schedulers.getAttributes().remove("eventTypes");
        }
    }

    /**
     * Turns each enum constant into a KeyName, with its constant name as the label, in values()
     * order, so spinner index i holds values()[i].
     */
    private void loadOptionLists() {
        reportTypes = new ArrayList<>();
        for (REPORT_TYPE cType : REPORT_TYPE.values()) {
            reportTypes.add(new KeyName<>(cType, cType.name()));
        }
        reportFormats = new ArrayList<>();
        for (REPORT_FORMAT cType : REPORT_FORMAT.values()) {
            reportFormats.add(new KeyName<>(cType, cType.name()));
        }
        dataTimeframes = new ArrayList<>();
        for (REPORT_DATA_TIMEFRAME cType : REPORT_DATA_TIMEFRAME.values()) {
            dataTimeframes.add(new KeyName<>(cType, cType.name()));
        }
        // Also gives a scheduler without access times an all-days schedule, so the label and the
        // data start out agreeing.
        updateAccessTimeLabel();
    }

    /**
     * Copies scheduler values into the toggle, text fields and expiration picker. It does not
     * touch the spinners, so the callbacks after a save refresh only these views.
     */
    private void bindSchedulerToViews() {
        disabledToggle.setOnStateChangeListener(this);
        disabledToggle.setChecked(schedulers.getDisabled());
        setObjectText(txtName, schedulers.getName());
        setObjectText(txtDescription, schedulers.getDescription());
        setObjectText(txtDestinations, schedulers.getDestinations());
        // Durations are stored in milliseconds and shown in seconds
        setObjectText(textMinimalTripDuration, TimeUnit.SECONDS.convert(schedulers.getInteger("minimalTripDuration"), TimeUnit.MILLISECONDS));
        // Example: a stored 300000 ms is shown as 300.
        setObjectText(textMinimalStopDuration, TimeUnit.SECONDS.convert(schedulers.getInteger("minimalStopDuration"), TimeUnit.MILLISECONDS));
        setObjectText(textMinimalParkingDuration, TimeUnit.SECONDS.convert(schedulers.getInteger("minimalParkingDuration"), TimeUnit.MILLISECONDS));
        setObjectText(textMinimalPingDuration, TimeUnit.SECONDS.convert(schedulers.getInteger("minimalPingDuration"), TimeUnit.MILLISECONDS));
        // The distance is shown as stored, without any conversion.
        setObjectText(textMinimalTripDistance, schedulers.getDouble("minimalTripDistance"));
        setupExpirationPicker(schedulers, txtSchedulerExpirationTime);
    }

    /**
     * The parameters shadow the fields of the same names; the field values are passed in by
     * bindSchedulerToViews.
     */
    private void setupExpirationPicker(ReportSchedulers schedulers, DatePickerEditText txtSchedulerExpirationTime) {
        txtSchedulerExpirationTime.i(getSupportFragmentManager());
        txtSchedulerExpirationTime.h(android.text.format.DateFormat.getMediumDateFormat(getApplicationContext()));
        // The picker starts at the stored expiration if there is one; otherwise the existing
        // comment's one-year default applies, counted from the current time.
        Calendar calendar = Calendar.getInstance();
        if (schedulers.getExpirationTime() != null) {
            calendar.setTimeInMillis(schedulers.getExpirationTime().getMillis());
        } else {
            // Default expiration: one year from now
            calendar.add(Calendar.YEAR, 1);
        }
        txtSchedulerExpirationTime.g(calendar);
    }

    /**
     * Builds the whole form; it runs only from showOfflineDevices, and each call re-creates the
     * validator and re-sets every spinner.
     */
    private void setupFilterSpinners() {
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnUpdate.setOnClickListener(this::onUpdateClicked);
        chooseTimes.setOnClickListener(this::onChooseTimesClicked);
        bindSchedulerToViews();
        // Finds the spinner index whose key equals the stored type. A null or unmatched type stays
        // at index 0, the first enum constant.
        int selReportType = 0;
        if (schedulers.getReportType() != null) {
            for (int i = 0; i < reportTypes.size(); i++) {
                if (schedulers.getReportType().equals(reportTypes.get(i).getKey())) {
                    selReportType = i;
                    break;
                }
            }
        }
        spinnerReportType.setItems(reportTypes);
        spinnerReportType.setSelectedIndex(selReportType);
        spinnerReportType.setOnItemSelectedListener(this::onReportTypeSelected);
        // Writing the selected key back means the scheduler's type is no longer null.
        // updateVisibleFilters switches on it and onValidationSucceeded calls equals on it, and
        // both would throw on null.
        schedulers.setReportType(reportTypes.get(selReportType).getKey());
        updateVisibleFilters(schedulers.getReportType());
        // Same lookup and write-back as the report type, for the format.
        int selReportFormat = 0;
        if (schedulers.getReportFormat() != null) {
            for (int i = 0; i < reportFormats.size(); i++) {
                if (schedulers.getReportFormat().equals(reportFormats.get(i).getKey())) {
                    selReportFormat = i;
                    break;
                }
            }
        }
        spinnerReportFormat.setItems(reportFormats);
        spinnerReportFormat.setSelectedIndex(selReportFormat);
        spinnerReportFormat.setOnItemSelectedListener(this::onReportFormatSelected);
        schedulers.setReportFormat(reportFormats.get(selReportFormat).getKey());

        // Same lookup and write-back again, for the data timeframe.
        int selDataTimeframe = 0;
        if (schedulers.getDataTimeframe() != null) {
            for (int i = 0; i < dataTimeframes.size(); i++) {
                if (schedulers.getDataTimeframe().equals(dataTimeframes.get(i).getKey())) {
                    selDataTimeframe = i;
                    break;
                }
            }
        }
        spinnerReportDataTimeframe.setItems(dataTimeframes);
        spinnerReportDataTimeframe.setSelectedIndex(selDataTimeframe);
        spinnerReportDataTimeframe.setOnItemSelectedListener(this::onDataTimeframeSelected);
        schedulers.setDataTimeframe(dataTimeframes.get(selDataTimeframe).getKey());

        if (EmptyChecks.isNotEmptyCollection(groups)) {
            List<SelectableItem> items = new ArrayList<>();
            for (Group group : groups) {
                // An item starts checked when the scheduler's group ids contain the group id,
                // narrowed to int in the same way onGroupsSelected stores it.
                SelectableItem spinnerItem = new SelectableItem(group.getName(), schedulers.getGroupIds().contains(Long.valueOf(group.getId()).intValue()));
                spinnerItem.setId(group.getId());
                spinnerItem.setObject(group);
                items.add(spinnerItem);
            }
            spinnerGroups.setSearchEnabled(true);
            spinnerGroups.setClearText(getString(R.string.milli_clear));
            spinnerGroups.setEmptyTitle(getString(R.string.milli_no_data_found));
            spinnerGroups.setShowSelectAllButton(true);
            spinnerGroups.setSearchHint(getString(R.string.milli_select_group));
            spinnerGroups.setHintText(getString(R.string.milli_choose_group));
            // Each selection change replaces the scheduler's group ids through onGroupsSelected.
            spinnerGroups.setItems(items, this::onGroupsSelected);
        } else
            makeViewGone(groupsLayout);
        if (EmptyChecks.isNotEmptyCollection(devices)) {
            List<SelectableItem> items = new ArrayList<>();
            for (Device group : devices) {
                // Devices are preselected by the same int-narrowed id match used for groups.
                SelectableItem spinnerItem = new SelectableItem(group.getName(), schedulers.getDeviceIds().contains(Long.valueOf(group.getId()).intValue()));
                spinnerItem.setId(group.getId());
                spinnerItem.setObject(group);
                items.add(spinnerItem);
            }
            spinnerDevices.setSearchEnabled(true);
            spinnerDevices.setClearText(getString(R.string.milli_clear));
            spinnerDevices.setEmptyTitle(getString(R.string.milli_no_data_found));
            spinnerDevices.setShowSelectAllButton(true);
            spinnerDevices.setSearchHint(getString(R.string.milli_select_devices));
            spinnerDevices.setHintText(getString(R.string.milli_choose_devices));
            spinnerDevices.setItems(items, items1 -> onDevicesSelected(items1));
        } else
            makeViewGone(devicesLayout);
    }

    @Override
    public void showDevices(List<Device> devices) {
    }

    /**
     * Reads the stored comma string first, because the non-Event branch deletes it.
     */
    private void updateEventTypesVisibility(REPORT_TYPE reportType) {
        List<String> eventTypeIds = QueryParamJoiner.splitByDelimiter(schedulers.getString("eventTypes"), ",");
        // For any type but Event, the section is hidden and the attribute is removed. Switching
        // Trip → Event then finds no stored string, and every item starts unchecked.
        if (!reportType.equals(REPORT_TYPE.Event)) {
            makeViewGone(eventsTypeLayout);
            schedulers.getAttributes().remove("eventTypes");
        } else {
            // The split result can be null when there is no stored string; an empty list makes
            // every item start unchecked.
            if (eventTypeIds == null)
                eventTypeIds = new ArrayList<>();
            makeViewVisible(eventsTypeLayout);
            List<SelectableItem> items = new ArrayList<>();
            // Item ids are just positions counted from 1; preselection and saving go by the event
            // key held in each item's object.
            Long id = 1L;
            for (KeyName<String> type : eventTypes) {
                SelectableItem spinnerItem = new SelectableItem(type.getName(), eventTypeIds.contains(type.getKey()));
                spinnerItem.setId(id++);
                spinnerItem.setObject(type);
                items.add(spinnerItem);
            }
            spinnerEventsType.setSearchEnabled(true);
            spinnerEventsType.setClearText(getString(R.string.milli_clear));
            spinnerEventsType.setEmptyTitle(getString(R.string.milli_no_data_found));
            spinnerEventsType.setHintText(getString(R.string.milli_choose_event_type));
            spinnerEventsType.setShowSelectAllButton(true);
            spinnerEventsType.setSearchHint(getString(R.string.milli_select_event_type));
            spinnerEventsType.setItems(items, items1 -> onEventTypesSelected(items1));
        }
    }

    /**
     * An id of 0 marks a scheduler that has never been saved, so it is created; any other id
     * updates. The presenter gets the object through setSchedulers before either call.
     */
    private void saveSchedulers(ReportSchedulers schedulers) {
        schedulersPresenter.setSchedulers(schedulers);
        if (schedulers.getId() == 0)
            schedulersPresenter.createSchedulers();
        else
            schedulersPresenter.updateSchedulers();
    }

    /**
     * If the access time is missing or has an empty times map, it is replaced with an all-days
     * schedule and labeled "All Days". Otherwise the existing times are kept and labeled "Custom
     * Time".
     */
    private void updateAccessTimeLabel() {
        String timesText = "Custom Time";
        if (EmptyChecks.isNullOrEmptyObject(schedulers.getAccessTime()) || EmptyChecks.isNullOrEmptyMap(schedulers.getAccessTime().getTimes())) {
            timesText = "All Days";
            ReportAccessTime accessTime = new ReportAccessTime();
            accessTime.allDays();
            schedulers.setAccessTime(accessTime);
        }
        txtTimes.setText(timesText);
    }

    @Override
    public void onStateChange(float progress, com.nightonke.jellytogglebutton.State state, JellyToggleButton jellyToggleButton) {
        // RIGHT counts as on; for disabledToggle, on means the scheduler is disabled.
        boolean stateOn = state.equals(com.nightonke.jellytogglebutton.State.RIGHT);
        switch (jellyToggleButton.getId()) {
            case R.id.disabledToggle:
                schedulers.setDisabled(stateOn);
                break;
        }
    }

    @Override
    public void showGroups(List<Group> groups) {
        if (!groups.isEmpty()) {

        }
    }

    @Override
    public void showReportSchedulerDeleted(ReportSchedulers schedulers) {

    }

    @Override
    public void showReportSchedulers(List<ReportSchedulers> schedulers) {

    }

    @Override
    public void showMessage(String message, String messageType) {
        // Messages from the presenters are shown through the base class's loading dialog.
        showLoadingDialog(message, messageType);
    }

    @Override
    public void showReportSchedulerSaved(ReportSchedulers schedulers) {
        // Takes the presenter's copy as the new edit state. If that copy has a non-zero id, the
        // next save takes the update path in saveSchedulers.
        this.schedulers = schedulers;
        bindSchedulerToViews();
    }

    @Override
    public void showDeviceList(List<Device> devices) {

    }

    @Override
    public void showCalendarEvents(List<com.midavio.android.gpstracker.mvp.model.Calendar> calendars) {

    }

    @Override
    public void showDeviceUpdates(List<Device> devices) {

    }

    @Override
    public void showDeviceCumPositions(List<DeviceCumPosition> positions) {

    }

    @Override
    public void showWarning(String message, String messageType) {
        // Warnings go to the two-argument showProgress from the base class, not the no-argument
        // override below.
        showProgress(message, messageType);
    }

    @Override
    public void showReportSchedulerCreated(ReportSchedulers schedulers) {
        // Same rebind as after a save, so the form reflects the created scheduler.
        this.schedulers = schedulers;
        bindSchedulerToViews();
    }

    @Override
    public void showCalendars(List<com.midavio.android.gpstracker.mvp.model.Calendar> calendars) {

    }

    @Override
    public void showReportSchedulerList(List<ReportSchedulers> schedulers) {

    }

    @Override
    public void showActiveDevices(List<Device> devices) {

    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showReportSchedulerUpdates(List<ReportSchedulers> schedulers) {

    }

    @Override
    public void showOfflineDevices(List<Device> devices) {
        // Stores the devices and builds the form; groups were already stored by showGroupList
        // earlier in the same chain.
        this.devices = devices;
        setupFilterSpinners();
    }

    @Override
    public void showGroupList(List<Group> groups) {
        this.groups = groups;
        // Groups are loaded; now request the devices for the same user
        groupPresenter.reset();
        groupPresenter.setUser(user);
        groupPresenter.loadDevices();
    }

    /**
     * Shows only the minimum fields that onValidationSucceeded keeps for this type: Trip shows
     * parking, trip duration and distance; Stop shows stop duration; Route and Positions show ping
     * duration; every other type shows none.
     */
    private void updateVisibleFilters(REPORT_TYPE reportType) {

        switch (reportType) {
            case Trip:
                makeViewVisible(minimalParkingDurationLayout);
                makeViewVisible(minimalTripDurationLayout);
                makeViewVisible(minimalTripDistanceLayout);
                makeViewGone(minimalPingDurationLayout);
                makeViewGone(minimalStopDurationLayout);
                break;
            case Stop:
                makeViewVisible(minimalStopDurationLayout);
                makeViewGone(minimalTripDistanceLayout);
                makeViewGone(minimalTripDurationLayout);
                makeViewGone(minimalParkingDurationLayout);
                makeViewGone(minimalPingDurationLayout);
                break;
            case Route:
            case Positions:
                makeViewVisible(minimalPingDurationLayout);
                makeViewGone(minimalTripDistanceLayout);
                makeViewGone(minimalStopDurationLayout);
                makeViewGone(minimalTripDurationLayout);
                makeViewGone(minimalParkingDurationLayout);
                break;
            default:
                makeViewGone(minimalTripDistanceLayout);
                makeViewGone(minimalTripDurationLayout);
                makeViewGone(minimalStopDurationLayout);
                makeViewGone(minimalParkingDurationLayout);
                makeViewGone(minimalPingDurationLayout);
        }
        // Both callers set the scheduler's type to reportType just before this call, so the
        // event-type section follows the same type.
        updateEventTypesVisibility(schedulers.getReportType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5001: access times picked in MILLI_ReportWeekCalendarActivity
        if (requestCode == 5001) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked times come back as JSON under "result_data" and are parsed with the
                // same Gson instance. A result other than RESULT_OK leaves the current access time
                // as it was.
                String resultData = data.getStringExtra("result_data");
                ReportAccessTime accessTime = jsonMapper.fromJson(resultData, ReportAccessTime.class);
                schedulers.setAccessTime(accessTime);
                // If the returned times map is empty, this falls back to an all-days schedule and
                // the "All Days" label.
                updateAccessTimeLabel();
            }
            // The base class gets every result, whether or not this request code was handled here.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The keys listed here are the values stored in the "eventTypes" attribute. Only the display
     * label goes through UiUtils.toEventKey and getStringOrKey.
     */
    private void loadEventTypeOptions() {
        List<String> evenTypes = Arrays.asList("ignitionOn", "ignitionOff",
                "deviceOverspeed", "alarm",
                "deviceFuelDrop", "geofenceEnter",
                "geofenceExit", "maintenance",
                "driverChanged", "driverDrowsy",
                "driverEnergetic", "tollAreaEnter",
                "stateChanged", "textMessage",
                "deviceMoving", "deviceStopped",
                "acOn", "doorClosed",
                "doorOpen", "acOff",
                "deviceOverstay", "deviceIdle",
                "commandSend", "deviceRefuel");
        // Appends to the eventTypes field, which starts empty; onCreate calls this once.
        for (String eventType : evenTypes) {
            String eventTypeName = getStringOrKey(UiUtils.toEventKey(eventType));
            eventTypes.add(new KeyName<>(eventType, eventTypeName));
        }
    }

    /**
     * Every presenter gets this view before loadUserGroups starts the chain groups → devices →
     * form.
     */
    private void initPresenters() {
        schedulersPresenter.attachView(this);
        reportPresenter.attachView(this);
        groupPresenter.setView(this);
        userPresenter.attachView(this);
        userPresenter.reset();
        userPresenter.setUser(user);
        userPresenter.loadUserGroups();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_schedulers);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Edit Report Schedulers", null, Boolean.TRUE);
        // Dagger injection must finish first: sessionUser, jsonMapper and all presenters used
        // below are injected fields.
        AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DaggerReportSchedulersComponent.builder()
                .appComponent(component)
                .presenterModule(new PresenterModule())
                .profileModule(new ProfileModule())
                .addressConverterModule(new AddressConverterModule())
                .sensorConverterModule(new SensorConverterModule())
                .appStateModule(new AppStateModule())
                .build()
                .injectReportSchedulersActivity(MILLI_ReportSchedulersActivity.this);
        saveUser(component, sessionUser);
        // The user is read before the scheduler, because a new scheduler takes the user's id as
        // its owner.
        user = getExtraObject(jsonMapper, User.class);
        schedulers = getExtraObjectFromEx(jsonMapper, ReportSchedulers.class);
        if (schedulers == null) {
            schedulers = new ReportSchedulers();
            schedulers.setUserId(user.getId());
        }
        loadEventTypeOptions();
        SpaceStrippingWatcher.attachSpaceStripper(txtDestinations);
        initPresenters();
        // The option lists and the access-time default are set up here, after the presenters have
        // started loading.
        loadOptionLists();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen without saving; unsaved edits in schedulers are
        // dropped.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * onStop cancels the group and device loads, so they start again when the form was not built.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (validator == null) {
            // Only the group load is restarted; the device load and the form build follow from
            // showGroupList and showOfflineDevices.
            userPresenter.loadUserGroups();
        }
    }

    @Override
    protected void onStop() {
        // All four presenters are released here, so loads and requests started earlier no longer
        // feed this view.
        super.onStop();
        reportPresenter.detachView();
        schedulersPresenter.cancelRequest();
        groupPresenter.unsubscribe();
        userPresenter.detachView();
    }

    @Override
    public void onValidationSucceeded() {
        // A scheduler needs at least one device or group; otherwise only a toast is shown and
        // nothing is saved.
        if (EmptyChecks.isNullOrEmptyCollection(schedulers.getDeviceIds()) && EmptyChecks.isNullOrEmptyCollection(schedulers.getGroupIds())) {
            showToast("Please select at least one device or group!");
        } else {
            // A missing or empty access time is replaced with an all-days schedule, and the user
            // is told by toast before the save.
            if (EmptyChecks.isNullOrEmptyObject(schedulers.getAccessTime()) || EmptyChecks.isNullOrEmptyMap(schedulers.getAccessTime().getTimes())) {
                ReportAccessTime accessTime = new ReportAccessTime();
                accessTime.allDays();
                schedulers.setAccessTime(accessTime);
                showToast("You will get report for all days of week!");
            }
            schedulers.setName(getTrimmedText(txtName));
            schedulers.setDescription(getTrimmedText(txtDescription));
            schedulers.setDestinations(getTrimmedText(txtDestinations));
            schedulers.setExpirationTime(toDateTime(txtSchedulerExpirationTime.getDate()));
            // All five fields are read, including hidden ones. Only values that match the report
            // type and are non-zero are stored; every other key is removed. Example: a Trip with
            // trip duration 120 stores 120000 ms, and a stop duration typed earlier under Stop is
            // dropped.
            int pingDuration = getIntValue(textMinimalPingDuration);
            int tripDuration = getIntValue(textMinimalTripDuration);
            int stopDuration = getIntValue(textMinimalStopDuration);
            int parkingDuration = getIntValue(textMinimalParkingDuration);
            double tripDistance = getDoubleValue(textMinimalTripDistance);
            // getReportType is non-null here, because setupFilterSpinners wrote a listed key back
            // before the update button could be used.
            if (schedulers.getReportType().equals(REPORT_TYPE.Trip) && tripDuration != 0) {
                schedulers.set("minimalTripDuration", TimeUnit.MILLISECONDS.convert(tripDuration, TimeUnit.SECONDS));
            } else {
                schedulers.getAttributes().remove("minimalTripDuration");
            }
            if (schedulers.getReportType().equals(REPORT_TYPE.Stop) && stopDuration != 0) {
                schedulers.set("minimalStopDuration", TimeUnit.MILLISECONDS.convert(stopDuration, TimeUnit.SECONDS));
            } else {
                schedulers.getAttributes().remove("minimalStopDuration");
            }
            if ((schedulers.getReportType().equals(REPORT_TYPE.Route) || schedulers.getReportType().equals(REPORT_TYPE.Positions)) && pingDuration != 0) {
                schedulers.set("minimalPingDuration", TimeUnit.MILLISECONDS.convert(pingDuration, TimeUnit.SECONDS));
            } else {
                schedulers.getAttributes().remove("minimalPingDuration");
            }
            if (schedulers.getReportType().equals(REPORT_TYPE.Trip) && parkingDuration != 0) {
                schedulers.set("minimalParkingDuration", TimeUnit.MILLISECONDS.convert(parkingDuration, TimeUnit.SECONDS));
            } else {
                schedulers.getAttributes().remove("minimalParkingDuration");
            }
            if (schedulers.getReportType().equals(REPORT_TYPE.Trip) && tripDistance != 0) {
                schedulers.set("minimalTripDistance", tripDistance);
            } else {
                schedulers.getAttributes().remove("minimalTripDistance");
            }
            // Goes through saveSchedulers, so the id decides between create and update.
            saveSchedulers(schedulers);
        }
    }

    @Override
    public void showProgress() {
        // Uses the progressDialog held by the base class.
        progressDialog.show();
    }

    protected void showTimeOptions() {
        // The two handlers are passed in the same order as the "All Days" and "Custom" button
        // labels.
        showConfirmDialog("Report Time", null, "All Days", "Custom", this::onAllDaysChosen, this::onCustomTimesChosen);
    }

    /**
     * Replaces any custom times with a fresh all-days schedule; the label is set directly instead
     * of through updateAccessTimeLabel.
     */
    private void onAllDaysChosen(SweetAlertDialog dialog) {
        dialog.dismiss();
        txtTimes.setText("All Days");
        schedulers.setAccessTime(new ReportAccessTime());
        schedulers.getAccessTime().allDays();
    }
}
