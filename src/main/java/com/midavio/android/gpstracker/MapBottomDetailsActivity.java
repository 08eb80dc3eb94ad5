/*
 * Base map screen that fills a bottom sheet with a device's latest position details and controls
 * how that sheet expands, collapses or hides. A subclass supplies the layout id through
 * initLayout, which onCreate calls before inflating and binding views. The subclass also supplies
 * loadDeviceDetails, which runs when the fuel "Get Value" link is tapped. setUser must run before
 * updateDetails, applySheetMode or expandSheet, because the stored user sets the time zone, which
 * status icons show and tracking-only mode. updateDetails fills the custom, fuel, distance and
 * duration sections and passes the status icons and ping header to updatePositionInfo, while the
 * expanded flag and trackingMode keep sheet state between the slide callback and the sheet-mode
 * methods.
 */
package com.midavio.android.gpstracker;

import app.injectors.CameraFollower;
import app.injectors.MapBaseActivity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import binding.BindView;
import butterknife.ButterKnife;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.utils.DeviceExpiryUtils;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.StatusLabels;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import view.ReportView;

public abstract class MapBottomDetailsActivity extends MapBaseActivity implements ReportView {
    /**
     * Layout resource inflated by onCreate; initLayout or setLayoutId must assign it before
     * setContentView runs.
     */
    protected int layoutId;
    /**
     * Zone used to format fix and server times; it stays null until setUser runs.
     */
    TimeZone timeZone;
    private User user;
    /**
     * Holds whether the user is a manager per UserPermissions.isManager, computed once in setUser;
     * it unlocks the network-status icons.
     */
    private boolean isAdmin;
    Position lastPosition = null;
    /**
     * Tracks whether the slide callback last saw the sheet fully open, so each open or close is
     * handled once rather than on every slide event.
     */
    public boolean expanded = false;
    @BindView
    LinearLayout bottom_ping_only_layout;
    @BindView
    NestedScrollView bottom_sheet;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Last mode passed to applySheetMode; expandSheet reads it to decide whether the ping-only
     * layout appears, and it doubles as the peek height input.
     */
    int trackingMode;


    /**
     * Tolerates a null binding, so the ping-only row is shown or hidden only when the layout
     * provides it.
     */
    private void setPingOnlyLayoutVisibility(int visibility) {
        if(bottom_ping_only_layout != null){
            bottom_ping_only_layout.setVisibility(visibility);
        }
    }

    /**
     * This callback and the other ReportView callbacks down to showOnlineOfflineDetails do nothing
     * in this class; a subclass that needs one overrides it.
     */
    @Override
    public void showPositionReport(List<Position> reportItems) {

    }

    @Override
    public void showPositionList(List<Position> reportItems) {

    }

    @Override
    public void showPositionHistory(List<Position> reportItems) {

    }

    @Override
    public void showEventReport(List<Event> reportItems) {

    }

    @Override
    public void showEventList(List<Event> reportItems) {

    }

    @Override
    public void showEvents(List<Event> reportItems) {

    }

    @Override
    public void showStopReport(List<StopReport> reportItems) {

    }

    @Override
    public void showStopReportList(List<StopReport> reportItems) {

    }

    @Override
    public void showStopDetails(List<StopReport> reportItems) {

    }

    @Override
    public void showTripReport(List<TripReport> reportItems) {

    }


    @Override
    public void showTripReportList(List<TripReport> reportItems) {

    }

    @Override
    public void showTripSummary(List<TripReport> reportItems) {

    }

    @Override
    public void showUserDeviceReport(List<UserAndDeviceBaseReport> reportItems) {

    }

    @Override
    public void showSummaryReport(List<SummaryReport> summaryItems) {

    }

    @Override
    public void showSummaryList(List<SummaryReport> summaryItems) {

    }

    @Override
    public void showSummaryDetails(List<SummaryReport> summaryItems) {

    }


    @Override
    public void showOnlineOfflineReport(List<DeviceOnlineOfflineDurationReport> report) {

    }

    @Override
    public void showOnlineOfflineList(List<DeviceOnlineOfflineDurationReport> report) {

    }

    @Override
    public void showOnlineOfflineDetails(List<DeviceOnlineOfflineDurationReport> report) {

    }


