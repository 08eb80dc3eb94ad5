/*
 * Shows a single device that is read from the intent extras through Gson. Its fields fill the text
 * views, the online icon and the dates. The edit and delete buttons are wired, and delete is shown
 * only when the user's role and prepaid expiry rules allow it. The class implements several
 * presenter view interfaces: callbacks that deliver geofences, drivers, commands or attributes
 * open a model fragment and then start a second, device-specific load, and other callbacks fill
 * that fragment or change its selection. A successful delete posts a DELETE DeviceEvent on the
 * EventBus, which the search activity uses to drop the device from its list.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.midavio.android.gpstracker.fragments.RecyclerViewModelFragment;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceEvent;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.FormatUtils;

import app.di.AppComponent;
import app.di.DeviceShowComponent;

import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.MapConverterModule;
import app.di2.ProviderModuleF;
import app.di2.RepositoryModule;
import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.di2.TrackConverterModule;

import app.presenter.DevicePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;
import org.greenrobot.eventbus.EventBus;
import presenter.AttributeListPresenter;

import java.util.List;
import java.util.Set;

import view.DeviceStateView;
import view.CommandView;
import view.PermissionView;
import view.AttributeView;
import view.BaseMarkerView;
import view.DriverListView;
import view.GeofenceListView;

/**
 * Receives results from seven presenters through the view interfaces it implements. Many of those
 * callbacks are left empty.
 */
