/*
 * Shows one user, received as a JSON extra, with edit and delete actions, and acts as the view for
 * many presenters. Their list callbacks mostly follow one pattern: on an empty list show an error,
 * otherwise open a model fragment with the given items, hand the shown user to the presenter and
 * ask it for that user's linked items. Permission callbacks then check or uncheck entries in that
 * fragment. onCreate injects, attaches every presenter, reads the user and fills the views; onStop
 * releases the presenters and onRestart attaches them again. Deleting runs from a confirm dialog
 * through VendorPresenter to showUserDetails, which posts a DELETE UserEvent and closes the
 * screen.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.ManagedUser;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserEvent;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import app.di.AppComponent;
import app.di.UserShowComponent;

import app.di2.AddressConverterModule;
import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.MapConverterModule;
import app.di2.ProfileModule;
import app.di2.ProviderModuleI;
import app.di2.RepositoryModule;
import app.di2.SensorConverterModule;
import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.di2.TrackConverterModule;
import app.di2.UserModule;

import app.presenter.AttributePresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserListPresenter;
import app.presenter.VendorPresenter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import view.AttributeView;
import view.BaseMarkerView;
import view.CalendarView;
import view.CommandView;
import view.DeviceView;
import view.DriverListView;
import view.GeofenceListView;
import view.GroupListView;
import view.PermissionView;
import view.UserAccountView;
import view.UserListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MILLI_UserShowActivity  extends ListBindingPresenter implements
                                            UserAccountView, BaseMarkerView, AttributeView, DriverListView,
                                            GeofenceListView, DeviceContentView, PermissionView, CalendarView, CommandView,
                                            DeviceView, UserListView, GroupListView {

    @BindView(R.id.txt_first_name)
    TextView txtFirstName;
    @BindView(R.id.txt_last_name)
    TextView txtLastName;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_contact)
    TextView txtContact;
    @BindView(R.id.txtCreation)
    TextView txtCreation;
    @BindView(R.id.txtExpiration)
    TextView txtExpiration;
    @BindView(R.id.textUserLimit)
    TextView textUserLimit;
    @BindView(R.id.textDeviceLimit)
    TextView textDeviceLimit;
    @BindView(R.id.textTotalDevices)
    TextView textTotalDevices;
    @BindView(R.id.txtZoom)
    TextView txtZoom;
    @BindView(R.id.btnDelete)
    CardView btnDelete;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.btnEdit)
    CardView btnEdit;
    @Inject
    public UserListPresenter userAttacher;
    @Inject
    public VendorPresenter userRepository;
    @Inject
    public CommandListPresenter commandRepository;
    @Inject
    public SendCommandPresenter commandSender;
    @Inject
    public AttributePresenter attributeAttacher;
    @Inject
    public DriverListPresenter driverAttacher;
    @Inject
    public GroupListPresenter groupAttacher;
    @Inject
    public GeofenceListPresenter geofenceAttacher;
    @Inject
    public CalendarPresenter calendarAttacher;
    @Inject
    public DeviceSearchPresenter deviceAttacher;
    @Inject
    public PermissionPresenter permissionAdapter;
    @Inject
    public com.google.gson.Gson navigator;
    @Inject
    public User currentUser;
    @Inject
    public AppStates appStates;
    /**
     * Read from the launching intent in onCreate through the injected Gson, and handed to each
     * presenter before its linked items are loaded.
     */
    User shownUser;

    /**
     * Also gives the shown user to VendorPresenter and calls fetchUserIds. The edit and delete
     * listeners are set up here as well.
     */
    private void bindUserDetails() {
        userRepository.setUser(shownUser);
        userRepository.fetchUserIds();
        // The first-name view is blanked, and the user's single name is shown in the last-name
        // view.
        setObjectTextView(txtFirstName, "");
        setObjectTextView(txtLastName, shownUser.getName());
        setObjectTextView(txtEmail, shownUser.getEmail());
        setObjectTextView(
                txtContact,
                "Phone: " + shownUser.getPhone()
        );
        setObjectTextView(textUserLimit, shownUser.getUserLimit());
        setObjectTextView(textDeviceLimit, shownUser.getDeviceLimit());
        setObjectTextView(txtZoom, shownUser.getZoom());

        // Creation and expiry lines appear only when the value is non-empty, and are formatted
        // with the viewing user's settings; otherwise the view is set to gone.
        if (!EmptyChecks.isNullOrEmptyObject(shownUser.getCreationTime())) {
            makeViewVisible(txtCreation);
            setObjectTextView(txtCreation, "Creation Time: " + FormatUtils.formatTime(
                    currentUser, shownUser.getCreationTime()
            ));
        } else makeViewGone(txtCreation);

        if (!EmptyChecks.isNullOrEmptyObject(shownUser.getExpirationTime())) {
            makeViewVisible(txtExpiration);
            setObjectTextView(txtExpiration, "Expiry: " + FormatUtils.formatTime(
                    currentUser, shownUser.getExpirationTime()
            ));
        } else makeViewGone(txtExpiration);
        btnEdit.setOnClickListener(this::onEditClicked);
        btnDelete.setOnClickListener(this::onDeleteClicked);
        updateDeleteVisibility();

    }

    /**
     * Because && binds tighter than ||, the prepaid test reads as not prepaid, or the shown user
     * has an expiration that is already past. The button shows for any administrator, and for a
     * non-readonly distributor-or-limited user who is either not prepaid or whose shown user has
     * expired. For example, a prepaid distributor viewing a user who expires tomorrow does not see
     * delete.
     */
    private void updateDeleteVisibility() {
        if (UserPermissions.isAdministrator(currentUser) ||
                (UserPermissions.isDistributorOrLimited(currentUser) && !currentUser.isReadonly() &&
                        (!currentUser.isPrepaid() || shownUser.getExpirationTime() != null &&
                                shownUser.getExpirationTime().isBeforeNow()))) {
            makeViewVisible(btnDelete);
        } else {
            makeViewGone(btnDelete);
        }
    }

    /**
     * Called from onCreate and again from onRestart. Each presenter is given this activity through
     * the method its API offers, either attachView or setView.
     */
    private void attachListeners() {
        userRepository.attachView(this);
        commandRepository.attachView(this);
        permissionAdapter.attachView(this);
        attributeAttacher.attachView(this);
        commandSender.setView(this);
        permissionAdapter.attachView(this);
        attributeAttacher.attachView(this);
        driverAttacher.attachView(this);
        geofenceAttacher.setView(this);
        calendarAttacher.attachView(this);
        deviceAttacher.setView(this);
        userAttacher.attachView(this);
        groupAttacher.attachView(this);
    }

    /**
     * Opens MILLI_UserActivity with the shown user, passing true as the last flag where the other
     * calls in these screens pass false.
     */
    private void onEditClicked(View view) {
        startActivityWithObject(
                navigator,
                shownUser,
                null,
                MILLI_UserActivity.class,
                true
        );
    }

    /**
     * Sets the user on the presenter again right before deleting, and closes the dialog without
     * waiting for the result.
     */
    private void onDeleteConfirmed(SweetAlertDialog dialogHandle) {
        userRepository.setUser(shownUser);
        userRepository.deleteUser();
        dialogHandle.dismiss();
    }

    private void onDeleteClicked(View view) {
        showCancelDialog("Are you sure?", "Can't recover the user.", "Delete!", this::onDeleteConfirmed);
    }



    @Override
    public void showCommands(List<Command> list) {
        // Fills the already open model fragment using the inherited permission field.
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void showGeofences(List<Geofence> list) {
        // An empty list stops here with an error; otherwise geofence loading is limited with
        // setGeofencesOnly(false) before it starts.
        if (list.isEmpty()) {
            showError("You don't have Geofence!");
        } else {
            openModelFragment(currentUser, "Attach Geofences", list);
            geofenceAttacher.setGeofencesOnly(false);
            geofenceAttacher.setUser(shownUser);
            geofenceAttacher.loadGeofences();
        }
    }

    /**
     * Used as the delete confirmation. The posted DELETE event makes
     * MILLI_UserSearchActivity.onMessageEvent drop this user from its list without putting it
     * back.
     */
    @Override
    public void showUserDetails(User user) {
        EventBus.getDefault().post(new UserEvent(OBJECT_OPERATION.DELETE, user));
        showSuccessMessage("User deleted successfully!");
        finish();
    }

    @Override
    public void showGroups(List<Group> list) {
        if (list.isEmpty()) {
            showError("You don't have Users!");
        } else {
            openModelFragment(currentUser, "Attach Groups", list);
            groupAttacher.setUser(shownUser);
            groupAttacher.loadUserGroups();
        }
    }

    @Override
    public void showDevices(List<Device> list) {

    }

    @Override
    public void showUserCreated(User user) {

    }

    @Override
    public void showAttributes(List<Attribute> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void showCommandHistory(List<Command> list) {

    }

    @Override
    public void showUserUpdated(User user) {

    }

    /**
     * The driver presenter is scoped to the shown user with setLoadAll(false) before loading.
     */
    @Override
    public void showDrivers(List<Driver> list) {
        if (list.isEmpty()) {
            showError("You don't have Drivers!");
        } else {
            openModelFragment(currentUser, "Attach Drivers", list);
            driverAttacher.setUser(shownUser);
            driverAttacher.setLoadAll(false);
            driverAttacher.loadDrivers();
        }
    }

    @Override
    public void showUserId(long total) {
        // Writes the reported total into the total-devices view.
        setObjectTextView(textTotalDevices, total);
    }

    @Override
    public void showPermissionGranted(Permission permission) {
        // modelFragment is null until a fragment has been opened, and the event is then ignored;
        // otherwise the item with the permission's property id is checked.
        if (modelFragment != null) {
            modelFragment.checkItem(permission.getPropertyId());
        }
    }

    @Override
    public void showPermissionName(String permissionName) {
        showToast(permissionName);
    }

    @Override
    public void showAttributeList(List<Attribute> list) {

    }

    @Override
    public void addPermission(Permission permission) {
        // Hands the chosen permission to the permission presenter for attaching.
        permissionAdapter.selectForAttach(permission);
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showDeviceList(List<Device> list) {
        if (list.isEmpty()) {
            showError("You don't have Devices!");
        } else {
            // The device presenter is given the shown user and setForAttach(false) before loading.
            openModelFragment(currentUser, "Attach Devices", list);
            deviceAttacher.setUser(shownUser);
            deviceAttacher.setForAttach(false);
            deviceAttacher.loadDevices();
        }
    }

    @Override
    public void showUserIds(Set<Long> set) {

    }

    @Override
    public void showDeviceCumPositions(List<DeviceCumPosition> list) {

    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void showUserPin(String pin) {

    }

    @Override
    public void showGeofenceList(List<Geofence> list) {

    }

    @Override
    public void showUsers(List<User> userList) {

    }

    @Override
    public void showCalendars(List<Calendar> list) {
        // An empty calendar list returns silently, unlike the other lists, which show an error.
        if (list.isEmpty()) {
            return;
        } else {
            openModelFragment(currentUser, "Attach Calendar", list);
            calendarAttacher.setUser(shownUser);
            calendarAttacher.loadLinkedItems();
        }
    }

    @Override
    public void showActiveUsers(List<User> userList) {

        // Each User becomes a new ManagedUser. If that call throws an IllegalAccessException or an
        // InvocationTargetException, the exception is dropped and the ManagedUser is still added
        // as created.
        List<ManagedUser> adminUsers = new ArrayList<>();
        for (User user : userList) {
            ManagedUser managed = new ManagedUser();
            try {
                ng.d_2.a(managed, user);
            } catch (IllegalAccessException | InvocationTargetException ignored) {}
            adminUsers.add(managed);
        }
        populateModelFragment(modelFragment, permission, adminUsers, this);
    }

    @Override
    public void showSavedAttributes(List<Attribute> list) {

    }

    @Override
    public void showGeofenceUpdates(List<Geofence> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void showActiveDevices(List<Device> list) {

    }

    @Override
    public void showUserBlocked(User user) {

    }

    @Override
    public void showAvailableDrivers(List<Driver> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showOfflineDevices(List<Device> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void showGroupList(List<Group> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void removePermission(Permission permission) {
        // Hands the permission to the permission presenter for removal.
        permissionAdapter.selectForRemoval(permission);
    }

    @Override
    public void showPermissionRevoked(Permission permission) {
        if (modelFragment != null) {
            // Unchecks the matching item in the open fragment, if there is one.
            modelFragment.uncheckItem(permission.getPropertyId());
        }
    }

    /**
     * Injection must come before saveUser and attachListeners, because both use injected fields.
     * shownUser is read after the presenters are attached and before bindUserDetails, which needs
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_show_user);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "", null, true);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        UserShowComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule())
                .appStateModule(new AppStateModule())
                .converterModule(new ConverterModule())
                .repositoryModule(new RepositoryModule())
                .serviceModule2(new ServiceModule2())
                .appStateModule(new AppStateModule())
                .sensorConverterModule(new SensorConverterModule())
                .profileModule(new ProfileModule())
                .repositoryModule(new RepositoryModule())
                .trackConverterModule(new TrackConverterModule())
                .providerModuleI(new ProviderModuleI())
                .addressConverterModule(new AddressConverterModule())
                .serviceModule0(new ServiceModule0())
                .mapConverterModule(new MapConverterModule())
                .build().inject(this);
        saveUser(appComponent, currentUser);

        attachListeners();


        shownUser = getExtraObject(navigator, User.class);
        bindUserDetails();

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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Attaches the presenters again after onStop released them.
        attachListeners();
    }

    /**
     * Undoes attachListeners; onRestart attaches them again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        userRepository.cancelRequest();
        commandRepository.unsubscribe();
        permissionAdapter.unsubscribe();
        attributeAttacher.detachView();
        commandSender.unsubscribe();
        permissionAdapter.unsubscribe();
        driverAttacher.detachView();
        geofenceAttacher.cancelRequest();
        calendarAttacher.detachView();
        deviceAttacher.unsubscribe();
        userAttacher.cancelRequest();
        groupAttacher.detachView();
    }

    @Override
    public void showVendorAccount(VendorAccount vendorAccount) {

    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showBusyDrivers(List<Driver> list) {

    }

    @Override
    public void showSentCommands(List<Command> list) {
        if (list.isEmpty()) {
            showError("You don't have Commands!");
        } else {
            // Commands are reloaded for the shown user only, with setLoadAll(false).
            openModelFragment(currentUser, "Attach Commands", list);
            commandRepository.setUser(shownUser);
            commandRepository.setLoadAll(false);
            commandRepository.load();
        }
    }

    @Override
    public void showVendorAccountUpdated(VendorAccount vendorAccount) {

    }

    @Override
    public void showDisabledUsers(List<User> userList) {

    }

    @Override
    public void showVendorDetails(VendorPublicDetails vendorPublicDetails) {

    }

    @Override
    public void showDriverHistory(List<Driver> list) {

    }

    @Override
    public void showAdminUsers(List<User> userList) {

        if (userList.isEmpty()) {
            showError("You don't have Users!");
        } else {
            // Hands the shown user to the user presenter and loads the users it manages.
            openModelFragment(currentUser, "Attach Users", userList);
            userAttacher.setUser(shownUser);
            userAttacher.loadManagedUsers();
        }
    }

    @Override
    public void showGeofenceAlerts(List<Geofence> list) {

    }

    @Override
    public void showCommandResults(List<Command> list) {

    }

    @Override
    public void showCalendarEvents(List<Calendar> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    @Override
    public void showDeletedAttributes(List<Attribute> list) {
        // Empty lists show an error; otherwise the attribute presenter is scoped to the shown user
        // with setShowAll(false) and loads the linked attributes.
        if (list.isEmpty()) {
            showError("You don't have Attributes!");
        } else {
            openModelFragment(currentUser, "Attach Attributes", list);
            attributeAttacher.setUser(shownUser);
            attributeAttacher.setShowAll(false);
            attributeAttacher.loadLinkedItems();
        }
    }

    @Override
    public void showDeviceUpdates(List<Device> list) {

    }
}