    @BindView
    TextView txtFuel;
    @BindView
    TextView txtDistance;
    @BindView
    TextView txtTodayMaxSpeed;
    @BindView
    TextView speed;
    @BindView
    TextView distance;
    @BindView
    TextView todayMaxSpeed;
    @BindView
    TextView lastPingTime;
    @BindView
    TextView lastPingTimeHeader;
    @BindView
    TextView lastPingTimeHeaderOnly;
    @BindView
    TextView lastPingTimeOnly;
    @BindView
    TextView lastPingAgoText;
    @BindView
    TextView lastPingAgo;
    @BindView
    TextView odometer;
    @BindView
    ImageView ignitionToggle;
    @BindView
    ImageView batteryToggle;
    @BindView
    ImageView acToggle;
    @BindView
    ImageView validToggle;
    @BindView
    ImageView onlineToggle;
    @BindView
    ImageView doorToggle;
    @BindView
    ImageView lockToggle;
    @BindView
    TextView customKey1;
    @BindView
    TextView customKey2;
    @BindView
    LinearLayout customLinearLayout;
    @BindView
    LinearLayout ignitionContainer;
    @BindView
    LinearLayout acContainer;
    @BindView
    TextView distanceFromLastStop;
    @BindView
    TextView ignitionSinceText;
    @BindView
    TextView ignitionSinceTime;
    @BindView
    TextView acSinceTime;
    @BindView
    TextView acSinceText;
    @BindView
    TextView todayMileageFuel;
    @BindView
    TextView averageTodayFuel;
    @BindView
    TextView totalMileageFuel;
    @BindView
    LinearLayout fuelConsumedContainer;
    @BindView
    LinearLayout todayMileageFuelContainer;
    @BindView
    LinearLayout todayFuelContainer;
    @BindView
    LinearLayout totalMileageFuelContainer;
    @BindView
    TextView totalEngineHours;
    @BindView
    TextView todayRunningTime;
    @BindView
    TextView todayStoppedTime;
    @BindView
    TextView todayIdleTime;
    @BindView
    TextView todayIgnitionOnTime;
    @BindView
    TextView todayIgnitionOffTime;
    @BindView
    TextView todayAcOnTime;
    @BindView
    TextView todayAcOffTime;


    @BindView
    TextView txtAverageTodayFuel;
    @BindView
    TextView txtTodayMileageFuel;
    @BindView
    TextView txtTodayRunningTime;
    @BindView
    TextView txtTodayStoppedTime;
    @BindView
    TextView txtTodayIdleTime;
    @BindView
    TextView txtTodayIgnitionOnTime;
    @BindView
    TextView txtTodayIgnitionOffTime;
    @BindView
    TextView txtTodayAcOnTime;
    @BindView
    TextView txtTodayAcOffTime;

    protected abstract void setDetailsExpanded(boolean expanded);


    protected abstract void loadDeviceDetails(Device device);

    /**
     * Midnight today in the JVM default zone, as Joda's no-argument DateTime uses that zone.
     */
    protected org.joda.time.DateTime getStartOfDay() {
        return new org.joda.time.DateTime().withTimeAtStartOfDay();
    }

    /**
     * Truncates the current local time to the whole minute, e.g. 10:42:37.512 becomes
     * 10:42:00.000, and wraps it as a Joda DateTime.
     */
    protected org.joda.time.DateTime getCurrentMinuteTime() {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new org.joda.time.DateTime(c.getTime());
    }


    protected abstract void initLayout();

    public String formatDuration(long duration) {
        return FormatUtils.formatHoursMinutes(duration);
    }