public class MILLI_DeviceShowActivity extends ListBindingPresenter implements DeviceStateView, CommandView,
        PermissionView, AttributeView, BaseMarkerView, DriverListView, GeofenceListView, DeviceContentView {

    /**
     * These presenter, user and navigator fields are used only after the injection in onCreate;
     * attachPresenters links each presenter to this activity.
     */
    public DevicePresenter devicePresenter;
    public GeofenceListPresenter geofencePresenter;
    public DriverListPresenter driverPresenter;
    public CommandListPresenter commandPresenter;
    public AttributeListPresenter attributePresenter;
    public PermissionPresenter permissionPresenter;
    public SendCommandPresenter sendCommandPresenter;
    public User user;
    public AppStates appStates;
    public com.google.gson.Gson navigator;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtContact)
    TextView txtContact;
    @BindView(R.id.txtDeviceContact)
    TextView txtDeviceContact;
    @BindView(R.id.txtDeviceModel)
    TextView txtDeviceModel;
    @BindView(R.id.btnDelete)
    CardView btnDelete;
    @BindView(R.id.btnEdit)
    CardView btnEdit;
    @BindView(R.id.txtZoom)
    TextView txtZoom;
    @BindView(R.id.txtIMEI)
    TextView txtIMEI;
    @BindView(R.id.txtVehicleCategory)
    TextView txtVehicleCategory;
    @BindView(R.id.onlineToggle)
    ImageView onlineToggle;
    @BindView(R.id.lastPingTime)
    TextView lastPingTime;
    @BindView(R.id.userProperties)
    LinearLayout userProperties;
    @BindView(R.id.txtExpiration)
    TextView txtExpiration;
    @BindView(R.id.txtPreExpiration)
    TextView txtPreExpiration;
    @BindView(R.id.txtCreation)
    TextView txtCreation;
    /**
     * Read from the intent extras in onCreate. Later it can be replaced by showDeviceAdded or
     * showDeviceRemoved without the views being bound again.
     */
    Device device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_show_device);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "", null, true);
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceShowComponent.builder()
                .appComponent(appComponent)
                .providerModuleF(new ProviderModuleF())
                .converterModule(new ConverterModule())
                .repositoryModule(new RepositoryModule())
                .trackConverterModule(new TrackConverterModule())
                .serviceModule0(new ServiceModule0())
                .serviceModule2(new ServiceModule2())
                .appStateModule(new AppStateModule())
                .mapConverterModule(new MapConverterModule())
                .build()
                .inject(this);

        // The injection has to come first, because bindDeviceInfo and the delete rule read user,
        // and getExtraObject needs navigator.
        saveUser(appComponent, user);
        device = getExtraObject(navigator, Device.class);
        bindDeviceInfo();
        attachPresenters();
        makeViewGone(userProperties);
    }

    /**
     * The device must not be null here, since every line reads from it without a check. The
     * creation, expiry and pre-expiry rows are hidden when their value is empty.
     */
    private void bindDeviceInfo() {
        setObjectTextView(txtName, device.getName());
        setObjectTextView(txtIMEI, device.getUniqueId());
        setObjectTextView(txtDeviceContact, "VTS: " + device.getPhone());
        setObjectTextView(txtDeviceModel, "Model: " + device.getModel());
        setObjectTextView(txtContact, "Contact: " + device.getContact());
        setObjectTextView(txtVehicleCategory, "Category: " + device.getCategory());
        // A null status, or any value other than exactly "online", shows the offline icon.
        boolean isOnline = device.getStatus() != null && device.getStatus().equals("online");
        onlineToggle.setImageResource(isOnline ? R.drawable.ic_device_online : R.drawable.ic_device_offline);
        if (!EmptyChecks.isNullOrEmptyObject(device.getCreationTime())) {
            makeViewVisible(txtCreation);
            setObjectTextView(txtCreation, "Creation Time: " + FormatUtils.formatTime(user, device.getCreationTime()));
        }
        else
            makeViewGone(txtCreation);

        if (EmptyChecks.isNotNullOrEmptyObject(device.getExpirationTime())) {
            makeViewVisible(txtExpiration);
            setObjectTextView(txtExpiration, "Expiry: " + FormatUtils.formatTime(user, device.getExpirationTime()));
        }
        else
            makeViewGone(txtExpiration);

        if (EmptyChecks.isNotNullOrEmptyObject(device.fetchPreExpiryTime())) {
            makeViewVisible(txtPreExpiration);
            setObjectTextView(txtPreExpiration, "Pre Expiry: " + FormatUtils.formatTime(user, device.fetchPreExpiryTime()));
        }
        else
            makeViewGone(txtPreExpiration);
        // If there is no last update, the ping text is left as the layout set it.
        if (device.getLastUpdate() != null)
            setObjectTextView(lastPingTime, "Last Ping: " + FormatUtils.formatTime(user, device.getLastUpdate()));
        btnEdit.setOnClickListener(this::onEditClicked);
        btnDelete.setOnClickListener(this::onDeleteClicked);
        // Worked out once, when the screen is built. A later change to device or user does not
        // show or hide the button again.
        updateDeleteVisibility();
    }

    // Prepaid users may only delete once the restriction period after expiry has passed
    private boolean isDeleteAllowedByExpiry() {
        // Returns false when there is no expiry time. For example, if the restriction constant
        // were 30 days, a device that expired 40 days ago gives true and one that expired 10 days
        // ago gives false.
        return device.getExpirationTime() != null &&
                device.getExpirationTime()
                        .plusDays(AppConstants.getDeviceDeleteRestrictionDaysForPrepaidUser())
                        .isBeforeNow();
    }

    private void updateDeleteVisibility() {
        // Administrators can always delete. Distributor or limited users need both read-only flags
        // to be false, and if they are prepaid the expiry window must also have passed. Every
        // other user has the button hidden.
        boolean canDelete = UserPermissions.isAdministrator(user) || (
                UserPermissions.isDistributorOrLimited(user) &&
                        !user.isDeviceReadonly() &&
                        !user.isReadonly() &&
                        (!user.isPrepaid() || isDeleteAllowedByExpiry()));
        if (canDelete)
            makeViewVisible(btnDelete);
        else
            makeViewGone(btnDelete);
    }

    /**
     * Some presenters are linked with setView and others with attachView. Each one is released
     * again in onStop.
     */
    private void attachPresenters() {
        devicePresenter.setView(this);
        commandPresenter.attachView(this);
        permissionPresenter.attachView(this);
        attributePresenter.setView(this);
        sendCommandPresenter.setView(this);
        driverPresenter.attachView(this);
        geofencePresenter.setView(this);
    }

    private void onEditClicked(View v) {
        startActivityWithObject(navigator, device, null,
                MILLI_DeviceActivity.class, true);
    }

    private void onDeleteClicked(View v) {
        showCancelDialog("Are you sure?", "Can't recover the " +
                "device.", "Delete!", this::confirmDelete);
    }

    /**
     * The device is handed to the presenter before the delete request; showDeviceChanged reports
     * success and closes the screen.
     */
    private void confirmDelete(SweetAlertDialog d) {
        devicePresenter.setDevice(device);
        devicePresenter.deleteDevice();
        d.dismiss();
    }

    @Override
    public void showDeviceDetails(Device entity) {

    }

    @Override
    public void showCommands(List<Command> commands) {
    }

    /**
     * An empty list only shows a warning. Otherwise the fragment opens with this list, then a
     * second load runs for this device with the flag set to false, and the callbacks that call
     * populateModelFragment fill the open fragment. showDrivers, showSentCommands and
     * showDeletedAttributes follow the same steps.
     */
    @Override
    public void showGeofences(List<Geofence> geofences) {
        if (geofences.isEmpty()) {
            showWarning("You don't have Geofence!");
            return;
        }
        openModelFragment(user, "Attach Geofences", geofences);
        geofencePresenter.setGeofencesOnly(false);
        geofencePresenter.setDevice(device);
        geofencePresenter.loadGeofences();
    }

    @Override
    public void showDeviceAdded(Device device) {
        this.device = device;
    }

    @Override
    public void showAttributes(List<Attribute> attributes) {
    }

    @Override
    public void showCommandHistory(List<Command> commands) {
        // Fills the fragment opened earlier by one of the show callbacks above, passing this
        // activity as the listener.
        populateModelFragment(modelFragment, permission, commands, this);
    }

    @Override
    public void showDrivers(List<Driver> drivers) {
        if (drivers.isEmpty()) {
            showWarning("You don't have Drivers!");
            return;
        }
        openModelFragment(user, "Attach Drivers", drivers);
        driverPresenter.setLoadAll(false);
        driverPresenter.setDevice(device);
        driverPresenter.loadDrivers();

    }

    @Override
    public void showPermissionGranted(Permission permission) {
        // The grant arrives only while a fragment is open; when modelFragment is null the grant is
        // ignored. The item is matched by the permission's property id.
        RecyclerViewModelFragment fragment = modelFragment;
        if (fragment != null)
            fragment.selectItem(permission.getPropertyId());
    }

    @Override
    public void showPermissionName(String permissionName) {
        showToast(permissionName);
    }

    @Override
    public void showAttributeList(List<Attribute> attributes) {
    }

    @Override
    public void showDeviceRemoved(Device device) {
        this.device = device;
    }

    /**
     * Hands the chosen permission to the presenter to be attached; removePermission does the same
     * for removal.
     */
    @Override
    public void addPermission(Permission permission) {
        permissionPresenter.selectForAttach(permission);
    }


    @Override
    public void showMessage(String m, String t) {
        showLoadingDialog(m, t);
    }

    @Override
    public void showWarning(String m, String t) {
        showProgress(m, t);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Runs after a successful delete. The posted event lets a listening search screen drop the
     * device before this screen closes.
     */
    @Override
    public void showDeviceChanged(Device device) {
        EventBus.getDefault().post(new DeviceEvent(OBJECT_OPERATION.DELETE, device));
        showSuccessMessage("Device deleted successfully!");
        finish();
    }

    @Override
    public void showGeofenceUpdates(List<Geofence> geofences) {

    }

    @Override
    public void showDeviceIds(Set<Long> deviceIds) {

    }

    @Override
    public void showBusyDrivers(List<Driver> drivers) {

    }

    @Override
    public void showAvailableDrivers(List<Driver> drivers) {

    }

    @Override
    public void removePermission(Permission permission) {
        permissionPresenter.selectForRemoval(permission);
    }

    @Override
    public void showGeofenceList(List<Geofence> geofenceList) {

    }

    @Override
    public void showSentCommands(List<Command> commands) {
        if (commands.isEmpty()) {
            showWarning("You don't have Commands!");
            return;
        }
        openModelFragment(user, "Attach Commands", commands);
        commandPresenter.setDevice(device);
        commandPresenter.setLoadAll(false);
        commandPresenter.load();
    }

    @Override
    public void showLiveShare(LiveLocationShareResponse liveLocationShareResponse) {

    }

    @Override
    public void showDriverHistory(List<Driver> driverHistory) {
        populateModelFragment(modelFragment, permission, driverHistory, this);

    }

    @Override
    public void showGeofenceAlerts(List<Geofence> geofenceAlerts) {
        populateModelFragment(modelFragment, permission, geofenceAlerts, this);
    }

    @Override
    public void showCommandResults(List<Command> commandList) {

    }

    @Override
    public void showDeletedAttributes(List<Attribute> attributes) {
        if (attributes.isEmpty()) {
            showWarning("You don't have Attributes!");
            return;
        }
        openModelFragment(user, "Attach Attributes", attributes);
        attributePresenter.setDevice(device);
        attributePresenter.setFetchAll(false);
        attributePresenter.fetch();
    }

    @Override
    public void showSavedAttributes(List<Attribute> attributes) {
        populateModelFragment(modelFragment, permission, attributes, this);
    }

    @Override
    public void showPermissionRevoked(Permission permission) {
        RecyclerViewModelFragment fragment = modelFragment;
        if (fragment != null) {
            fragment.deselectItem(permission.getPropertyId());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the in-flight work of all seven presenters when the screen stops. They are attached
        // only once, in onCreate.
        devicePresenter.cancelRequest();
        commandPresenter.unsubscribe();
        permissionPresenter.unsubscribe();
        attributePresenter.unsubscribe();
        sendCommandPresenter.unsubscribe();
        driverPresenter.detachView();
        geofencePresenter.cancelRequest();
    }
}
