/*
 * Runs the home dashboard: it asks a presenter for the user's device-state summary, draws it as a
 * pie chart of seven device states, and lets the user open the devices of a tapped slice, act on
 * one device through a circular menu, or use role-dependent options-menu actions. Data enters
 * through the presenter callbacks, mainly showUserDevicesState, which feeds renderDashboard, and
 * showDeviceCumPositions2, which fills the device list; many other view callbacks are left empty.
 * Before the next screen opens, the public static fields hold the chosen state's positions or ids,
 * the full id list and the manager-disabled flag. onCreate injects fields and attaches the
 * presenters. onResume picks one of two layouts, loads data and starts polling, and onPause stops
 * polling. The loadingInProgress flag stops overlapping loads until a success, error or warning
 * callback clears it.
 */
package com.midavio.android.gpstracker;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.hitomi.cmlibrary.CircleMenu;
import com.midavio.android.gpstracker.adapters.HomeDeviceQuickAdapter;
import com.midavio.android.gpstracker.holders.DialogAnnouncementHolder;
import com.midavio.android.gpstracker.holders.DialogMyPointsHolder;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.BLADE_TYPES;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.DeviceStateWithIds;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.LogoutData;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TextWithImage;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.ViewModelState;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.midavio.android.gpstracker.utils.Base64Decoder;
import com.midavio.android.gpstracker.utils.ChartValueFormatter;
import com.midavio.android.gpstracker.utils.DeviceCumPositionLastUpdateComparator;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.LaunchPromptHelper;
import com.midavio.android.gpstracker.utils.LaunchPromptResult;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.mukesh.OtpView;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import appinfo.AppInfoUtils;

import app.di.AppComponent;
import app.di.DashboardComponent;

import fragment.CommandListFragment;

import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.MapConverterModule;
import io.reactivex.disposables.Disposable;
import module.PresenterModule;
import app.di2.ProviderModuleE;
import app.di2.ProviderModuleF;
import app.di2.ServiceModule3;
import app.di2.SettingsModule;
import app.di2.StatusConverterModule;
import app.di2.UserModule;

import app.presenter.AppSettingsPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.FcmTokenPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserSettingsPresenter;
import app.presenter.VendorPresenter;