    /**
     * Order matters: initLayout sets layoutId, setContentView inflates it, ButterKnife then binds
     * the views, and only after that does bottom_sheet exist for BottomSheetBehavior.from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        setContentView(layoutId);
        ButterKnife.bind(this);
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
    }

    /**
     * Despite its name, onlyAdmin here means "hide": true makes the icon GONE, and false shows it
     * with trueValue or falseValue chosen by networkValue.
     */
    private void setSatelliteToggle(
            ImageView view,
            boolean networkValue,
            @DrawableRes int trueValue,
            @DrawableRes int falseValue,
            boolean onlyAdmin) {
        if (!onlyAdmin) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(networkValue ? trueValue : falseValue);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the icon only when onlyAdmin is false and the position carries the attribute, picking
     * the drawable from its boolean value; a missing key hides the icon instead of showing the
     * false state.
     */
    private void setAttributeToggle(Position position, ImageView view, String value, @DrawableRes int trueValue, @DrawableRes int falseValue, boolean onlyAdmin) {
        if (!onlyAdmin && position.attributesContainskey(value)) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(position.getBooleanValue(value) ? trueValue : falseValue);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The clicked view is ignored; the subclass's loadDeviceDetails is expected to fetch fresh
     * details that feed back into updateDetails.
     */
    private void onFuelRefreshClick(Device device, View v) {
        loadDeviceDetails(device);
    }

    /**
     * Keeps the full-sheet and ping-only time labels in step.
     */
    private void setLastPingTime(String value) {
        lastPingTime.setText(value);
        lastPingTimeOnly.setText(value);
    }

    /**
     * The ping-only header may be absent from a layout, so only it is null-checked.
     */
    private void setLastPingTimeHeader(String value) {
        lastPingTimeHeader.setText(value);
        if(lastPingTimeHeaderOnly != null) {
            lastPingTimeHeaderOnly.setText(value);
        }
    }

    /**
     * Uses the stored user from setUser, not the user given to updateDetails, for speed units and
     * manager checks. showTodayValue is accepted but not read here.
     */
    public void updatePositionInfo(Device device, Position position, boolean showTodayValue) {
        speed.setText(FormatUtils.formatPositionSpeed(user, position, false));
        // updateDetails later overwrites this label through setLastPingTime, with fix time or
        // server time depending on showTodayValue.
        lastPingTime.setText(FormatUtils.formatTimeInZone(timeZone, position.getFixTime()));
        boolean notValid = !position.getValid();
        boolean isLagging = position.getBoolean("deviceLagging");
        // Non-managers always get the plain header. For managers: valid and not lagging gives
        // plain, invalid and lagging gives invalid_lagging, invalid only gives invalid, and
        // lagging only gives lagging.
        setLastPingTimeHeader(
                getString(
                        ((!notValid && !isLagging) || !UserPermissions.isManager(user))
                                ? R.string.milli_ping_time : notValid && isLagging
                                ? R.string.milli_ping_time_invalid_lagging : notValid
                                ? R.string.milli_ping_time_invalid : R.string.milli_ping_time_lagging
                ));

        setAttributeToggle(position, ignitionToggle, "ignition", R.drawable.ignition_on, R.drawable.ignition_off, false);
        setAttributeToggle(position, batteryToggle, "charge", R.drawable.battery_charge, R.drawable.battery_discharge, false);
        setAttributeToggle(position, acToggle, "ac", R.drawable.ac_on, R.drawable.ac_off, false);
        setAttributeToggle(position, doorToggle, "door", R.drawable.door_close, R.drawable.door_open, false);

        // Despite its name, this is true when the user may see network status, as a manager or
        // through the report.showNetworkStatus flag. It is negated below, so a non-manager without
        // that flag has the satellite and online icons hidden.
        boolean onlyAdmin = isAdmin || user.getBoolean("report.showNetworkStatus");
        setSatelliteToggle(validToggle, position.getValid(), R.drawable.ic_satellite_on, R.drawable.ic_satellite_off, !onlyAdmin);
        setAttributeToggle(position, onlineToggle, "deviceOnline", R.drawable.ic_device_online, R.drawable.ic_device_offline, !onlyAdmin);
        // The lock icon appears only for devices whose commandPermission flag is set and whose
        // position reports "blocked".
        setAttributeToggle(position, lockToggle, "blocked", R.drawable.locked, R.drawable.unlocked, !device.getBoolean("commandPermission"));
    }

    /**
     * Hides the sheet entirely with STATE_HIDDEN rather than collapsing to peek height; the
     * googleMap argument is not used.
     */
    public void collapseSheet(x4.c_2 googleMap) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void addBottomSheetCallback(x4.c_2 googleMap) {
        // Reacts only while the sheet is settling, and only at the exact end offsets 1.0 (fully
        // open) and 0 (collapsed). The expanded flag guards each transition, so setDetailsExpanded
        // and the camera call run once per open or close.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset == 1.0 && !expanded) {
                        expanded = true;
                        setDetailsExpanded(expanded);
                        // The flag and details state are updated even with no googleMap, and only
                        // the camera adjustment is skipped.
                        if (googleMap == null) return;
                        // Scroll offset comes from CameraFollower.expandedScroll converted by
                        // toPixels; closing uses collapsedScroll instead.
                        googleMap.f(x4.b_2.d(0, toPixels(CameraFollower.expandedScroll)));
                    } else if (slideOffset == 0 && expanded) {
                        expanded = false;
                        setDetailsExpanded(expanded);
                        if (googleMap == null) return;
                        googleMap.f(x4.b_2.d(0, toPixels(CameraFollower.collapsedScroll)));
                    }
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }
        });
    }

    /**
     * Fills every section for one position. showTodayValue picks between "day" labels with
     * fix-time ping text, and "today" labels with idle-time ping text, server time and status
     * labels.
     */
    public void updateDetails(User user, Device device, String lastPingAgoStr, Position position, boolean showTodayValue) {
        // The custom row appears if any one of the three keys exists, and the other two fields are
        // still filled through getCustomString.
        if (position.attributesContainskey("mtCustom1") || position.attributesContainskey("mtCustom2") || position.attributesContainskey("fuel")) {
            customLinearLayout.setVisibility(View.VISIBLE);
            customKey1.setText(position.getCustomString("mtCustom1", true, false));
            customKey2.setText(position.getCustomString("mtCustom2", true, false));
            txtFuel.setText(position.getCustomString("fuel", false, true));
        } else {
            customLinearLayout.setVisibility(View.GONE);
        }
        odometer.setText(FormatUtils.formatPositionAttribute(user, position, "totalDistance", false));
        distance.setText(FormatUtils.formatPositionAttribute(user, position, "todayDistance", false));
        lastPingAgoText.setText(lastPingAgoStr);

        updatePositionInfo(device, position, showTodayValue);


        if (showTodayValue) {
            fuelConsumedContainer.setVisibility(View.GONE);
        } else {
            fuelConsumedContainer.setVisibility(View.VISIBLE);
            // Paint flags, color and click listener are reset in every branch because the same
            // view is reused across calls; without that, a previous "Get Value" underline or click
            // handler would linger on a real value.
            if (position.attributesContainskey("todayFuel")) {
                todayFuelContainer.setVisibility(View.VISIBLE);
                averageTodayFuel.setText("~ " + FormatUtils.formatPositionVolume(user, position, "todayFuel", false));
                averageTodayFuel.setTextColor(ContextCompat.getColor(this, R.color.green_dark));
                averageTodayFuel.setPaintFlags(averageTodayFuel.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                averageTodayFuel.setOnClickListener(null);
            } else if (position.attributesContainskey("fuel")) {
                todayFuelContainer.setVisibility(View.VISIBLE);
                averageTodayFuel.setText("Get Value");
                averageTodayFuel.setPaintFlags(averageTodayFuel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                averageTodayFuel.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));
                averageTodayFuel.setOnClickListener((view -> onFuelRefreshClick(device, view)));
            } else {
                todayFuelContainer.setVisibility(View.GONE);
            }
            // The total mileage-fuel row follows the presence of the today key, so it is hidden
            // when only mileageFuelConsumed exists.
            if (position.attributesContainskey("todayMileageFuelConsumed")) {
                todayMileageFuelContainer.setVisibility(View.VISIBLE);
                todayMileageFuel.setText("~ " + FormatUtils.formatPositionVolume(user, position, "todayMileageFuelConsumed", false));
                totalMileageFuelContainer.setVisibility(View.VISIBLE);
                totalMileageFuel.setText("~ " + FormatUtils.formatPositionVolume(user, position, "mileageFuelConsumed", false));
            } else {
                todayMileageFuelContainer.setVisibility(View.GONE);
                totalMileageFuelContainer.setVisibility(View.GONE);
            }
        }
        totalEngineHours.setText("" + formatDuration(position.getLong("hours")));
        distanceFromLastStop.setText(FormatUtils.formatPositionAttribute(user, position, "distanceFromLastStop", false));
        todayMaxSpeed.setText(FormatUtils.formatSpeed(user, position.getDouble("todayMaxSpeed"), false));

        setDurationText(todayRunningTime, position.getLong("todayRunningTime"));
        setDurationText(todayStoppedTime, position.getLong("todayStoppedTime"));
        setDurationText(todayIdleTime, position.getLong("todayIdleTime"));

        // The ignition block shows if either daily total exists; a missing counterpart key is
        // still read with getLong and formatted.
        if (position.attributesContainskey("todayIgnitionOnTime") || position.attributesContainskey("todayIgnitionOffTime")) {
            ignitionContainer.setVisibility(View.VISIBLE);
            setDurationText(todayIgnitionOnTime, position.getLong("todayIgnitionOnTime"));
            setDurationText(todayIgnitionOffTime, position.getLong("todayIgnitionOffTime"));
            // Shows "on since" when ignitionOnSince is nonzero, otherwise "off since" with
            // ignitionOffSince.
            setSinceTime(ignitionSinceTime,
                    ignitionSinceText,
                    getString(R.string.milli_ignitionOnSince),
                    getString(R.string.milli_ignitionOffSince),
                    position.getLong("ignitionOnSince"),
                    position.getLong("ignitionOffSince")
            );
        } else {
            ignitionContainer.setVisibility(View.GONE);
        }

        if (position.attributesContainskey("todayAcOnTime") || position.attributesContainskey("todayAcOffTime")) {
            acContainer.setVisibility(View.VISIBLE);
            setDurationText(todayAcOnTime, position.getLong("todayAcOnTime"));
            setDurationText(todayAcOffTime, position.getLong("todayAcOffTime"));
            setSinceTime(acSinceTime,
                    acSinceText,
                    getString(R.string.milli_acOnSince),
                    getString(R.string.milli_acOffSince),
                    position.getLong("acOnSince"),
                    position.getLong("acOffSince")
            );
        } else {
            acContainer.setVisibility(View.GONE);
        }
        if (showTodayValue) {
            txtTodayMaxSpeed.setText(getString(R.string.milli_dayMaxSpeed));
            txtDistance.setText(getString(R.string.milli_day_distance));
            txtTodayAcOnTime.setText(getString(R.string.milli_dayAcOnTime));
            txtTodayAcOffTime.setText(getString(R.string.milli_dayAcOffTime));
            txtTodayIgnitionOnTime.setText(getString(R.string.milli_dayIgnitionOnTime));
            txtTodayIgnitionOffTime.setText(getString(R.string.milli_dayIgnitionOffTime));
            txtTodayMileageFuel.setText(getString(R.string.milli_dayMileageConsumedFuel));
            txtAverageTodayFuel.setText(getString(R.string.milli_dayFuel));
            txtTodayRunningTime.setText(getString(R.string.milli_dayRunningTime));
            txtTodayStoppedTime.setText(getString(R.string.milli_dayStoppedTime));
            txtTodayIdleTime.setText(getString(R.string.milli_dayIdleTime));
            // In this mode the relative text comes from the fix time via TimeAgo's default
            // messages.
            lastPingAgoText.setText(lastPingAgoStr);
            lastPingAgo.setText("" + TimeAgo.using(position.getFixTime().getMillis()));
            setLastPingTime(FormatUtils.formatTimeInZone(timeZone, position.getFixTime()));
        } else {
            txtTodayMaxSpeed.setText(getString(R.string.milli_todayMaxSpeed));
            txtDistance.setText(getString(R.string.milli_today_distance));
            txtTodayAcOnTime.setText(getString(R.string.milli_todayAcOnTime));
            txtTodayAcOffTime.setText(getString(R.string.milli_todayAcOffTime));
            txtTodayIgnitionOnTime.setText(getString(R.string.milli_todayIgnitionOnTime));
            txtTodayIgnitionOffTime.setText(getString(R.string.milli_todayIgnitionOffTime));
            txtTodayMileageFuel.setText(getString(R.string.milli_todayMileageConsumedFuel));
            txtAverageTodayFuel.setText(getString(R.string.milli_todayFuel));
            txtTodayRunningTime.setText(getString(R.string.milli_todayRunningTime));
            txtTodayStoppedTime.setText(getString(R.string.milli_todayStoppedTime));
            txtTodayIdleTime.setText(getString(R.string.milli_todayIdleTime));
            // This local shadows the field of the same name, which is why the status-label
            // override below writes through this.lastPingAgoText.
            String lastPingAgoText = null;
            // Three outcomes: no idle time gives "Not found", motion gives "Running", and
            // otherwise an English "since" phrase from the since_messages bundle plus any duration
            // text from DeviceExpiryUtils.
            if (position.getIdleAtTime() != null) {
                if (position.getBooleanValue("motion")) {
                    lastPingAgoText = "Running";
                } else {
                    final com.github.marlonlom.utilities.timeago.TimeAgoMessages.Builder builder = new com.github.marlonlom.utilities.timeago.TimeAgoMessages.Builder();
                    builder.setInnerBundle(ResourceBundle.getBundle("since_messages", Locale.ENGLISH));
                    com.github.marlonlom.utilities.timeago.TimeAgoMessages ts = builder.build();
                    org.joda.time.DateTime lastError = position.getIdleAtTime();
                    lastPingAgoText = TimeAgo.using(lastError.getMillis(), ts);
                    String duration = DeviceExpiryUtils.durationText(lastError, new org.joda.time.DateTime());
                    if (duration != null) {
                        lastPingAgoText += duration;
                    }
                }
            } else {
                lastPingAgoText = "Not found";
            }
            lastPingAgo.setText(lastPingAgoText);
            // Outside today mode the ping time shown is the server receive time, not the fix time.
            setLastPingTime(FormatUtils.formatTimeInZone(timeZone, position.getServerTime()));
            // A non-null status from StatusLabels replaces both the label and the idle text just
            // set.
            StatusLabels.StatusInfo statusInfo = StatusLabels.getStatusInfo(this, user, position);
            if (statusInfo != null) {
                this.lastPingAgoText.setText(statusInfo.getLabel());
                lastPingAgo.setText(statusInfo.getText());
            }
        }
    }

    /**
     * A nonzero onTime wins. For example, onTime 0 with offTime 5400000 shows offText with the
     * formatted offTime. targetTextView is assumed non-null whenever targetView is.
     */
    public void setSinceTime(TextView targetView, TextView targetTextView, String onText, String offText, long onTime, long offTime) {
        if (targetView != null) {
            if (onTime != 0) {
                targetView.setText("" + FormatUtils.formatHoursMinutes(onTime));
                targetTextView.setText(onText);
            } else {
                targetView.setText("" + FormatUtils.formatHoursMinutes(offTime));
                targetTextView.setText(offText);
            }
        }
    }

    /**
     * Null views are skipped, so a layout lacking a duration field still works.
     */
    public void setDurationText(TextView targetView, long duration) {
        if (targetView != null) {
            targetView.setText("" + FormatUtils.formatHoursMinutes(duration));
        }
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Derives the manager flag and time zone at once, so changing the user refreshes both before
     * the next update.
     */
    public void setUser(User user) {
        this.user = user;
        isAdmin = UserPermissions.isManager(user);
        timeZone = FormatUtils.getUserTimeZone(user);
    }

    /**
     * Tracking-only users get the sheet hidden, and the ping-only row is shown when trackingMode
     * is nonzero; with trackingMode 0 its visibility is left unchanged. Other users get the
     * requested state, with hideability from peek and peek height from toPixels(trackingMode).
     */
    public void applySheetMode(boolean peek, @BottomSheetBehavior.State int sheetState, int trackingMode) {
        this.trackingMode = trackingMode;
        if (user.getBoolean("ui.trackingOnly")) {
            collapseSheet(null);
            if (trackingMode != 0) {
                setPingOnlyLayoutVisibility(View.VISIBLE);
            }
        } else {
            setPingOnlyLayoutVisibility(View.GONE);
            bottomSheetBehavior.setState(sheetState);
            bottomSheetBehavior.setHideable(peek);
            bottomSheetBehavior.setPeekHeight(toPixels(trackingMode));
        }
    }

    /**
     * Tracking-only users can never expand: the sheet is hidden instead, and the ping-only row
     * follows the trackingMode stored by applySheetMode.
     */
    public void expandSheet(x4.c_2 googleMap) {
        if (user.getBoolean("ui.trackingOnly")) {
            collapseSheet(googleMap);
            if (trackingMode != 0) {
                setPingOnlyLayoutVisibility(View.VISIBLE);
            }
        } else {
            setPingOnlyLayoutVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

}
