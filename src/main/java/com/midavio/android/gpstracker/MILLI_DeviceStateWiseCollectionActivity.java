/*
 * Lists the devices of one dashboard state with their latest positions, sorted and searchable, and
 * turns taps into per-device actions. onCreate flags the expiry-style states, injects the
 * presenters and takes the position list or device ids that the dashboard left in static fields.
 * attachPresenters then either renders that list at once or asks devicePresenter to load positions
 * for the ids, which arrive through showDeviceCumPositions. A tap opens the map or a circular menu
 * whose chosen label handleMenuAction dispatches. Every menu action reads selectedPosition, which
 * is set before the menu appears. onStop unsubscribes the presenters and cancels the report
 * presenter's request.
 */
package com.midavio.android.gpstracker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.cmlibrary.CircleMenu;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.midavio.android.gpstracker.adapters.DeviceCumPositionQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.TextWithImage;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DeviceCumPositionExpiryComparator;
import com.midavio.android.gpstracker.utils.DeviceCumPositionLastUpdateComparator;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;

import app.di.AppComponent;
import app.di.DeviceCollectionComponent;
import app.di2.AddressConverterModule;
import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.MapConverterModule;
import app.di2.ProviderModuleF;
import app.di2.RepositoryModule;
import app.di2.ServiceModule2;

import app.presenter.AttributePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;

import view.AttributeView;
import view.BaseMarkerView;
import view.CommandView;
import view.DeviceStateView;
import view.DeviceView;
import view.PermissionView;