import timber.log.Timber;
import view.BaseMarkerView;
import view.CommandView;
import view.DeviceStateView;
import view.FcmTokenView;
import view.ReportView;
import view.ServerView;
import view.UserAccountView;
import view.UserDevicesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MILLI_DashboardActivity extends NavigationDrawerActivity implements UserDevicesView, FcmTokenView, ServerView, DeviceStateView, CommandView, BaseMarkerView, ReportView, UserAccountView {
    /**
     * Set from each rendered state; while true, device taps and long taps are refused unless the
     * device's position has its "blocked" flag set.
     */
    public static boolean managerDisabled = false;
    /**
     * Replaced by showDeviceCumPositions2 and sorted there by last update; onDeviceClicked indexes
     * into it with the adapter position, and showExpiryAlert scans it for expiry windows.
     */
    public static List<DeviceCumPosition> deviceCumPositions = new ArrayList<>();

    /**
     * Renewed on every render and on every slice tap; a slice tap fills this list only on the
     * first layout, and selectedDeviceIds only on the second.
     */
    public static List<DeviceCumPosition> selectedPositions = new ArrayList<>();
    public static List<Long> selectedDeviceIds = new ArrayList<>();
    /**
     * Ids of every device in the latest state; onAllDevicesLongClicked opens the all-devices map
     * only when this holds more than one id.
     */
    public static List<Long> allDeviceIds = new ArrayList<>();
    public UserSettingsPresenter dashboardPresenter;
    public User currentUser;
    public Picasso navigationDrawer;
    public FcmTokenPresenter fcmPresenter;
    /**
     * Gson instance used to serialise devices and id lists into JSON before they are passed to the
     * next activity.
     */
    public com.google.gson.Gson navigator;
    public AppSettingsPresenter accountPresenter;
    public VendorPresenter reportPresenter;
    public ReportPresenter documentPresenter;
    /**
     * Shown with the provider's details when showServiceProvider gets a non-empty
     * VendorPublicDetails, and hidden otherwise.
     */
    @BindView(R.id.btnShowServiceProviderInfo)
    Button btnShowServiceProviderInfo;
    @BindView(R.id.defaultDashboard)
    RelativeLayout defaultDashboard;
    public DevicePresenter deviceHandler;
    public VendorAccount vendorAccount;
    public VendorPublicDetails vendorDetails;
    public CommandListPresenter commandPresenter;
    public SendCommandPresenter commandSender;
    public CommandPinConfig commandPinConfig;
    public AppStates appStates;
    /**
     * Points at pieChart0 or pieChart1, set by applyDashboardPreference; renderDashboard and
     * loadDashboardData use it directly, so the preference must be applied before the first load.
     */
    PieChart activePieChart;

    /**
     * Same layout switch as activePieChart: swipeRefresh0 or swipeRefresh1, and totalDevices0 or
     * totalDevices1, for the layout in view.
     */
    SwipeRefreshLayout refreshLayout;
    CircularImageView totalDevicesImage;
    /**
     * Interval subscription from startPolling; disposed in onPause so that each resume starts
     * exactly one new timer.
     */
    Disposable pollSubscription;
    @BindView(R.id.onlyDashboard)
    RelativeLayout onlyDashboard;
    HomeDeviceQuickAdapter deviceAdapter;
    /**
     * Device the current menu, command, SMS, call, share or parking action works on; set when the
     * menu opens or, for tracking-only users, just before the map opens.
     */
    private DeviceCumPosition selectedPosition;
    /**
     * True when the "dashboard" preference is not "default"; it selects the second layout and is
     * passed to the presenter as its skip-devices setting.
     */
    private boolean useSecondDashboard = false;
    /**
     * True only when the "dashboard_slicing" preference equals "default"; createPieEntry then
     * sizes slices by share instead of giving each slice the same size.
     */
    private boolean usePercentValues = true;
    /**
     * Keeps the server announcement to one display for each instance of this activity, even though
     * showServer may run again.
     */
    private boolean announcementShown = false;
    /**
     * Raised when a parking-mode change is sent, so that a later error or warning shows in a
     * dialog instead of replacing the dashboard with an error state; both callbacks lower it
     * again.
     */
    private boolean awaitingUpdate = false;
    boolean loadingInProgress = false;
    /**
     * APK link and file name kept while storage permission is requested, so
     * onRequestPermissionsResult can start the same download after the grant.
     */
    private String pendingDownloadUrl;
    private String pendingFileName;
    @BindView(R.id.pieChart0)
    PieChart pieChart0;
    @BindView(R.id.pieChart1)
    PieChart pieChart1;
    @BindView(R.id.progressRelativeLayout)
    ProgressRelativeLayout progressRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh0)
    SwipeRefreshLayout swipeRefresh0;
    @BindView(R.id.swipeRefresh1)
    SwipeRefreshLayout swipeRefresh1;
    @BindView(R.id.totalDevices0)
    CircularImageView totalDevices0;
    @BindView(R.id.totalDevices1)
    CircularImageView totalDevices1;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    /**
     * Builds the per-device action list in display order; each header string is matched word for
     * word in handleMenuAction, so any label change must be made in both places.
     */
    private void showDeviceMenu(DeviceCumPosition position) {
        List<TextWithImage> menuItems = new ArrayList<>();
        selectedPosition = position;
        menuItems.add(new TextWithImage("View On Map", R.drawable.map_yellow, "#FFFFFF"));
        // Users with reports disabled lose both Reports and Charts.
        if (!currentUser.getBoolean("ui.disableReport")) {
            menuItems.add(new TextWithImage("Reports", R.drawable.alert_white, "#258CFF"));
            menuItems.add(new TextWithImage("Charts", R.drawable.ic_insert_chart_black_48dp, "#088A29"));
        }
        boolean parkingMode = position.getDevice().getBoolean("parkingMode");
        // The label flips between "Enable" and "Disable" with the device's current flag, which is
        // why handleMenuAction matches this entry by the substring "Parking Mode".
        menuItems.add(new TextWithImage((parkingMode ? "Disable" : "Enable") + " Parking Mode", parkingMode ? R.drawable.parking_mode_on : R.drawable.parking_mode_off, "#F6F7FD"));
        // Offered only when the device grants command permission; the lock icon reflects the
        // position's "blocked" attribute.
        if (selectedPosition.getDevice().getBoolean("commandPermission"))
            menuItems.add(new TextWithImage("Send Commands", position.getPosition().getBooleanValue("blocked") ? R.drawable.lock_white : R.drawable.lock_open_white, "#30A400"));
        // Sending SMS and opening the device editor are limited to administrators and managers.
        if (UserPermissions.isAdministrator(currentUser) || UserPermissions.isManager(currentUser)) {
            menuItems.add(new TextWithImage("Send SMS", R.drawable.send_sms, "#FFFFFF"));
            menuItems.add(new TextWithImage("View Device", R.drawable.pencil_white, "#8A39FF"));
        }
        if (!currentUser.getBoolean("ui.restrictDeviceDocuments"))
            menuItems.add(new TextWithImage("Documents", R.drawable.ic_assignment_white_48dp, "#FF6A00"));
        // Offered only when a driver contact exists, so callDriver always gets a non-null contact
        // from this path.
        if (selectedPosition.getDevice().getContact() != null) {
            menuItems.add(new TextWithImage("Call Driver", R.drawable.call, "#F6F7FD"));
        }
        // Sharing a location needs reports enabled and a user that is not tracking-only.
        if (!currentUser.getBoolean("ui.disableReport") && !currentUser.getBoolean("ui.trackingOnly")) {
            menuItems.add(new TextWithImage("Share Device Location", R.drawable.share, "#FF6A00"));
        }
        showCircleMenu(position, menuItems);
    }

    /**
     * Warns instead of opening the SMS app when the device has no phone number; otherwise it
     * starts an ACTION_SENDTO intent aimed at the URI that smsUri builds from that number.
     */
    private void sendSmsToDevice() {
        if (EmptyChecks.isNullOrBlank(selectedPosition.getDevice().getPhone())) {
            showWarning("Device Phone Number is Empty");
            return;

        }
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri(selectedPosition.getDevice().getPhone()));
        startActivity(sendIntent);
    }

    /**
     * Resets the static selections, builds one pie entry for each of seven states, styles and
     * animates the chart, and wires the slice and total-image listeners to this particular state
     * object, then runs the two periodic alerts.
     */
    private void renderDashboard(final UserDevicesState userDevicesState) {
        selectedDeviceIds = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        allDeviceIds = new ArrayList<>();
        // allDeviceIds is refilled from the total bucket so the long-press map check sees this
        // load's device count.
        allDeviceIds.addAll(userDevicesState.getTotalDevices().getDeviceIds());
        managerDisabled = userDevicesState.isManagerDisabled();
        final List<PieEntry> values = new ArrayList<>();
        // The percentage base is the total count plus the expiring-soon count; with 10 devices and
        // 2 expiring soon, total is 12, and 3 idle devices give 25%, while the centre text still
        // reads "Total 10".
        int total = userDevicesState.getTotalDevices().getCount();
        // A missing or empty expiring-soon bucket is replaced by a new DeviceStateWithIds, so its
        // count and id list can be read below and in the slice listener.
        if (EmptyChecks.isNullOrEmptyObject(userDevicesState.getExpiringSoon())) {
            userDevicesState.setExpiringSoon(new DeviceStateWithIds());
        }
        total += userDevicesState.getExpiringSoon().getCount();

        // The last argument is the state code stored as entry data; onValueSelected switches on
        // the same codes 1 to 7, so the order and numbers here must stay in step with that switch.
        values.add(createPieEntry(userDevicesState.getIdle().getCount(), total, " Idle", 1));
        values.add(createPieEntry(userDevicesState.getNoData().getCount(), total, " No Data", 2));
        values.add(createPieEntry(userDevicesState.getRunning().getCount(), total, " Running", 3));
        values.add(createPieEntry(userDevicesState.getStopped().getCount(), total, " Stopped", 4));
        values.add(createPieEntry(userDevicesState.getInactive().getCount(), total, " Inactive", 5));
        values.add(createPieEntry(userDevicesState.getExpired().getCount(), total, " Expired", 6));
        values.add(createPieEntry(userDevicesState.getExpiringSoon().getCount(), total, " Exp. Soon", 7));


        final PieDataSet dataSet = new PieDataSet(values, "My Devices");
        // Colours are applied by position, so this array must list states in the same order as the
        // entries above.
        int[] colors = {R.color.dashboard_idle, R.color.dashboard_no_data, R.color.dashboard_running, R.color.dashboard_stopped, R.color.dashboard_inactive, R.color.dashboard_expired, R.color.dashboard_exp_soon};
        dataSet.setColors(colors, this);

        PieData data = new PieData(dataSet);
        // Value text is set to size zero so slice numbers are not drawn; the count and state name
        // reach the chart through each entry's label.
        data.setValueTextSize(0.0f);
        // The formatter gets the chart itself, so it can read the chart's settings when it formats
        // values.
        ChartValueFormatter valueFormatter = new ChartValueFormatter(activePieChart);
        data.setValueFormatter(valueFormatter);
        activePieChart.invalidate();
        activePieChart.setHoleColor(getColorCompat(R.color.fg));
        activePieChart.setUsePercentValues(usePercentValues);
        activePieChart.setData(data);
        activePieChart.setCenterText("Total " + userDevicesState.getTotalDevices().getCount());
        activePieChart.setCenterTextSize(14);
        activePieChart.setCenterTextColor(getColorCompat(R.color.header_accent_textview));
        // PieChart Config
        //Disabling Pie Chart Rotation
        activePieChart.setRotationEnabled(false);
        activePieChart.setHoleRadius(44f);
        //Customising the legend
        activePieChart.getLegend().setTextColor(getColorCompat(R.color.header_accent_textview));
        activePieChart.setTransparentCircleRadius(50f);


        activePieChart.animateY(800, Easing.EaseInOutQuad);
        activePieChart.getLegend().setWordWrapEnabled(true);
        // Listeners are set again on every render so that they capture the latest
        // userDevicesState, not the one from an earlier load.
        totalDevicesImage.setOnClickListener(v -> onAllDevicesClicked(userDevicesState, v));
        totalDevicesImage.setOnLongClickListener(this::onAllDevicesLongClicked);
        activePieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Maps the tapped slice back to its state through the Integer data set in
            // createPieEntry; any other code returns without opening anything.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Integer status = (Integer) e.getData();
                // Both selections are cleared first, so only the list filled for this tap is
                // non-empty when openStateWiseCollection checks them.
                selectedPositions = new ArrayList<>();
                selectedDeviceIds = new ArrayList<>();

                List<Long> deviceIds;
                String stateType;
                switch (status) {
                    case 1:
                        deviceIds = userDevicesState.getIdle().getDeviceIds();
                        stateType = "Idle";
                        break;
                    case 2:
                        deviceIds = userDevicesState.getNoData().getDeviceIds();
                        stateType = "No Data";
                        break;
                    case 3:
                        deviceIds = userDevicesState.getRunning().getDeviceIds();
                        stateType = "Running";
                        break;
                    case 4:
                        deviceIds = userDevicesState.getStopped().getDeviceIds();
                        stateType = "Stopped";
                        break;
                    case 5:
                        deviceIds = userDevicesState.getInactive().getDeviceIds();
                        stateType = "Inactive";
                        break;
                    case 6:
                        deviceIds = userDevicesState.getExpired().getDeviceIds();
                        stateType = "Expired";
                        break;

                    case 7:
                        deviceIds = userDevicesState.getExpiringSoon().getDeviceIds();
                        stateType = "Expiring Soon";
                        break;


                    default:
                        return;
                }
                // On the first layout each id is resolved to its DeviceCumPosition by a nested
                // search; ids with no matching position are dropped, and the result keeps the
                // order of deviceIds.
                if (!useSecondDashboard) {
                    List<DeviceCumPosition> positionList = new ArrayList<>();

                    for (Long deviceId : deviceIds) {
                        for (DeviceCumPosition deviceCumPosition : userDevicesState.getDeviceCumPositionList()) {
                            if (deviceId.equals(deviceCumPosition.getDevice().getId())) {
                                positionList.add(deviceCumPosition);
                                break;
                            }
                        }
                    }


                    selectedPositions = new ArrayList<>(positionList);
                } else {
                    // The second layout passes on only the ids, since its presenter load is told
                    // to skip devices.
                    selectedDeviceIds = new ArrayList<>(deviceIds);
                }
                openStateWiseCollection(stateType);
            }

            @Override
            public void onNothingSelected() {
            }
        });

        // Both alerts run after every render, but each is gated by its own LaunchPromptHelper
        // check, so a short refresh interval does not by itself make them pop up on every poll.
        showLowPointsAlert();
        showExpiryAlert();
    }

    /**
     * Dispatches on the tapped header text; View On Map, Reports and Charts pass the selected
     * device as JSON to their activity, and the rest are handled in the default branch.
     */
    private void handleMenuAction(String selectedItem) {
        switch (selectedItem) {
            case "View On Map":
                startActivityWithObject(navigator, selectedPosition.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
                break;
            case "Reports":
                String reportId = navigator.toJson(selectedPosition.getDevice(), Device.class);
                startActivityWithJson(reportId, null, MILLI_ReportActivity.class, false);
                break;
            case "Charts":
                String chartId = navigator.toJson(selectedPosition.getDevice(), Device.class);
                startActivityWithJson(chartId, null, MILLI_DeviceChartActivity.class, false);
                break;
            default:
                // The parking entry's label changes with the device's state, so it cannot be a
                // fixed case label and is matched by substring first.
                if (selectedItem.contains("Parking Mode")) {
                    toggleParkingMode(selectedPosition.getDevice());
                } else {
                    switch (selectedItem) {
                        case "Send Commands":
                            // Loading commands is asynchronous; the list comes back through
                            // showCommandHistory, which shows the picker fragment.
                            commandPresenter.loadDeviceCommands(selectedPosition.getDevice());
                            break;
                        case "Send SMS":
                            sendSmsToDevice();
                            break;
                        case "Documents":
                            String deviceDocumentId = navigator.toJson(selectedPosition.getDevice(), Device.class);
                            startActivityWithJson(deviceDocumentId, null, MILLI_DeviceGenericUpdatesActivity.class, false);
                            break;
                        case "Call Driver":
                            callDriver();
                            break;
                        case "View Device":
                            startActivityWithObject(navigator, selectedPosition.getDevice(), null, MILLI_DeviceShowActivity.class, false);
                            break;
                        case "Share Device Location":
                            shareDeviceLocation();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Builds a maps link with daddr set to "latitude,longitude", for example daddr=12.5,77.25, and
     * offers it as plain text through the system share chooser.
     */
    private void shareDeviceLocation() {
        String url = "http://maps.google.com/maps?daddr=" + selectedPosition.getPosition().getLatitude() + "," + selectedPosition.getPosition().getLongitude();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);

        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    // Reloads the dashboard every 40 seconds while the screen is visible
    private void startPolling() {
        // The first tick comes after a full 40 seconds because onResume has just loaded; observeOn
        // moves ticks to the main thread, since refreshOnTick touches views, and the loading guard
        // skips a tick while a load is still running.
        pollSubscription =
                Observable.interval(40L, 40L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::refreshOnTick)
                        .subscribe();
    }

    /**
     * The server sends the announcement Base64-encoded; nothing is shown if the raw or the decoded
     * text is blank, or if it was already shown on this screen.
     */
    private void showAnnouncement(Server server) {
        if (EmptyChecks.isNullOrBlank(server.getAnnouncement())) {
            return;
        }
        String announcement = Base64Decoder.decodeBase64(server.getAnnouncement());
        if (EmptyChecks.isNullOrBlank(announcement)) {
            return;
        }
        if (announcementShown) return;
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.milli_dialog_announcement, null);

        DialogAnnouncementHolder holder = new DialogAnnouncementHolder(view);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        holder.getAutolinkTextView().setText(server.getAnnouncement());
        // From API 24 the compact HTML mode is used, with line breaks kept after div and paragraph
        // blocks; older releases use the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.getAutolinkTextView().setText(Html.fromHtml(announcement, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        } else {
            holder.getAutolinkTextView().setText(Html.fromHtml(announcement));
        }
        // LinkMovementMethod makes links in the rendered HTML react to taps.
        holder.getAutolinkTextView().setMovementMethod(LinkMovementMethod.getInstance());

        holder.getBtnUpdate().setOnClickListener(v -> dismissAnnouncement(dialog, v));
        dialog.show();
        // The flag is set only once the dialog is shown, so early returns for blank text leave a
        // later announcement free to appear.
        announcementShown = true;
    }

    /**
     * A required update skips the launch-prompt throttle, while an optional one is shown only when
     * checkLaunchPrompt for "appUpdate" says so; for example, a missing app gives the title "New
     * App available", the message "Please install new app as this app is outdated.", and the
     * buttons Install and Cancel.
     */
    private void showAppUpdateDialog(AppInfo appInfo, boolean updateRequired, boolean isUnprotected) {
        LaunchPromptResult promptResult = LaunchPromptHelper.checkLaunchPrompt(this, "appUpdate", 6);
        if (!updateRequired && !promptResult.isShown()) return;
        String updateMessage = "Please ";
        if (isUnprotected) {
            updateMessage += "install new app as this app is outdated.";
        } else if (updateRequired) {
            updateMessage += "update your app as this app will not work.";
        } else {
            updateMessage += "update your app.";
        }
        String title = isUnprotected ? "New App available" : "Update app";
        String positive = isUnprotected ? "Install" : "Update";
        // The negative button reads "Cancel" when the update is required, and onUpdateDismissed
        // then closes the activity; otherwise it reads "Later" and stores the don't-show choice.
        String negative = updateRequired ? "Cancel" : "Later";
        showConfirmDialog(title, updateMessage, positive, negative, handle -> openAppUpdate(appInfo, handle), handle -> onUpdateDismissed(updateRequired, promptResult, handle));
    }

    /**
     * Routes a list tap by the adapter position; devices with no position get a warning, and with
     * the manager disabled only blocked devices pass. Tracking-only users go straight to the map,
     * and everyone else gets the action menu.
     */
    private void onDeviceClicked(int position) {
        DeviceCumPosition deviceCumPosition = deviceCumPositions.get(position);
        if (deviceCumPosition.getPosition() == null) {
            showWarning("No Data available.");
        } else if (managerDisabled && (deviceCumPosition.getPosition() == null || !deviceCumPosition.getPosition().getBooleanValue("blocked"))) {
            showWarning("Kindly contact your service provider.");
        } else if (currentUser.getBoolean("ui.trackingOnly")) {
            selectedPosition = deviceCumPosition;
            startActivityWithObject(navigator, deviceCumPosition.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
        } else {
            showDeviceMenu(deviceCumPosition);
        }
    }

    /**
     * Shows the PIN entry dialog for commands protected by a secure PIN; verifyPin checks the
     * entry and leaves the dialog open on a bad PIN.
     */
    private void showPinDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_pin_submit, null);
        OtpView pinView = view.findViewById(R.id.txtPin);
        Button btnUpdate = view.findViewById(R.id.btnUpdate);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        btnUpdate.setOnClickListener(v -> verifyPin(pinView, dialog, v));
        dialog.show();
    }

    /**
     * ActivityManager.isBackgroundRestricted exists only from API 28, hence the version check
     * before it; the dialog appears only for restricted apps and when the "backgroundRestricted"
     * prompt check allows it.
     */
    private void checkBackgroundRestriction() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) return;
        if (!activityManager.isBackgroundRestricted()) return;
        LaunchPromptResult promptResult = LaunchPromptHelper.checkLaunchPrompt(this, "backgroundRestricted", 48);
        if (!promptResult.isShown()) return;
        getApplicationContext().getPackageManager();

        // OK just closes the dialog, while "Don't show again" writes the dontshowagain flag
        // through the prompt result's editor.
        showConfirmDialog("Notifications disabled in Background!", "Your phone has disabled notifications for this app, To enable, kindly go into Setting -> Apps and Notification -> " + "(this app name)" + " -> Battery ", "OK", "Don't show again", MILLI_DashboardActivity::dismissDialog, handle -> dismissAndRememberChoice(promptResult, handle));
    }

    /**
     * Shows the per-device circular menu in a dialog headed by the device and driver name; the
     * menu is filled from menuItems in list order, and onMenuItemSelected reads the same list by
     * index.
     */
    private void showCircleMenu(DeviceCumPosition position, List<TextWithImage> menuItems) {
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.milli_dialog_device_cum_position_menu, null);
        CircleMenu mCircleMenu = view.findViewById(R.id.circle_menu);
        TextView dialogHeader = view.findViewById(R.id.dialogHeader);
        dialogHeader.setText(position.getDeviceNameWithDriver());
        final AlertDialog dialog = new AlertDialog.Builder(MILLI_DashboardActivity.this).create();
        dialog.setView(view);
        // Each colour string must be a form Color.parseColor accepts, such as "#F6F7FD"; any other
        // form throws IllegalArgumentException.
        mCircleMenu.D(Color
                .parseColor("#F6F7FD"), R.drawable.icon_menu, R
                .drawable.icon_cancel);
        for (TextWithImage menuItem : menuItems) {
            mCircleMenu.k(Color.parseColor(menuItem.getColor()), menuItem.getDrawable());
        }

        mCircleMenu
                .E(index -> onMenuItemSelected(menuItems, dialog, index))
                .F(new v8.b_2() {
                    // Left empty; only the second callback has work to do.
                    @Override
                    public void a() {

                    }

                    // Closes the surrounding dialog.
                    @Override
                    public void b() {
                        dialog.dismiss();
                    }
                })
                .A();
        // A transparent window background lets only the circular menu show over the dashboard.
        dialog.getWindow().setBackgroundDrawableResource(R.color.b3_transparent);
        dialog.show();
    }

    /**
     * Reads the two dashboard preferences and points activePieChart, refreshLayout and
     * totalDevicesImage at the matching layout; any "dashboard" value except "default", including
     * a stored custom one, selects the second layout.
     */
    private void applyDashboardPreference() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String dashboardPreference = prefs.getString("dashboard", "default");
        String dashboardPercentageSlicing = prefs.getString("dashboard_slicing", "without_percentage");
        useSecondDashboard = !dashboardPreference.equals("default");
        usePercentValues = dashboardPercentageSlicing.equals("default");
        if (useSecondDashboard) {
            viewSwitcher.setDisplayedChild(1);
            activePieChart = pieChart1;
            refreshLayout = swipeRefresh1;
            totalDevicesImage = totalDevices1;
        } else {
            viewSwitcher.setDisplayedChild(0);
            activePieChart = pieChart0;
            refreshLayout = swipeRefresh0;
            totalDevicesImage = totalDevices0;
        }
        // The refresh listener is set again on each resume because refreshLayout may now be the
        // other layout's SwipeRefreshLayout.
        refreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    /**
     * Administrators get zero days and return at once, managers get 6 and others 12 for the
     * "expiryPopUp" prompt check; managers then return after that check, so only users who are
     * neither administrator nor manager see this dialog.
     */
    private void showExpiryAlert() {
        int numOfDays = 0;
        if (!UserPermissions.isAdministrator(currentUser)) {
            if (UserPermissions.isManager(currentUser)) {
                numOfDays = 6;
            } else {
                numOfDays = 12;
            }
        }
        if (numOfDays == 0) return;
        LaunchPromptResult promptResult = LaunchPromptHelper.checkLaunchPrompt(this, "expiryPopUp", numOfDays);
        if (!promptResult.isShown()) return;
        if (UserPermissions.isAdministrator(currentUser) || UserPermissions.isManager(currentUser)) {
            return;
        }
        // Needs the device list from showDeviceCumPositions2; on the second layout, or before that
        // callback, the list may be empty and no alert is shown.
        if (deviceCumPositions == null || deviceCumPositions.size() <= 0) {
            return;
        }
        String messageToShow;
        List<Long> dataExpiryAlert = new ArrayList<>();
        List<Long> expiredAlerts = new ArrayList<>();
        org.joda.time.DateTime currentDate = new org.joda.time.DateTime();
        for (DeviceCumPosition deviceCumPosition : deviceCumPositions) {
            if (deviceCumPosition.getDevice() == null) continue;
            if (EmptyChecks.isNotNullOrEmptyObject(deviceCumPosition.getDevice().getExpiryTimeIncludingPreExpiry())) {
                org.joda.time.DateTime expiryTime = new org.joda.time.DateTime(deviceCumPosition.getDevice().getExpiryTimeIncludingPreExpiry());
                // Expired means the expiry time is past but less than 10 days ago: a device that
                // expired 3 days ago is listed, and one that expired 12 days ago is not.
                if (expiryTime.isBefore(currentDate) && expiryTime.plusDays(10).isAfter(currentDate)) {
                    expiredAlerts.add(deviceCumPosition.getDevice().getId());
                }
                // Expiring means the expiry is still ahead but less than 10 days away: 4 days
                // ahead is listed, and 15 days ahead is not.
                if (expiryTime.isAfter(currentDate) && currentDate.plusDays(10).isAfter(expiryTime)) {
                    dataExpiryAlert.add(deviceCumPosition.getDevice().getId());
                }
            }
        }
        messageToShow = null;
        // No dialog when neither window has a device, even though the prompt check has already
        // passed.
        if (!(dataExpiryAlert.size() > 0 || expiredAlerts.size() > 0)) {
            return;
        }
        if (expiredAlerts.size() > 0) {
            messageToShow = "Devices Expired : " + expiredAlerts.size();
        }
        if (dataExpiryAlert.size() > 0) {
            String expiringMessage = "Devices Expiring soon : " + dataExpiryAlert.size();
            // With both kinds present the message has two lines, such as "Devices Expired : 2"
            // then "Devices Expiring soon : 1".
            messageToShow = messageToShow != null ? messageToShow + "\n" + expiringMessage : expiringMessage;
        }
        // View opens the combined id list, Call asks for the support number, and Cancel stores the
        // don't-show choice for this prompt.
        showFullDialog("Device Expiry Alert!", messageToShow, "View", "Call", "Cancel", handle -> openExpiredDevices(dataExpiryAlert, expiredAlerts, handle), this::onExpiryCall, handle -> dismissExpiryAlert(promptResult, handle));
    }

    /**
     * Asks the user to confirm their email before the export; showGroups picks the report of users
     * and devices over the device-only report.
     */
    private void confirmEmailForDeviceReport(final boolean showGroups) {
        showCancelDialog("Confirm Email Id?", "Your email: " + currentUser.getEmail() + " (If it's wrong then contact your service provider.)", "Confirm", handle -> exportDevicesReport(showGroups, handle));

    }

    /**
     * Only prepaid managers are checked, and the alert fires only when both point balances are
     * below 10; for example, 4 new-device and 12 renewal points show nothing, while 4 and 7 show
     * the alert.
     */
    private void showLowPointsAlert() {
        if (!currentUser.isPrepaid()) return;
        if (!UserPermissions.isManager(currentUser)) return;
        if (currentUser.getDeviceMaidenPoints() >= 10 || currentUser.getDeviceRevivalPoints() >= 10) {
            return;
        }
        int numOfDays = 0;
        // Managers who are also administrators keep zero days and return here, so only
        // non-administrator managers reach the "lowBalancePopUp" check.
        if (!UserPermissions.isAdministrator(currentUser)) {
            numOfDays = 6;
        }
        if (numOfDays == 0) return;
        LaunchPromptResult promptResult = LaunchPromptHelper.checkLaunchPrompt(this, "lowBalancePopUp", numOfDays);
        if (!promptResult.isShown()) return;
        String messageToShow = "You have left only " + currentUser.getDeviceMaidenPoints() +
                " New Device Points and " + currentUser.getDeviceRevivalPoints() + " Device Renewal Points";

        showAlertDialog("Low Points Alert", messageToShow, handle -> dismissLowPointsAlert(promptResult, handle));
    }

    private void confirmEmailForUserReport() {
        showCancelDialog("Confirm Email Id?", "Your email: " + currentUser.getEmail() + " (If it's wrong then contact your service provider.)", "Confirm", this::exportUsersReport);

    }

    /**
     * Shows the user's four point balances, each turned to text by string concatenation, in a
     * dialog closed by its update button.
     */
    private void showMyPointsDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.milli_dialog_my_points, null);
        DialogMyPointsHolder holder = new DialogMyPointsHolder(view);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        setObjectTextView(holder.getDialogHeader(), "My Points");
        setObjectTextView(holder.getTxtUserMaidenPoints(), "" + currentUser.getUserMaidenPoints());
        setObjectTextView(holder.getTxtDeviceMaidenPoints(), "" + currentUser.getDeviceMaidenPoints());
        setObjectTextView(holder.getTxtUserRenewalPoints(), "" + currentUser.getUserRevivalPoints());
        setObjectTextView(holder.getTxtDeviceRenewalPoints(), "" + currentUser.getDeviceRevivalPoints());

        holder.getBtnUpdate().setOnClickListener(v -> dismissMyPointsDialog(dialog, v));
        dialog.show();
    }

    /**
     * Builds one slice. In percent mode the value is its share of total times 100: 3 of 12 gives
     * 25.0. Otherwise every slice gets the fixed value 20, so each is drawn the same size whatever
     * its count.
     */
    private PieEntry createPieEntry(int value, int total, String label, int data) {
        if (usePercentValues) {
            // A zero total yields 0 rather than dividing, which would give NaN for an empty
            // account.
            float deviceState = total == 0 ? 0f : (float) value / (float) total;
            String dValue = "";
            deviceState *= 100;
            // Empty states get a blank label in percent mode, so slices of zero size draw no text.
            if (value != 0) {
                dValue = value + "\n" + label;
            }
            return new PieEntry(deviceState, dValue, data);
        } else {
            float deviceState = (float) 20;
            String dValue = "";
            // In equal-slice mode the label is always set, so a state with no devices still shows
            // "0" with its name.
            dValue = value + "\n" + label;
            return new PieEntry(deviceState, dValue, data);
        }
    }

    /**
     * Hides the provider button for a null or empty object; otherwise the provider name, if
     * present, becomes the action bar title and the button opens the details dialog.
     */
    private void showServiceProvider(final VendorPublicDetails details) {
        if (EmptyChecks.isNullOrEmptyObject(details)) {
            btnShowServiceProviderInfo.setVisibility(View.GONE);
        } else {
            if (details.getName() != null) {
                setActionBarTitle(details.getName());
            }
            btnShowServiceProviderInfo.setVisibility(View.VISIBLE);
            btnShowServiceProviderInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showServiceProviderDetails(details);
                }
            });
        }
    }

    /**
     * Asks for a number of days and passes it, parsed by getIntValue, to deleteExpiredDevices with
     * false as the second argument when the button is tapped.
     */
    private void showDeleteExpiredDevicesDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.milli_dialog_days, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        EditText txtDays = view.findViewById(R.id.txtDays);
        Button btnUpdate = view.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> onDeleteDevicesConfirmed(txtDays, dialog, v));

        dialog.show();
    }

    /**
     * Builds the provider text with name and email always present and website and address only
     * when not blank, then shows it with a Call button that dials the helpline and a Cancel
     * button.
     */
    private void showServiceProviderDetails(final VendorPublicDetails details) {
        String serviceProviderInfo;
        serviceProviderInfo = "Company Name: " + details.getName() + "\n" + "Email: " + details.getEmail();
        if (EmptyChecks.isNotBlank(details.getWebsite())) {
            serviceProviderInfo += "\n" + "Website: " + details.getWebsite();
        }
        if (EmptyChecks.isNotBlank(details.getAddress())) {
            serviceProviderInfo += "\n" + "Address: " + details.getAddress();
        }
        new j1.a_2.k_2(this)
                .d(j1.a_2.o_2.ALERT)
                .h(getString(R.string.milli_service_provider_details))
                .c(ContextCompat.getColor(this, R.color.cfdialog_default_background_color))

                .g(ContextCompat.getColor(this, R.color.header_accent_textview))
                .e(serviceProviderInfo)
                .a("Call: " + details.getHelpline(), getColorCompat(R.color.white), getColorCompat(R.color.green_dark), j1.a_2.n_2.POSITIVE, j1.a_2.l_2.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callHelpline(details.getHelpline());
                        dialogInterface.dismiss();
                    }
                })
                .a("Cancel", getColorCompat(R.color.white), getColorCompat(R.color.red), j1.a_2.n_2.NEGATIVE, j1.a_2.l_2.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .i();
    }

    /**
     * Same days dialog as for devices, but the number goes to deleteExpiredUsers on the
     * VendorPresenter.
     */
    private void showDeleteExpiredUsersDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.milli_dialog_days, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        EditText txtDays = view.findViewById(R.id.txtDays);
        Button btnUpdate = view.findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> onDeleteUsersConfirmed(txtDays, dialog, v));
        dialog.show();
    }

    /**
     * Reached only from the menu entry that exists when the contact is non-null.
     */
    private void callDriver() {
        dialNumber(selectedPosition.getDevice().getContact());
    }

    /**
     * Guarded by loadingInProgress so that a poll tick, swipe or resume cannot start a second
     * request; the flag is cleared only by showUserDevicesState, showError and the two-argument
     * showWarning.
     */
    private void loadDashboardData() {
        if (loadingInProgress) {
            return;
        }
        loadingInProgress = true;
        // Clearing the chart first stops the old slices and their listener targets from lingering
        // while the new state loads.
        activePieChart.clear();
        dashboardPresenter.setSkipDevices(useSecondDashboard);
        dashboardPresenter.setUserAndLoad(currentUser);
        showViewState(ViewModelState.LOADING);
    }

    /**
     * The header becomes the JSON payload for the next activity; when both selections are empty it
     * warns instead, for example "0 devices of Running type!".
     */
    private void openStateWiseCollection(String header) {
        if (EmptyChecks.isNullOrEmptyCollection(selectedPositions) && EmptyChecks.isNullOrEmptyCollection(selectedDeviceIds)) {
            showWarning("0 devices of " + header + " type!");
            return;
        }
        startActivityWithJson(header, null, MILLI_DeviceStateWiseCollectionActivity.class, false);
    }

    /**
     * Passes loadDashboardData as the retry action, so retrying from an error state reloads the
     * dashboard.
     */
    private void showViewState(ViewModelState state) {
        showLoadingState(progressRelativeLayout, this::loadDashboardData, state, null, null);
    }

    /**
     * Views must be attached before the loads below, since their results come back through this
     * activity's view callbacks.
     */
    private void initPresenters() {
        dashboardPresenter.setView(this);
        fcmPresenter.attachView(this);
        accountPresenter.attachView(this);
        reportPresenter.attachView(this);
        deviceHandler.setView(this);
        commandPresenter.attachView(this);
        commandSender.setView(this);
        documentPresenter.attachView(this);
        accountPresenter.loadServer();
        // The support number is requested only when none is cached in PinConfigSender.
        if (PinConfigSender.getSupportNumber() == null) {
            accountPresenter.loadSupportNumber(currentUser.getId(), false);
        }
        accountPresenter.checkAppUpdate(AppInfoUtils.getAppDetails(this));
    }

    /**
     * The tick count is ignored; each tick reloads only for users with auto refresh enabled.
     */
    private void refreshOnTick(Long tick) throws Exception {
        if (UserPermissions.isAutoRefreshEnabled(currentUser)) {
            loadDashboardData();
        }
    }

    private static void dismissDialog(SweetAlertDialog handle) {
        handle.dismiss();
    }

    /**
     * Writes dontshowagain through the prompt result's editor; commit writes synchronously before
     * the dialog is dismissed.
     */
    private static void dismissAndRememberChoice(LaunchPromptResult promptResult, SweetAlertDialog handle) {
        if (EmptyChecks.isNotNullOrEmptyObject(promptResult)) {
            promptResult.getEditor().putBoolean("dontshowagain", true);
            promptResult.getEditor().commit();
        }
        handle.dismiss();
    }

    /**
     * The pull-to-refresh spinner is stopped at once, because progress is shown through the
     * LOADING view state.
     */
    private void onSwipeRefresh() {
        loadDashboardData();
        refreshLayout.setRefreshing(false);
    }

    /**
     * Filters are cleared and include-all set before the request, so that earlier report settings
     * in this presenter do not narrow the export; the MIME type asks for an xlsx spreadsheet.
     */
    private void exportDevicesReport(boolean showGroups, SweetAlertDialog handle) {
        handle.dismiss();
        documentPresenter.clearFilters();
        documentPresenter.setIncludeAll(true);
        if (showGroups) {
            documentPresenter.loadUsersAndDevices("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", currentUser.getId(), true);
        } else {
            documentPresenter.loadDeviceReport("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", currentUser.getId(), true);
        }
    }

    private void exportUsersReport(SweetAlertDialog handle) {
        handle.dismiss();
        documentPresenter.clearFilters();
        documentPresenter.setIncludeAll(true);
        documentPresenter.loadUsers("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", currentUser.getId(), true);
    }

    private void onDeleteDevicesConfirmed(EditText txtDays, AlertDialog dialog, View v) {
        deviceHandler.deleteExpiredDevices(getIntValue(txtDays), false);
        dialog.dismiss();
    }

    private void onDeleteUsersConfirmed(EditText txtDays, AlertDialog dialog, View v) {
        reportPresenter.deleteExpiredUsers(getIntValue(txtDays), false);
        dialog.dismiss();
    }

    /**
     * Sends the opposite of the state read when the dialog opened, and raises awaitingUpdate first
     * so that a failure shows as a dialog instead of an error screen.
     */
    private void onParkingModeConfirmed(Device device, boolean parkingMode, SweetAlertDialog handle) {
        awaitingUpdate = true;
        handle.dismiss();
        deviceHandler.setDevice(device);
        deviceHandler.setParkingMode(!parkingMode);
    }

    private void onPushEnabled(SweetAlertDialog handle) {
        handle.dismiss();
        accountPresenter.updatePushNotifications(appStates.getFcmId(), true);
    }

    private void onPushDisabled(SweetAlertDialog handle) {
        handle.dismiss();
        accountPresenter.updatePushNotifications(appStates.getFcmId(), false);
    }

    /**
     * The stored FCM token is sent with the logout request.
     */
    private void onLogoutConfirmed(SweetAlertDialog handle) {
        LogoutData logoutData = new LogoutData();
        logoutData.setFcmToken(appStates.getFcmId());
        accountPresenter.logout(logoutData);
        handle.dismiss();
    }

    /**
     * Prefers the full position list for "All Devices"; when that list is empty, as on the second
     * layout, it falls back to the total bucket's ids.
     */
    private void onAllDevicesClicked(UserDevicesState userDevicesState, View view) {
        if (!EmptyChecks.isNullOrEmptyCollection(userDevicesState.getDeviceCumPositionList())) {
            selectedPositions = new ArrayList<>(userDevicesState.getDeviceCumPositionList());
        } else {
            selectedDeviceIds = new ArrayList<>(userDevicesState.getTotalDevices().getDeviceIds());
        }
        openStateWiseCollection("All Devices");
    }

    /**
     * Returns true to consume the long press, so the plain click does not also fire.
     */
    private boolean onAllDevicesLongClicked(View view) {
        if (allDeviceIds.size() > 1) {
            openActivity(MILLI_MapAllDevicesActivity.class, false);
        }
        return true;
    }

    /**
     * Points the chosen command at the selected device; when a secure PIN is configured the PIN is
     * attached and the user must type it, otherwise the command is sent at once, and in both cases
     * the picker fragment is removed.
     */
    private void onCommandSelected(CommandListFragment fragment, Command command) {
        command.setDeviceId(selectedPosition.getDevice().getId());
        commandSender.setCommand(command);
        if (EmptyChecks.isNotNullOrEmptyObject(commandPinConfig) && EmptyChecks.isNotBlank(commandPinConfig.getSecurePin())) {
            command.set("pinCommandSend", commandPinConfig.getSecurePin());
            showPinDialog();
        } else {
            commandSender.sendCommand();
        }
        removeFragment(fragment);
    }

    private static void dismissAnnouncement(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * A direct APK type downloads the file, asking for permission first when it is missing; any
     * other non-store type opens the link in a viewer, and a null type or a store type opens the
     * market page for the app's URI.
     */
    private void openAppUpdate(AppInfo appInfo, SweetAlertDialog handle) {
        handle.dismiss();
        Intent intent;
        if (appInfo.getType() != null) {
            if (appInfo.getType().equals(BLADE_TYPES.ANDROID_DIRECT)) {
                String fileName = buildFileName("apks", "apk");
                pendingDownloadUrl = appInfo.getLink();
                pendingFileName = fileName;
                if (permissionGranted) {
                    startDownload(pendingDownloadUrl, pendingFileName, "application/vnd.android.package-archive", null);
                } else {
                    checkPermissions();
                }
                return;
            } else if (!appInfo.getType().equals(BLADE_TYPES.ANDROID_PLAY_STORE)) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appInfo.getLink()));
                // When no app can handle the link, the exception is caught and nothing else
                // happens.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {

                }
                return;
            }
        }
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + appInfo.getUriCurrent()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * A required update closes the dashboard when refused; an optional one records the don't-show
     * choice for the "appUpdate" prompt.
     */
    private void onUpdateDismissed(boolean updateRequired, LaunchPromptResult promptResult, SweetAlertDialog handle) {
        if (updateRequired) {
            handle.dismiss();
            finish();
        } else {
            if (EmptyChecks.isNotNullOrEmptyObject(promptResult)) {
                promptResult.getEditor().putBoolean("dontshowagain", true);
                promptResult.getEditor().commit();
            }
            handle.dismiss();
        }
    }

    /**
     * Rejects anything that is not a four-digit number before comparing; only an exact match sends
     * the command and closes the dialog, and a wrong PIN leaves it open with a warning.
     */
    private void verifyPin(OtpView pinView, AlertDialog dialog, View view) {
        String pin = getTrimmedText(pinView);
        String err = null;
        if (!EmptyChecks.isFourDigitNumber(pin)) {
            err = "Pin should be in numbers and length should be in 4";
        } else {
            if (pin.equals(commandPinConfig.getSecurePin())) {
                commandSender.sendCommand();
                dialog.dismiss();
            } else {
                err = "Pin doesn't match!";
            }
        }
        if (err != null) showWarning(err);
    }

    private void openDownloadLink(ThirdPartyUsefulLinks links, SweetAlertDialog handle) {
        handle.dismiss();
        openUrl(links.getDlValidationLink());
    }

    private static void dismissDialogOnly(SweetAlertDialog handle) {
        handle.dismiss();
    }

    /**
     * Resolves the tapped index against the list the menu was built from, runs the action, then
     * closes the menu dialog.
     */
    private void onMenuItemSelected(List menuItems, AlertDialog dialog, int index) {
        TextWithImage menuItem = (TextWithImage) menuItems.get(index);
        String selectedItem = menuItem.getHeader();
        handleMenuAction(selectedItem);
        dialog.dismiss();
    }

    /**
     * Expiring ids come first, followed by expired ones, in one list serialised for the next
     * activity.
     */
    private void openExpiredDevices(List dataExpiryAlert, List expiredAlerts, SweetAlertDialog handle) {
        handle.dismiss();
        List<Long> expiredOrToExpire = new ArrayList<>(dataExpiryAlert);
        expiredOrToExpire.addAll(expiredAlerts);
        startActivityWithObject(navigator, expiredOrToExpire, null, MILLI_DeviceExpiredOrToExpireActivity.class, false);
    }

    private void onExpiryCall(SweetAlertDialog handle) {
        handle.dismiss();
        callUs();
    }

    private static void dismissExpiryAlert(LaunchPromptResult promptResult, SweetAlertDialog handle) {
        if (EmptyChecks.isNotNullOrEmptyObject(promptResult)) {
            promptResult.getEditor().putBoolean("dontshowagain", true);
            promptResult.getEditor().commit();
        }
        handle.dismiss();
    }

    private static void dismissLowPointsAlert(LaunchPromptResult promptResult, SweetAlertDialog handle) {
        if (EmptyChecks.isNotNullOrEmptyObject(promptResult)) {
            promptResult.getEditor().putBoolean("dontshowagain", true);
            promptResult.getEditor().commit();
        }
        handle.dismiss();
    }

    private static void dismissMyPointsDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void openRcLink(ThirdPartyUsefulLinks links, SweetAlertDialog handle) {
        handle.dismiss();
        openUrl(links.getRcValidationLink());
    }

    private static void dismissRcDialog(SweetAlertDialog handle) {
        handle.dismiss();
    }

    /**
     * Delegates to onDeviceClicked, which reads the static list rather than the adapter.
     */
    private void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        onDeviceClicked(position);
    }

    /**
     * Uses the list captured when the adapter was made and applies the same checks as a plain tap,
     * but always opens the map, with no menu.
     */
    private boolean onDeviceItemLongClick(List list, BaseQuickAdapter adapter, View view, int position) {
        DeviceCumPosition deviceCumPosition = (DeviceCumPosition) list.get(position);
        if (deviceCumPosition.getPosition() == null) {
            showWarning("No Data available.");
        } else if (managerDisabled && (deviceCumPosition.getPosition() == null || !deviceCumPosition.getPosition().getBooleanValue("blocked"))) {
            showWarning("Kindly contact your service provider.");
        } else {
            startActivityWithObject(navigator, deviceCumPosition.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
        }
        return true;
    }

    /**
     * Logs and stops when the token task failed; a non-null token goes to the FCM presenter
     * together with the stored one.
     */
    private void onFcmTokenReceived(com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful()) {
            Timber.tag("FCM").e(task.getException(), "Fetching FCM registration token failed");
            return;
        }
        // Get new FCM registration token
        String newToken = (String) task.getResult();
        if (newToken != null) {
            fcmPresenter.updateFcmToken(navigator, appStates.getFcmId(), newToken);
        }
    }

    /**
     * Copies the returned parking flag onto the selected device, so the next menu shows the right
     * Enable or Disable label.
     */
    @Override
    public void showDeviceDetails(Device result) {
        if (selectedPosition.getDevice() != null) {
            selectedPosition.getDevice().set("parkingMode", result.getBoolean("parkingMode"));
        }
    }

    /**
     * The main success path: it clears the loading flag, stores and shows the returned user,
     * updates provider and credit details, refreshes the FCM token, then marks success and redraws
     * the chart.
     */
    @Override
    public void showUserDevicesState(UserDevicesState userDevicesState) {
        loadingInProgress = false;
        currentUser = userDevicesState.getUser();
        PinConfigSender.saveCurrentUser(currentUser);
        updateNavHeader(navigationDrawer, userDevicesState, currentUser, vendorDetails);
        showServiceProvider(userDevicesState.getServiceProvider());
        vendorAccount = userDevicesState.getVendorAccount();
        if (EmptyChecks.isNotNullOrEmptyObject(vendorAccount)) {
            // This runs after showServiceProvider, so for users with a vendor account "Credits: "
            // and the balance replace the provider name in the title.
            setActionBarTitle("Credits: " + FormatUtils.formatInteger(vendorAccount.getAccountBalance()));
        }
        fcmPresenter.setUser(currentUser);
        // A token request is made on every successful load, and its result is handled by
        // onFcmTokenReceived.
        FirebaseMessaging.l().o().b(task -> onFcmTokenReceived(task));

        showViewState(ViewModelState.SUCCESS);
        renderDashboard(userDevicesState);
    }

    /**
     * Left empty, so device base reports delivered here are ignored on this screen.
     */
    @Override
    public void showDeviceBaseReport(List<DeviceBaseReport> deviceBaseReportList) {

    }

    @Override
    public void showEvents(List<Event> events) {

    }

    @Override
    public void showCommands(List<Command> commands) {

    }

    /**
     * An app not installed under the current URI counts as unprotected and required. Otherwise,
     * with installed version 30, minimum 35 and current 42, the update is required; with version
     * 40 it is optional; with 42 nothing is shown.
     */
    @Override
    public void showAppInfo(AppInfo appInfo) {
        boolean deviceInstalled = AppInfoUtils.isAppInstalled(this, appInfo.getUriCurrent());
        if (deviceInstalled) {
            boolean appIsOutdated = AppInfoUtils.getVersionCode(this) < appInfo.getVersionCodeMin();
            boolean appNeedsUpdate = AppInfoUtils.getVersionCode(this) < appInfo.getVersionCodeCurrent();
            if (appIsOutdated || appNeedsUpdate) {
                showAppUpdateDialog(appInfo, appIsOutdated, false);
            }
        } else {
            showAppUpdateDialog(appInfo, true, true);
        }
    }

    @Override
    public void showEventReport(List<Event> events) {

    }

    @Override
    public void showUserDetails(User result) {
    }


    protected void callHelpline(String number) {
        dialNumber(number);
    }

    @Override
    public void showDeviceAdded(Device result) {
    }


    /**
     * Errors after a parking change show in a dialog; otherwise the dashboard switches to its
     * error state with retry.
     */
    @Override
    public void showError(String errorMessage) {
        loadingInProgress = false;
        if (this.awaitingUpdate) {
            showLoadingDialog("Error", errorMessage);
        } else {
            showViewState(ViewModelState.ERROR);
        }
        awaitingUpdate = false;
    }

    @Override
    public void showUserCreated(User result) {
    }

    /**
     * On or Off sends the stored FCM token with the matching push setting.
     */
    @Override
    protected void openNotifications() {
        showConfirmDialog(getString(R.string.milli_prompt_push_notifications), null, getString(R.string.milli_prompt_On), getString(R.string.milli_prompt_Off),
                handle -> onPushEnabled(handle), handle -> onPushDisabled(handle));


    }

    @Override
    protected void checkDownloads() {
        accountPresenter.loadDlValidation();
    }

    @Override
    public void showStopReport(List<StopReport> stopReports) {

    }


    /**
     * Requests the support number with true as the second flag; initPresenters sends false.
     */
    @Override
    protected void callUs() {
        accountPresenter.loadSupportNumber(currentUser.getId(), true);
    }

    @Override
    protected void checkRcStatus() {
        accountPresenter.loadRcValidation();
    }

    /**
     * Caches the returned value as the support number, so initPresenters skips that request next
     * time.
     */
    @Override
    public void showServerName(String value) {
        PinConfigSender.saveSupportNumber(value);
    }

    @Override
    protected void initBeforeLayout() {
        setLayoutId(R.layout.milli_activity_dashboard);
    }

    /**
     * Stores the server globally before possibly showing its announcement.
     */
    @Override
    public void showServer(Server server) {
        AppConstants.setServer(server);
        showAnnouncement(server);
    }


    /**
     * Builds the command picker; a tap in it is handled by onCommandSelected, which removes the
     * fragment again.
     */
    @Override
    public void showCommandHistory(List<Command> commands) {
        CommandListFragment mFragment = CommandListFragment.newInstance();
        mFragment.setCommands(commands);
        mFragment.setOnCommandSelectedListener(command -> onCommandSelected(mFragment, command));
        addFragment(mFragment);
    }

    @Override
    protected void logout() {
        showCancelDialog("Are you sure?", null, "Logout!", this::onLogoutConfirmed);
    }

    @Override
    public void showUserUpdated(User result) {

    }


    @Override
    protected void openReport() {
        openActivity(MILLI_ReportActivity.class, false);
    }

    @Override
    public void showPositionReport(List<Position> results) {

    }

    /**
     * Reads the current flag from the selected device to word the dialog, while the passed device
     * is the one updated on confirm; Cancel just dismisses.
     */
    protected void toggleParkingMode(Device device) {
        boolean parkingMode = selectedPosition.getDevice().getBoolean("parkingMode");
        final String text = getString(parkingMode ? R.string.milli_disable : R.string.milli_enable);
        showConfirmDialog(text + " " + getString(R.string.milli_parking_mode) + " ?", getString(R.string.milli_parking_dialogue_content), text, getString(R.string.cancel),
                handle -> onParkingModeConfirmed(device, parkingMode, handle), Dialog::dismiss);
    }

    @Override
    public void showUserId(long userId) {

    }

    /**
     * Only shows guidance; no request is made from here.
     */
    @Override
    protected void deleteAccount() {
        showLoadingDialogWithStyle("Account Delete?", "Please contact your Service provider to delete your account via Contact Service Provider option from Menu or Help and Support from Home Page", SweetAlertDialog.NORMAL_TYPE);
    }


    @Override
    public void showDeviceRemoved(Device result) {

    }


    @Override
    public void showSummaryReport(List<SummaryReport> reports) {

    }

    @Override
    public void showServerPorts(List<ModelWithPort> modelWithPortList) {
        AppConstants.setModelWithPortList(modelWithPortList);
    }


    @Override
    public void showTripReport(List<TripReport> tripReports) {

    }


    @Override
    public void showIgnitionReport(List<IgnitionDurationReport> results) {

    }

    /**
     * A plain message ends any pending parking update, so later errors go back to the error-state
     * path.
     */
    @Override
    public void showMessage(String caption, String message) {
        this.awaitingUpdate = false;
        showLoadingDialog(caption, message);
    }

    @Override
    public void showTripReportList(List<TripReport> results) {

    }

    @Override
    public void showServerDetails(Server server) {
        AppConstants.setServer(server);
    }

    @Override
    public void showTripSummary(List<TripReport> tripReports) {

    }

    /**
     * The received status is stored as the FCM-disabled flag and saved.
     */
    @Override
    public void setServerEnabled(boolean status) {
        appStates.setFcmDisabled(status);
        PinConfigSender.saveAppStates(appStates);
    }

    @Override
    public void showDeviceChanged(Device result) {

    }

    /**
     * Copies the ids in Set.toString form, for example "[4, 9]", to the clipboard.
     */
    @Override
    public void showUserIds(Set<Long> userIds) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("User Ids", userIds.toString());
        clipboard.setPrimaryClip(clip);
        showSuccessMessage("User Ids Copied!");
    }

    @Override
    public void showServerSaved(Server server) {
        AppConstants.setServer(server);
    }

    @Override
    public void showAcDurationReport(List<AcDurationReport> results) {

    }

    /**
     * Same split as showError, but the caption and message are shown in the error state, and an
     * optional parking update shows them in a dialog.
     */
    @Override
    public void showWarning(String caption, String message) {
        loadingInProgress = false;
        if (this.awaitingUpdate) {
            showLoadingDialog(caption, message);
        } else {
            showLoadingState(progressRelativeLayout, this::loadDashboardData, ViewModelState.ERROR, caption, message);
        }
        awaitingUpdate = false;
    }

    @Override
    public void showUserPin(String pin) {

    }

    @Override
    public void showStopReportList(List<StopReport> results) {

    }

    @Override
    public void showAcDurationList(List<AcDurationReport> results) {

    }

    /**
     * Saves the number and dials it at once.
     */
    @Override
    public void showServerError(String phoneNumber) {
        PinConfigSender.saveSupportNumber(phoneNumber);
        dialNumber(phoneNumber);
    }

    @Override
    public void showDeviceIds(Set<Long> deviceIds) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Device Ids", deviceIds.toString());
        clipboard.setPrimaryClip(clip);
        showSuccessMessage("Device Ids Copied!");
    }

    @Override
    public void showUserDeviceReport(List<UserAndDeviceBaseReport> result) {

    }


    @Override
    public void showUserBlocked(User result) {
    }


    /**
     * Yes opens the RC validation link, and No only closes the dialog.
     */
    @Override
    public void showUsefulLinks(ThirdPartyUsefulLinks links) {
        showConfirmDialog(links.getRcValidationTitle(), links.getRcValidationMessage(), "Yes", "No", handle -> openRcLink(links, handle), handle -> dismissRcDialog(handle));
    }


    @Override
    public void showOnlineOfflineReport(List<DeviceOnlineOfflineDurationReport> results) {

    }


    /**
     * Yes opens the download validation link, and No only closes the dialog.
     */
    @Override
    public void showUsefulLinksUpdated(ThirdPartyUsefulLinks links) {
        showConfirmDialog(links.getDlValidationTitle(), links.getDlValidationMessage(), "Yes", "No", handle -> openDownloadLink(links, handle), handle -> dismissDialogOnly(handle));
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Stores the server's token and disabled flag, replaces and saves the user, and refreshes the
     * drawer header without a device state.
     */
    @Override
    public void showFcmTokenUpdate(User user, FcmTokenUpdateData tokenUpdateData) {
        appStates.setFcmId(tokenUpdateData.getFcmTokenData().getToken());
        appStates.setFcmDisabled(tokenUpdateData.getFcmTokenData().getDisabled());
        PinConfigSender.saveAppStates(appStates);
        this.currentUser = user;
        PinConfigSender.saveCurrentUser(currentUser);
        updateNavHeader(navigationDrawer, null, currentUser, vendorDetails);
    }

    @Override
    public void showSummaryList(List<SummaryReport> results) {

    }

    @Override
    public void showSummaryDetails(List<SummaryReport> results) {

    }

    /**
     * Builds the dashboard component and injects this activity, saves the user and draws the
     * drawer header, then attaches the presenters, which start their server, support-number and
     * app-update requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DashboardComponent.builder()
                .appComponent(appComponent)
                .serviceModule3(new ServiceModule3())
                .userModule(new UserModule())
                .converterModule(new ConverterModule())
                .mapConverterModule(new MapConverterModule())
                .providerModuleF(new ProviderModuleF())
                .providerModuleE(new ProviderModuleE())
                .statusConverterModule(new StatusConverterModule())


                .presenterModule(new PresenterModule())
                .settingsModule(new SettingsModule())
                .build().inject(this);
        saveUser(appComponent, currentUser);
        updateNavHeader(navigationDrawer, null, currentUser, vendorDetails);
        // Initialize presenters
        initPresenters();
        // The vendor name is the first title; showServiceProvider or the credits line may replace
        // it later.
        if (vendorDetails != null && vendorDetails.getName() != null) {
            setActionBarTitle(vendorDetails.getName());
        }
        re.d_2.b(this, getPackageName());
        // Any exception from this locale call is caught and ignored, so onCreate still completes.
        try {
            re.d_2.a().d(Locale.getDefault());
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        MenuItem accountTransactions;
        MenuItem myPoints;
        MenuItem vendorAccount;
        MenuItem vendorBillingTransactions;
        // Administrators get the full menu without My Points and vendor account; managers get the
        // trimmed variant below; other users inflate no menu.
        if (currentUser.isAdministrator()) {
            inflater.inflate(R.menu.milli_dashboard_menu, menu);
            myPoints = menu.findItem(R.id.action_my_points);
            vendorAccount = menu.findItem(R.id.action_vendorAccount);
            myPoints.setVisible(false);
            vendorAccount.setVisible(false);
        } else if (!UserPermissions.isManager(currentUser)) {
        } else {
            MenuItem deleteExpiredUsers;
            MenuItem deleteExpiredDevice;
            MenuItem userBasicReport;
            inflater.inflate(R.menu.milli_dashboard_menu, menu);
            MenuItem pointsTransaction = menu.findItem(R.id.action_transactions);
            MenuItem serverDetails = menu.findItem(R.id.action_server);
            MenuItem billingTransactions = menu.findItem(R.id.action_billing_transactions);
            accountTransactions = menu.findItem(R.id.action_account_transactions);
            myPoints = menu.findItem(R.id.action_my_points);
            vendorAccount = menu.findItem(R.id.action_vendorAccount);
            vendorBillingTransactions = menu.findItem(R.id.action_vendor_billing_transactions);
            // Managers never see billing schedulers, server settings, fuel readings,
            // notifications, the user basic report or the bulk delete actions.
            billingTransactions.setVisible(false);
            serverDetails.setVisible(false);
            // Postpaid managers see vendor account and billing items; prepaid managers see points
            // and point transactions instead.
            if (!currentUser.isPrepaid()) {
                myPoints.setVisible(false);
                pointsTransaction.setVisible(false);
                vendorBillingTransactions.setVisible(true);
                vendorAccount.setVisible(true);
                accountTransactions.setVisible(true);
            } else {
                myPoints.setVisible(true);
                pointsTransaction.setVisible(true);
                vendorBillingTransactions.setVisible(false);
                vendorAccount.setVisible(false);
                accountTransactions.setVisible(false);
            }
            MenuItem fuelReadings = menu.findItem(R.id.action_fuel_readings);
            fuelReadings.setVisible(false);
            MenuItem notifications = menu.findItem(R.id.action_notifications);
            notifications.setVisible(false);
            MenuItem deviceReport = menu.findItem(R.id.action_mail_user_device_report);
            MenuItem deviceBasicReport = menu.findItem(R.id.action_mail_device_report);
            userBasicReport = menu.findItem(R.id.action_mail_user_basic_report);
            deleteExpiredUsers = menu.findItem(R.id.action_delete_all_expired_users);
            deleteExpiredDevice = menu.findItem(R.id.action_delete_all_expired_devices);

            userBasicReport.setVisible(false);
            deleteExpiredUsers.setVisible(false);
            deleteExpiredDevice.setVisible(false);

            // Read-only users and users with restricted reports lose both device report mail
            // actions.
            if (currentUser.isDeviceReadonly() || currentUser.isReadonly()) {

                deviceReport.setVisible(false);
                deviceBasicReport.setVisible(false);
            }

            if (UserPermissions.isReportRestricted(currentUser)) {
                deviceReport.setVisible(false);
                deviceBasicReport.setVisible(false);
            }

        }
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Detaches or cancels every presenter, so late results no longer reach this finished activity;
     * an IllegalStateException from the cleanup call is ignored.
     */
    @Override
    protected void onDestroy() {
        dashboardPresenter.detachView();
        fcmPresenter.detachView();
        accountPresenter.cancelRequest();
        reportPresenter.cancelRequest();
        deviceHandler.cancelRequest();
        commandPresenter.unsubscribe();
        commandSender.unsubscribe();
        documentPresenter.cancelRequest();
        try {
            re.d_2.a().e();
        } catch (IllegalStateException p) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {
            case R.id.action_transactions:
                openActivity(MILLI_PointsTransactionActivity.class, false);
                return true;


            case R.id.action_all_devices:
                openActivity(MILLI_DeviceCollectionActivity.class, false);
                return true;


            // Creating a device or user is refused with a warning when UserPermissions reports the
            // user cannot do it.
            case R.id.action_create_device:
                if (UserPermissions.cannotCreateDevice(currentUser)) {
                    showWarning("Either you don't have points or read only.");
                    return true;
                }
                openActivity(MILLI_DeviceActivity.class, false);
                return true;

            case R.id.action_search_devices:
                openActivity(MILLI_DeviceSearchActivity.class, false);
                return true;

            case R.id.action_all_users:
                openActivity(MILLI_UserCollectionActivity.class, false);
                return true;

            case R.id.action_create_user:
                if (UserPermissions.cannotCreateUser(currentUser)) {
                    showWarning("Either you don't have points or read only.");
                    return true;
                }
                openActivity(MILLI_UserActivity.class, false);
                return true;

            case R.id.action_search_users:
                openActivity(MILLI_UserSearchActivity.class, false);
                return true;

            case R.id.action_server:
                openActivity(MILLI_ServerActivity.class, false);
                return true;


            case R.id.action_fuel_readings:
                openActivity(MILLI_FuelCalculationActivity.class, false);
                return true;

            case R.id.action_notifications:
                openActivity(MILLI_NotificationCollectionActivity.class, false);
                return true;

            case R.id.action_vendorAccount:
                startActivityWithObject(navigator, vendorAccount, null, MILLI_VendorAccountActivity.class, false);
                return true;

            case R.id.action_geofences:
                openActivity(MILLI_GeofenceCollectionActivity.class, false);
                return true;

            case R.id.action_my_points:
                showMyPointsDialog();
                return true;

            case R.id.action_all_groups:
                openActivity(MILLI_GroupCollectionActivity.class, false);
                return true;

            case R.id.action_mail_user_device_report:
                confirmEmailForDeviceReport(true);
                return true;

            case R.id.action_mail_device_report:
                confirmEmailForDeviceReport(false);
                return true;

            case R.id.action_mail_user_basic_report:
                confirmEmailForUserReport();
                return true;

            case R.id.action_delete_all_expired_devices:
                showDeleteExpiredDevicesDialog();
                return true;

            case R.id.action_delete_all_expired_users:
                showDeleteExpiredUsersDialog();
                return true;

            case R.id.action_vendor_billing_transactions:
                openActivity(MILLI_VendorBillingSchedulerTransactionActivity.class, false);
                return true;

            case R.id.action_account_transactions:
                openActivity(MILLI_VendorAccountTransactionActivity.class, false);
                return true;

            case R.id.action_billing_transactions:
                openActivity(MILLI_VendorBillingSchedulerActivity.class, false);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Stops polling while the screen is not in front; onResume starts a new subscription.
     */
    @Override
    protected void onPause() {
        if (pollSubscription != null && !pollSubscription.isDisposed()) {
            pollSubscription.dispose();
        }
        super.onPause();
    }

    /**
     * After the base class handles the result, a pending APK download resumes if permissionGranted
     * is now set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if permission was granted
        if (permissionGranted) {
            if (pendingDownloadUrl != null && pendingFileName != null) {
                startDownload(pendingDownloadUrl, pendingFileName, "application/vnd.android.package-archive", null);
            }
        }
    }

    /**
     * Reloads the command PIN settings each time the activity comes back from being stopped, so
     * onCommandSelected sees any change.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        commandPinConfig = PinConfigSender.getCommandPinConfig();
    }

    /**
     * The order matters: the layout must be chosen before loading, since loadDashboardData clears
     * activePieChart; polling starts last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        applyDashboardPreference();
        loadDashboardData();
        fcmPresenter.setUser(currentUser);
        checkBackgroundRestriction();
        startPolling();
    }

    @Override
    public void showStopDetails(List<StopReport> results) {

    }

    @Override
    public void showVendorAccount(VendorAccount account) {

    }


    /**
     * Uses the base class's progress dialog; hideProgress closes it.
     */
    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showOnlineOfflineList(List<DeviceOnlineOfflineDurationReport> results) {

    }

    /**
     * Treats an empty state as signed out: it clears the login flag and the saved user, then opens
     * the login screen.
     */
    @Override
    public void showEmptyState() {
        appStates.setLoginDisplayed(false);
        PinConfigSender.saveAppStates(appStates);
        PinConfigSender.saveCurrentUser(null);
        openActivity(MILLI_LoginActivity.class, true);
    }

    @Override
    public void showSentCommands(List<Command> commands) {

    }

    @Override
    public void showAcDurationDetails(List<AcDurationReport> results) {

    }

    /**
     * Keeps the new list in the static field, binds the adapter to it and sorts that same list in
     * place by last update, so onDeviceClicked's lookup by index sees the sorted order.
     */
    @Override
    public void showDeviceCumPositions2(List<DeviceCumPosition> dashboardDeviceCumPositions) {
        deviceCumPositions = dashboardDeviceCumPositions;
        deviceAdapter = new HomeDeviceQuickAdapter(this, currentUser, deviceCumPositions);
        deviceAdapter.openLoadAnimation();
        Collections.sort(dashboardDeviceCumPositions, new DeviceCumPositionLastUpdateComparator());
        recyclerView.setAdapter(deviceAdapter);
        // Taps go through the static list, and long taps through the list captured here.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceItemClick(adapter, view, position));
        deviceAdapter.setOnItemLongClickListener((adapter, view, position) -> onDeviceItemLongClick(dashboardDeviceCumPositions, adapter, view, position));
    }

    @Override
    public void showVendorAccountUpdated(VendorAccount account) {

    }

    @Override
    public void showIgnitionList(List<IgnitionDurationReport> results) {

    }

    @Override
    public void showLiveShare(LiveLocationShareResponse liveLocationShareResponse) {

    }

    @Override
    public void showEventList(List<Event> notifications) {

    }

    @Override
    public void showVendorDetails(VendorPublicDetails details) {

    }

    @Override
    public void showOnlineOfflineDetails(List<DeviceOnlineOfflineDurationReport> results) {

    }

    @Override
    public void showPositionList(List<Position> positions) {

    }

    @Override
    public void showCommandResults(List<Command> commands) {

    }

    @Override
    public void showUserReport(List<UserBasicReport> results) {

    }

    @Override
    public void showPositionHistory(List<Position> positions) {

    }

    /**
     * Left empty; ignition details have no view on the dashboard.
     */
    @Override
    public void showIgnitionDetails(List<IgnitionDurationReport> results) {

    }
}