import dialogs.CommandSelectionDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MILLI_DeviceStateWiseCollectionActivity extends ListBindingPresenter
    implements
        DeviceView,
        CommandView,
        PermissionView,
        AttributeView,
        BaseMarkerView,
        DeviceStateView {


    /**
     * Rebuilt by each showDeviceCumPositions call and null until the first list arrives, which the
     * search callbacks and onRestart check for.
     */
    DeviceCumPositionQuickAdapter deviceAdapter;


    //MVP
    public DeviceSearchPresenter devicePresenter;
    public CommandListPresenter commandPresenter;
    public PermissionPresenter menuPresenter;
    public SendCommandPresenter deviceInfoPresenter;
    public AttributePresenter alertPresenter;
    public DevicePresenter reportPresenter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    //User and App
    public User user;
    /**
     * Gson instance used to serialise the chosen Device when starting the next screen, either
     * directly through toJson or through startActivityWithObject.
     */
    public com.google.gson.Gson navigator;
    public AppStates appStates;


    Type positionListType = new com.google.gson.reflect.TypeToken<List<DeviceCumPosition>>() {
    }.getType();
    Type deviceListType = new com.google.gson.reflect.TypeToken<ArrayList<Device>>() {
    }.getType();

    /**
     * Device ids from the dashboard, used only when the dashboard supplied no ready position list.
     */
    private List<Long> deviceIdList;

    /**
     * The device picked last in the list. showPositionMenu or the tracking-only branch sets it,
     * and the menu actions, the command sender and showDeviceDetails read it.
     */
    private DeviceCumPosition selectedPosition;

    /**
     * Positions handed over by the dashboard; when not empty they are shown directly, with no load
     * request.
     */
    private List<DeviceCumPosition> positionList;

    /**
     * True for the "Expired", "No Data" and "Expiring Soon" states. It switches sorting from last
     * update to expiry and sends long-presses by admins, distributors or limited users to the user
     * list.
     */
    private boolean expiredFilter = false;

    /**
     * A null or blank contact shows a message instead, so the dialer is never started with an
     * empty number.
     */
    private void callDriver() {

        if (EmptyChecks.isNullOrBlank(selectedPosition.getDevice().getContact())) {
            showMessage("Device Contact Number is Empty");
        } else {
            dialNumber(selectedPosition.getDevice().getContact());
        }
    }

    /**
     * The device presenter gets its view before either branch, so loaded positions have a view to
     * return to; the other presenters are attached afterwards.
     */
    private void attachPresenters() {
        devicePresenter.setView(this);
        if (!EmptyChecks.isNullOrEmptyCollection(positionList)) {
            showDeviceCumPositions(positionList);
        } else {
            devicePresenter.setDeviceIds(deviceIdList);
            devicePresenter.loadPositions();
        }
        commandPresenter.attachView(this);
        menuPresenter.attachView(this);
        alertPresenter.setView(this);
        deviceInfoPresenter.setView(this);
        reportPresenter.setView(this);
    }

    /**
     * The flag passed in is the state before the change, so a device with parking mode on (true)
     * is sent false, and one with it off is sent true.
     */
    private void onParkingConfirmed(Device device, boolean parkingMode, SweetAlertDialog dialog) {
        dialog.dismiss();
        reportPresenter.setDevice(device);
        reportPresenter.setParkingMode(!parkingMode);
    }


    private void clearSearchFocus() {
        searchView.A();
        searchView.clearFocus();
    }


    /**
     * Stamps the command with the selected device's id before handing it to deviceInfoPresenter,
     * then removes the selection dialog.
     */
    private void sendCommand(CommandSelectionDialog dialog, Command command) {
        command.setDeviceId(selectedPosition.getDevice().getId());
        deviceInfoPresenter.setCommand(command);
        deviceInfoPresenter.sendCommand();
        removeFragment(dialog);
    }

    /**
     * The index points into the same list the circle menu was built from, so the header read here
     * is one of the labels handleMenuAction switches on.
     */
    private void onMenuItemSelected(List<TextWithImage> menu, AlertDialog dialog, int itemIndex) {
        handleMenuAction(menu.get(itemIndex).getHeader());
        dialog.dismiss();
    }

    private void onPositionClick(List<DeviceCumPosition> deviceCumPositions, BaseQuickAdapter adapter,
                                 View view, int position) {
        onPositionSelected(deviceCumPositions.get(position));
    }

    /**
     * Checks run in order: the expiry-state shortcut to the user list for privileged users, then a
     * missing position, then the manager-disabled rule, else the per-device map. Every branch
     * returns true, so the long-press is always consumed.
     */
    private boolean onPositionLongClick(List<DeviceCumPosition> deviceCumPositions, BaseQuickAdapter adapter,
                                        View view, int position) {
        DeviceCumPosition selectedDevice = deviceCumPositions.get(position);

        if (expiredFilter && (user.isAdministrator() || UserPermissions.isDistributorOrLimited(user))) {
            startActivityWithObject(navigator, selectedDevice.getDevice(), null, MILLI_UserCollectionActivity.class, false);
            return true;
        }

        if (selectedDevice.getPosition() == null) {
            showMessage("No Data available.");
            return true;
        }

        // When the dashboard's managerDisabled flag is set, only positions whose "blocked" value
        // is true get through; every other position gets the service-provider message.
        if (MILLI_DashboardActivity.managerDisabled && (selectedDevice.getPosition() == null
            || !selectedDevice.getPosition().getBooleanValue("blocked"))) {
            showMessage("Kindly contact your service provider.");
            return true;
        }

        startActivityWithObject(navigator, selectedDevice.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);

        return true;
    }


    /**
     * Builds the entries in display order from user flags and device attributes, then shows them.
     * Each label must match a case in handleMenuAction exactly, except the parking entry, which is
     * matched by its "Parking Mode" suffix.
     */
    private void showPositionMenu(DeviceCumPosition deviceCumPosition) {

        //create list for cicle menu
        List<TextWithImage> positionItem = new ArrayList<>();


        selectedPosition = deviceCumPosition;

        positionItem.add(new TextWithImage("View On Map", R.drawable.map_yellow, "#FFFFFF"));

        //check for reports
        if (!user.getBoolean("ui.disableReport")) {
            positionItem.add(new TextWithImage("Reports", R.drawable.alert_white, "#258CFF"));
            positionItem.add(new TextWithImage("Charts", R.drawable.ic_insert_chart_black_48dp, "#088A29"));
        }

        // Label and icon name the action that will happen: a device with parking mode on gets
        // "Disable Parking Mode" and the on icon.
        boolean isParkingMode = deviceCumPosition.getDevice().getBoolean("parkingMode");

        positionItem.add(new TextWithImage((isParkingMode ? "Disable" : "Enable") + " Parking Mode",
            isParkingMode ? R.drawable.parking_mode_on : R.drawable.parking_mode_off, "#F6F7FD"));


        //check for command permission
        if (selectedPosition.getDevice().getBoolean("commandPermission")) {

            // getPosition() is not null here because onPositionSelected reaches this menu only for
            // devices that have a position; the lock icon follows the position's blocked flag.
            positionItem.add(new TextWithImage(
                    "Send Commands", deviceCumPosition.getPosition().getBooleanValue("blocked") ?
                    R.drawable.lock_white : R.drawable.lock_open_white, "#30A400")
            );

        }

        // Same role test as the tap and long-press paths: administrators and distributor or
        // limited users also get the SMS and device-detail entries.
        if (UserPermissions.isAdministrator(user) || UserPermissions.isDistributorOrLimited(user)) {
            positionItem.add(new TextWithImage("Send SMS", R.drawable.send_sms, "#FFFFFF"));
            positionItem.add(new TextWithImage("View Device", R.drawable.pencil_white, "#8A39FF"));
        }

        //check for document permission
        if (!user.getBoolean("ui.restrictDeviceDocuments")) {
            positionItem.add(new TextWithImage("Documents", R.drawable.ic_assignment_white_48dp, "#FF6A00"));
        }

        //check if Contact is present
        if (selectedPosition.getDevice().getContact() != null) {
            positionItem.add(new TextWithImage("Call Driver", R.drawable.call, "#F6F7FD"));
        }


        // Sharing is offered only when reports are enabled and the user is not tracking-only.
        if (!user.getBoolean("ui.disableReport")
            && !user.getBoolean("ui.trackingOnly")) {
            positionItem.add(new TextWithImage("Share Device Location", R.drawable.share, "#FF6A00"));
        }

        showCircleMenu(deviceCumPosition, positionItem);

    }

    private void sendSms() {
        if (EmptyChecks.isNullOrBlank(selectedPosition.getDevice().getPhone())) {
            showMessage("Device Phone Number is Empty");
        } else {
            // ACTION_SENDTO with an sms URI opens a messaging app addressed to the device's own
            // phone number, not to the driver contact used by callDriver.
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri(selectedPosition.getDevice().getPhone()));
            startActivity(sendIntent);
        }
    }

    private void initSearchView() {
        searchView.setBackIcon(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_search));
        searchView.setHint(getString(R.string.milli_search_hint_device_end_user));
        // Disable the SearchView's left up button
        View backBtn = findViewById(R.id.action_up_btn);
        backBtn.setOnClickListener(null);
        // Clears search focus 100 ms after setup through a Handler on the current thread's looper,
        // so it runs after onCreate has returned.
        new Handler().postDelayed(() -> clearSearchFocus(), 100);
        // Set on query listener

        searchView.setOnQueryTextListener(new MaterialSearchView.h_2() {
            @Override
            public boolean a(String query) {
                // Both text callbacks filter the same way; the adapter check covers typing before
                // the first position list has arrived.
                if (EmptyChecks.isNotNullOrEmptyObject(deviceAdapter)) {
                    deviceAdapter.filter(query);
                }
                return true;
            }

            @Override
            public boolean b(String searchTerm) {
                if (EmptyChecks.isNotNullOrEmptyObject(deviceAdapter)) {
                    deviceAdapter.filter(searchTerm);
                }
                return true;
            }
        });
    }

    /**
     * Builds a maps directions link whose destination is the selected latitude and longitude
     * joined by a comma, and offers it through a share chooser. It is reached only from the menu,
     * so the position is present.
     */
    private void shareLocation() {
        String url = "http://maps.google.com/maps?daddr=" + selectedPosition.getPosition().getLatitude() + ","
            + selectedPosition.getPosition().getLongitude();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url);

        startActivity(Intent.createChooser(sendIntent, "Share via"));

    }

    /**
     * The alert dialog only hosts the inflated menu view and its header. Colours go through
     * Color.parseColor, which throws on a string it cannot parse, so each TextWithImage colour
     * must use a form like "#FF6A00".
     */
    private void showCircleMenu(DeviceCumPosition deviceCumPosition, List<TextWithImage> positionItem) {

        View mainView = getLayoutInflater().inflate(R.layout.milli_dialog_device_cum_position_menu, null);
        CircleMenu circleMenu = mainView.findViewById(R.id.circle_menu);
        TextView txtHeader = mainView.findViewById(R.id.dialogHeader);
        txtHeader.setText(deviceCumPosition.getDeviceNameWithDriver());
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.setView(mainView);
        // Specify menu layout and colors

        circleMenu.D(Color.parseColor("#F6F7FD"), R.drawable.icon_menu, R.drawable.icon_cancel);

        // Add items to the menu
        for (TextWithImage menuItem : positionItem) {
            // Items are added in list order, which keeps the selection index passed to
            // onMenuItemSelected aligned with positionItem.
            circleMenu.k(Color.parseColor(menuItem.getColor()), menuItem.getDrawable());
        }

        circleMenu.E(position -> onMenuItemSelected(positionItem, dialog, position)).F(
                new v8.b_2() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {
                        dialog.dismiss();
                    }
                }).A();
        dialog.getWindow().setBackgroundDrawableResource(R.color.b3_transparent);

        dialog.show();

    }


    /**
     * Dispatches on the exact label text; a label that matches no case and does not contain
     * "Parking Mode" does nothing. Reports, Charts and Documents pass the device as Gson JSON,
     * while the other screens receive it through startActivityWithObject with the same Gson
     * instance.
     */
    private void handleMenuAction(String action) {
        switch (action) {
            case "View On Map":
                startActivityWithObject(navigator, selectedPosition.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
                break;
            case "Reports":
                startActivityWithJson(navigator.toJson(selectedPosition.getDevice(), Device.class), null, MILLI_ReportActivity.class, false);
                break;
            case "Charts":
                startActivityWithJson(
                    navigator.toJson(selectedPosition.getDevice(), Device.class),
                    null,
                    MILLI_DeviceChartActivity.class,
                    false
                );
                break;
            case "Send Commands":
                // Only asks the presenter for this device's commands; nothing is shown from here.
                commandPresenter.loadDeviceCommands(selectedPosition.getDevice());
                break;
            case "Send SMS":
                sendSms();
                break;
            case "View Device":
                startActivityWithObject(navigator, selectedPosition.getDevice(), null, MILLI_DeviceShowActivity.class, false);
                break;
            case "Documents":
                startActivityWithJson(
                    navigator.toJson(selectedPosition.getDevice(), Device.class),
                    null,
                    MILLI_DeviceGenericUpdatesActivity.class,
                    false
                );
                break;
            case "Call Driver":
                callDriver();
                break;
            case "Share Device Location":
                shareLocation();
                break;
            default:
                if (action.contains("Parking Mode")) {
                    confirmParkingMode(selectedPosition.getDevice());
                }
                break;
        }
    }

    /**
     * With no position, privileged users open the device page and others see "No Data available.".
     * With a position, the manager-disabled rule lets only blocked positions through;
     * tracking-only users then go straight to the map and everyone else gets the menu. Example: a
     * non-admin with managerDisabled unset tapping a device that has a position sees the menu.
     */
    private void onPositionSelected(DeviceCumPosition deviceCumPosition) {
        if (deviceCumPosition.getPosition() == null) {
            if (user.isAdministrator() || UserPermissions.isDistributorOrLimited(user)) {
                startActivityWithObject(navigator, deviceCumPosition.getDevice(), null, MILLI_DeviceShowActivity.class, false);
            } else {
                showMessage("No Data available.");
            }
        } else {
            if (MILLI_DashboardActivity.managerDisabled) {
                if (deviceCumPosition.getPosition() == null || !deviceCumPosition.getPosition().getBooleanValue("blocked")) {
                    showMessage("Kindly contact your service provider.");
                } else {
                    if (user.getBoolean("ui.trackingOnly")) {
                        selectedPosition = deviceCumPosition;
                        startActivityWithObject(navigator, deviceCumPosition.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
                    } else {
                        showPositionMenu(deviceCumPosition);
                    }
                }
            } else {
                if (user.getBoolean("ui.trackingOnly")) {
                    selectedPosition = deviceCumPosition;
                    startActivityWithObject(navigator, deviceCumPosition.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
                } else {
                    showPositionMenu(deviceCumPosition);
                }
            }
        }
    }

    /**
     * Copies only the parkingMode flag from the received device into the selected device, so the
     * next menu for it shows the matching Enable or Disable label.
     */
    @Override
    public void showDeviceDetails(Device device) {
        if (selectedPosition.getDevice() != null) {
            selectedPosition.getDevice().set("parkingMode", device.getBoolean("parkingMode"));
        }
    }

    /**
     * The current state is read from selectedPosition rather than the parameter; both are the same
     * device when called from handleMenuAction. Confirming passes that pre-change state on so
     * onParkingConfirmed can invert it, and cancelling only dismisses the dialog.
     */
    protected void confirmParkingMode(final Device device) {
        final boolean isParkingModeOn = selectedPosition.getDevice().getBoolean("parkingMode");
        final String title = getString(isParkingModeOn ? R.string.milli_disable : R.string.milli_enable);
        showConfirmDialog(
            title + " " + getString(R.string.milli_parking_mode) + " ?",
            getString(R.string.milli_parking_dialogue_content),
            title,
            getString(R.string.cancel),
            dialog -> onParkingConfirmed(device, isParkingModeOn, dialog),
            Dialog::dismiss
        );
    }

    @Override
    public void showCommands(List<Command> commandList) {
    }

    @Override
    public void showDeviceAdded(Device device) {
    }

    @Override
    public void showDevices(List<Device> deviceList) {
    }

    @Override
    public void showAttributes(List<Attribute> attributeList) {
    }

    /**
     * Shows the given commands in a selection dialog added as a fragment; choosing one sends it
     * for the selected device and removes the dialog.
     */
    @Override
    public void showCommandHistory(List<Command> commands) {
        CommandSelectionDialog dialog = CommandSelectionDialog.newInstance();
        dialog.setCommands(commands);
        dialog.setOnCommandSelectedListener(command -> sendCommand(dialog, command));
        addFragment(dialog);
    }

    @Override
    public void showPermissionGranted(Permission permission) {
    }

    @Override
    public void showAttributeList(List<Attribute> attributes) {
    }

    @Override
    public void showDeviceRemoved(Device device) {
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showDeviceList(List<Device> deviceList) {
    }

    @Override
    public void showDeviceChanged(Device device) {
    }

    /**
     * Sorts the incoming list in place, so the caller's list is reordered too; from
     * attachPresenters that list is the dashboard's static selectedPositions. A fresh adapter is
     * then built, and the click listeners index into this same sorted list, so their positions
     * refer to the adapter's starting order.
     */
    @Override
    public void showDeviceCumPositions(List<DeviceCumPosition> deviceCumPositions) {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        if (expiredFilter) {
            Collections.sort(deviceCumPositions, new DeviceCumPositionExpiryComparator());
        } else {
            Collections.sort(deviceCumPositions, new DeviceCumPositionLastUpdateComparator());
        }

        deviceAdapter = new DeviceCumPositionQuickAdapter(this, user, deviceCumPositions);
        deviceAdapter.openLoadAnimation();

        recyclerView.setAdapter(deviceAdapter);

        deviceAdapter.setOnItemClickListener(
            (adapter, view, position) -> onPositionClick(deviceCumPositions, adapter, view, position));
        deviceAdapter.setOnItemLongClickListener(
            (adapter, view, position) -> onPositionLongClick(deviceCumPositions, adapter, view, position));
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void showDeviceIds(Set<Long> deviceIds) {
    }

    @Override
    public void showSavedAttributes(List<Attribute> savedAttributes) {
    }

    @Override
    public void showActiveDevices(List<Device> deviceList) {
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showLiveShare(LiveLocationShareResponse response) {
    }

    @Override
    public void showSentCommands(List<Command> reportList) {

    }

    @Override
    public void showCommandResults(List<Command> commandList) {

    }

    @Override
    public void showOfflineDevices(List<Device> deviceList) {

    }

    @Override
    public void showDeletedAttributes(List<Attribute> attributeList) {

    }

    @Override
    public void showPermissionRevoked(Permission permission) {

    }

    @Override
    public void showPermissionName(String permissionName) {
        showToast(permissionName);
    }

    @Override
    public void showDeviceUpdates(List<Device> devices) {

    }

    /**
     * Views are bound before the toolbar and search view use them, and the injection step runs
     * before saveUser and attachPresenters, which use user and the presenters. expiredFilter is
     * set before any list can be sorted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection_with_search);
        ButterKnife.bind(this);

        // The data extra names the dashboard state and is also used as the toolbar title.
        String datExtra = getDataExtra();
        if (datExtra != null && (datExtra.equals("Expired") || datExtra.equals("No Data")
            || datExtra.equals("Expiring Soon"))) {
            expiredFilter = true;
        }


        // Create toolbar and bind it with activity
        setupToolbar(toolbar, datExtra, null, Boolean.TRUE);

        // Create device list component and inject dependencies into the activity
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceCollectionComponent.builder()
                .appComponent(appComponent)
                .addressConverterModule(new AddressConverterModule())
                .converterModule(new ConverterModule())
                .repositoryModule(new RepositoryModule())
                .serviceModule2(new ServiceModule2())
                .appStateModule(new AppStateModule())
                .mapConverterModule(new MapConverterModule())
                .providerModuleF(new ProviderModuleF())
                .build()
                .injectStateWiseCollection(this);

        new com.google.gson.reflect.TypeToken<ArrayList<Long>>() {
        }.getType();

        // Read from the dashboard's static fields rather than from the intent, so they must be set
        // before this screen starts.
        positionList = MILLI_DashboardActivity.selectedPositions;
        deviceIdList = MILLI_DashboardActivity.selectedDeviceIds;

        saveUser(appComponent, user);
        attachPresenters();
        initSearchView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads only when no adapter was ever built; a list already on screen is not refreshed here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (deviceAdapter == null) {
            devicePresenter.loadPositions();
        }
    }

    /**
     * Stops presenter work while the screen is hidden; the report presenter offers cancelRequest
     * instead of unsubscribe.
     */
    @Override
    protected void onStop() {
        super.onStop();
        devicePresenter.unsubscribe();
        commandPresenter.unsubscribe();
        menuPresenter.unsubscribe();
        alertPresenter.unsubscribe();
        deviceInfoPresenter.unsubscribe();
        reportPresenter.cancelRequest();
    }


    @Override
    public void showLoading() {
        progressDialog.show();
    }


}
