/*
 * Provides the screen for creating or editing a user account and for linking other records to that
 * user. On creation it injects the presenters and the logged-in user. It then reads the user to
 * edit and an optional draft from the intent, or builds a new user from the logged-in user's
 * settings, and fills the form from that user. Update runs the annotation validator, copies the
 * form into editedUser and asks the vendor presenter to create or update it. Each attach menu item
 * lists the logged-in user's items as candidates, then reloads the edited user's own links to mark
 * selections. Taps on the list go to the permission presenter, whose owner is the edited user.
 */
package com.midavio.android.gpstracker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import beans.PropertyCopier;

import app.di.AppComponent;
import app.di.UserActivityComponent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.di2.AddressConverterModule;
import modules.ApiServiceModule;
import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.FenceConverterModule;
import app.di2.MapConverterModule;
import app.di2.ProfileModule;
import modules.ProviderModule;
import app.di2.RepositoryModule;
import app.di2.SensorConverterModule;
import modules.ServiceModule;
import app.di2.StatusConverterModule;
import app.di2.TrackConverterModule;
import app.di2.UserModule;

import app.presenter.AttributePresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import presenter.NotificationPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserListPresenter;
import app.presenter.VendorPresenter;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.fragments.RecyclerViewModelFragment;
import com.midavio.android.gpstracker.holders.DialogPointsHolder;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.mvp.model.CALENDAR_USE_CASE;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.midavio.android.gpstracker.mvp.model.ExpirationRequest;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.ManagedUser;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.PointsRequest;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAccessTime;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.mvp.model.UserEvent;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DelayConstants;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.MapCallbacks;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.UserDraft;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import view.AttributeView;
import view.BaseMarkerView;
import view.CalendarView;
import view.CommandView;
import view.DeviceView;
import view.DriverListView;
import view.GeofenceListView;
import view.GroupListView;
import view.NotificationListView;
import view.PermissionView;
import view.ReportView;
import view.UserAccountView;
import view.UserListView;

/**
 * Serves as the view for many presenters at once. Many callbacks required by those view interfaces
 * have empty bodies. The ones with code open a selection list of candidates, fill that list with
 * the edited user's current links, or react to save and account results.
 */
public class MILLI_UserActivity extends AttributeEditorFragment implements Validator.ValidationListener,
        UserAccountView, JellyToggleButton.OnStateChangeListener, BaseMarkerView, AttributeView,
        DriverListView, GeofenceListView, DeviceContentView, PermissionView, CalendarView,
        CommandView, DeviceView, UserListView, GroupListView, NotificationListView, ReportView {
    /**
     * Resource defaults for the map latitude, longitude and zoom fields. populateFields passes
     * them to setDoubleText and setIntText next to the user's own values.
     */
    @BindString(R.string.default_latitude)
    String defaultLatitude;
    @BindString(R.string.default_longitude)
    String defaultLongitude;
    @BindString(R.string.default_zoom)
    String defaultZoom;
    /**
     * Starts validation only. Saving happens later, in onValidationSucceeded.
     */
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtName)
    @Order(1)
    @NotEmpty
    EditText txtName;
    @BindView(R.id.txtAddress)
    EditText txtAddress;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtMobileNumber)
    EditText txtMobileNumber;

    @BindView(R.id.txtPassword)
    TextInputEditText txtPassword;
    @BindView(R.id.txtUserName)
    @Order(2)
    @Length(min = 4)
    @NotEmpty
    EditText txtUserName;


    /**
     * Each toggle is wired to onStateChange, which writes the toggle's position into the matching
     * flag of editedUser. The listeners are attached in registerToggleListeners.
     */
    @BindView(R.id.twelveToggle)
    JellyToggleButton twelveToggle;

    @BindView(R.id.readOnlyToggle)
    JellyToggleButton readOnlyToggle;
    @BindView(R.id.disabledToggle)
    JellyToggleButton disabledToggle;

    @BindView(R.id.prepaidToggle)
    JellyToggleButton prepaidToggle;

    @BindView(R.id.deviceReadOnlyToggle)
    JellyToggleButton deviceReadOnlyToggle;

    @BindView(R.id.limitCommandsToggle)
    JellyToggleButton limitCommandsToggle;

    @BindView(R.id.distributorToggle)
    JellyToggleButton distributorToggle;

    /**
     * Both spinners are filled in onCreate from lists that loadExtraLists read out of raw
     * resources. A selection is stored on editedUser at once.
     */
    @BindView(R.id.spinnerCoordinates)
    MaterialSpinner spinnerCoordinates;
    @BindView(R.id.spinnerMapLayer)
    MaterialSpinner spinnerMapLayer;

    /**
     * Min(-1) accepts -1 here, while the user limit below needs 0 or more. Example: a device limit
     * of -1 passes, and a user limit of -1 fails. Both fields must be filled before a save.
     */
    @BindView(R.id.txtDeviceLimit)
    @Min(-1)
    @NotEmpty
    EditText txtDeviceLimit;
    /**
     * Zero is accepted. The value reaches editedUser through getIntValue only after validation and
     * the password checks pass.
     */
    @BindView(R.id.txtUserLimit)
    @Min(0)
    @NotEmpty
    EditText txtUserLimit;

    /**
     * Read on save through toDateTime. setupExpirationPicker sets its starting date whenever the
     * form is refreshed.
     */
    @BindView(R.id.txtExpirationTime)
    DatePickerEditText txtExpirationTime;

    @BindView(R.id.txtLatitude)
    EditText txtLatitude;
    @BindView(R.id.txtLongitude)
    EditText txtLongitude;

    @BindView(R.id.txtZoom)
    EditText txtZoom;
    /**
     * Labels that inflateEditMenuForDistributor can hide together with their inputs, depending on
     * the logged-in user's role and prepaid flag.
     */
    @BindView(R.id.textDistributor)
    TextView textDistributor;
    @BindView(R.id.textExpirationTime)
    TextView textExpirationTime;
    @BindView(R.id.textDeviceLimit)
    TextView textDeviceLimit;
    @BindView(R.id.textPrepaid)
    TextView textPrepaid;

    @BindView(R.id.textUserLimit)
    TextView textUserLimit;

    /**
     * When expanded, onExpansionChanged scrolls the nested scroll view to the top of the latitude
     * field.
     */
    @BindView(R.id.expansionLayout)
    ExpansionLayout expansionLayout;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Inject
    public AppStates appStates;

    @BindView(R.id.callUser)
    ImageView callUser;
    /**
     * Every presenter below gets this activity as its view in attachViews and has its work
     * cancelled, unsubscribed or detached in onStop.
     */
    @Inject
    public VendorPresenter vendorPresenter;
    @Inject
    public CommandListPresenter commandPresenter;
    @Inject
    public AttributePresenter attributePresenter;
    @Inject
    public DeviceSearchPresenter devicePresenter;
    @Inject
    public ReportPresenter reportPresenter;
    @Inject
    public DriverListPresenter driverPresenter;
    @Inject
    public GeofenceListPresenter geofencePresenter;
    @Inject
    public NotificationPresenter notificationPresenter;
    @Inject
    public SendCommandPresenter sendCommandPresenter;
    @Inject
    public CalendarPresenter calendarPresenter;

    @Inject
    public PermissionPresenter permissionPresenter;

    @Inject
    public GroupListPresenter groupPresenter;

    @Inject
    public UserListPresenter userListPresenter;

    /**
     * The Gson instance used for intent extras, for the raw JSON resource lists and for the access
     * time result.
     */
    @Inject
    public Gson attributeType;

    /**
     * The logged-in user. It decides menu visibility, gives a new user its defaults, and is the
     * user whose items are listed as attach candidates.
     */
    @Inject
    public User currentUser;

    /**
     * The user being created or edited. An id of 0 means it has not been saved yet, and most menu
     * actions refuse to run until it has an id. showUserCreated and showUserUpdated replace it
     * with the user they receive.
     */
    User editedUser;

    /**
     * Optional draft from the intent extras. For a new user it fills in the phone, and after
     * creation its device is attached to the new user.
     */
    UserDraft draft;


    /**
     * Created in onCreate with this activity as both target and listener. validate() checks the
     * annotated fields and reports to onValidationSucceeded or onValidationFailed.
     */
    Validator validator;

    private final String mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    /**
     * Maps calendar id to calendar, in the order received. It stays null until the first
     * showCalendars and then serves as the lookup for calendar names on geofences and
     * notifications.
     */
    LinkedHashMap<Long, Calendar> calendarsById;
    /**
     * The last calendar list stored by showCalendars. It is not replaced when an empty list
     * arrives with no use case pending.
     */
    List<Calendar> calendars;
    /**
     * Options for the map layer and coordinate spinners. They must be loaded before onCreate
     * indexes into them.
     */
    List<KeyName> mapLayerItems, coordinateItems;
    /**
     * The geofence or notification flow waiting for calendars. startUseCase sets it, showCalendars
     * reads it, and attachUseCase clears it.
     */
    CALENDAR_USE_CASE pendingUseCase;


    /**
     * Holds the inputs of the points dialog that is open. submitPointsChange reads from it, and
     * each call to showPointsDialog replaces it.
     */
    DialogPointsHolder pointsHolder;


    private void onUpdateClicked(View view) {
        validator.validate();
    }

    private void onCallClicked(View view) {
        onPhoneCallRequested();
    }


    /**
     * Stores the chosen layer's key on editedUser right away. It is sent to the server only on the
     * next Update.
     */
    private void onMapSelected(MaterialSpinner spinner, int position, long id, Object object) {
        KeyName mapLayer = (KeyName) object;

        editedUser.setMap((String) mapLayer.getKey());
    }

    /**
     * Stores the chosen format's key on editedUser. Like the map layer, it is only saved by the
     * next Update.
     */
    private void onCoordinateSelected(MaterialSpinner spinner, int position, long id, Object object) {
        KeyName coordinate = (KeyName) object;

        editedUser.setCoordinateFormat((String) coordinate.getKey());
    }

    private static void onExpansionIgnored(ExpansionLayout expansionLayout, boolean expanded) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        // Administrators get the full menu except extend expiration. Points and transactions are
        // for prepaid managers, while vendor account and billing are for managers that are not
        // prepaid. Any other edited user has all four hidden. Example: editing a manager with
        // prepaid false shows vendor account and billing only.
        if (UserPermissions.isAdministrator(currentUser)) {
            menuInflater.inflate(R.menu.milli_user_edit_menu, menu);

            MenuItem extendExpiration = menu.findItem(R.id.action_extend_expiration);
            MenuItem managerPoints = menu.findItem(R.id.action_manager_points);
            MenuItem transactions = menu.findItem(R.id.action_transactions);
            MenuItem vendorAccount = menu.findItem(R.id.action_vendorAccount);
            MenuItem billingTransaction = menu.findItem(R.id.action_billing_transactions);
            extendExpiration.setVisible(false);

            if (UserPermissions.isManager(editedUser)) {
                if (!editedUser.isPrepaid()) {
                    managerPoints.setVisible(false);
                    transactions.setVisible(false);
                    vendorAccount.setVisible(true);
                    billingTransaction.setVisible(true);
                } else {
                    managerPoints.setVisible(true);
                    transactions.setVisible(true);
                    vendorAccount.setVisible(false);
                    billingTransaction.setVisible(false);
                }
            } else {
                managerPoints.setVisible(false);
                transactions.setVisible(false);
                vendorAccount.setVisible(false);
                billingTransaction.setVisible(false);
            }

        } else if (UserPermissions.isManager(currentUser)) {
            // Managers who are not administrators get the same menu, pruned by
            // inflateEditMenuForDistributor. Other users get no items from this method.
            inflateEditMenuForDistributor(menu, menuInflater);
        }

        // Toggle listeners are attached here, not in onCreate, where populateFields has already
        // set the starting toggle states.
        registerToggleListeners();

        return super.onCreateOptionsMenu(menu);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.milli_activity_user);
        // Binds the views and the @BindString fields. Everything below reads them, so this must
        // follow setContentView.
        ButterKnife.bind(this);

        setupToolbar(toolbar, "User", null, true);

        AppComponent appComponent =
                ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

        // Builds the injection component from the application's component and injects the
        // presenters, Gson and current user into this activity. currentUser and attributeType are
        // used in the very next steps, so injection must come first.
        UserActivityComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule())
                .converterModule(new ConverterModule())
                .repositoryModule(new RepositoryModule())
                .serviceModule(new ServiceModule())
                .appStateModule(new AppStateModule())
                .sensorConverterModule(new SensorConverterModule())
                .profileModule(new ProfileModule())
                .trackConverterModule(new TrackConverterModule())
                .fenceConverterModule(new FenceConverterModule())
                .providerModule(new ProviderModule())
                .addressConverterModule(new AddressConverterModule())
                .apiServiceModule(new ApiServiceModule())
                .statusConverterModule(new StatusConverterModule())
                .mapConverterModule(new MapConverterModule())
                .build()
                .inject(this);

        saveUser(appComponent, currentUser);
        // The spinner lists must exist before the spinner setup below looks up indexes in them.
        loadExtraLists();

        // Null when the screen was opened to create a user.
        editedUser = getExtraObject(attributeType, User.class);

        draft = getExtraObjectFromEx(attributeType, UserDraft.class);

        // A new user starts with device read-only and limited commands switched on. Administrators
        // create prepaid users, and anyone else creates users with their own prepaid flag.
        // Position, the speed, distance and volume units and the timezone are copied from the
        // logged-in user. access.single is copied only when the logged-in user has that key.
        if (editedUser == null) {
            editedUser = new User();
            editedUser.setDeviceReadonly(true);
            editedUser.setLimitCommands(true);
            if (UserPermissions.isAdministrator(currentUser)) {
                editedUser.setPrepaid(true);
            } else {
                editedUser.setPrepaid(currentUser.isPrepaid());
            }

            editedUser.setLatitude(currentUser.getLatitude());
            editedUser.setLongitude(currentUser.getLongitude());

            editedUser.set("speedUnit", currentUser.getString("speedUnit"));
            editedUser.set("distanceUnit", currentUser.getString("distanceUnit"));
            editedUser.set("volumeUnit", currentUser.getString("volumeUnit"));
            editedUser.set("timezone", currentUser.getString("timezone"));
            if (currentUser.attributesContainskey("access.single")) {
                editedUser.set("access.single", Boolean.valueOf(currentUser.getBoolean("access.single")));
            }

            // Only a new user gets the draft's phone. An existing user keeps its own.
            if (draft != null) {
                editedUser.setPhone(draft.getPhone());
            }
        }

        // The validator scans this activity's annotated fields, so it is created only after
        // ButterKnife has bound them.
        validator = new Validator(this);
        validator.setValidationListener(this);

        SpaceStrippingWatcher.attachSpaceStripper(txtUserName);
        SpaceStrippingWatcher.attachSpaceStripper(txtPassword);
        SpaceStrippingWatcher.attachSpaceStripper(txtEmail);

        btnUpdate.setOnClickListener(view -> onUpdateClicked(view));
        callUser.setOnClickListener(view -> onCallClicked(view));

        // Fills the form fields and the expiration picker from editedUser before the spinners are
        // set up.
        refreshUserFields();

        // Looks for the spinner index whose key equals the user's map. No match, or a null map,
        // leaves index 0. Example: a map equal to the third item's key gives index 2.
        int mapPosition = 0;
        if (editedUser.getMap() != null) {
            for (int i = 0, size = mapLayerItems.size(); i < size; i++) {
                if (editedUser.getMap().equals(mapLayerItems.get(i).getKey())) {
                    mapPosition = i;
                    break;
                }
            }
        }

        int coordinatePosition = 0;
        if (editedUser.getCoordinateFormat() != null) {
            for (int i = 0, size = coordinateItems.size(); i < size; i++) {
                if (editedUser.getCoordinateFormat().equals(coordinateItems.get(i).getKey())) {
                    coordinatePosition = i;
                    break;
                }
            }
        }

        spinnerMapLayer.setItems(mapLayerItems);
        spinnerMapLayer.setSelectedIndex(mapPosition);
        spinnerMapLayer.setOnItemSelectedListener(
                (spinner, position, id, object) -> onMapSelected(spinner, position, id, object));

        // Writes the shown item's key back to the user. A user whose map was null or not in the
        // list now carries the first item's key, so the spinner matches what will be saved.
        editedUser.setMap((String) mapLayerItems.get(mapPosition).getKey());

        spinnerCoordinates.setItems(coordinateItems);
        spinnerCoordinates.setSelectedIndex(coordinatePosition);
        spinnerCoordinates.setOnItemSelectedListener(
                (spinner, position, id, object) -> onCoordinateSelected(spinner, position, id, object));

        // Same write-back for the coordinate format. Without a match, the first coordinate item's
        // key becomes the user's format.
        editedUser.setCoordinateFormat(
                (String) coordinateItems.get(coordinatePosition).getKey());

        // Presenters need this activity as their view before any menu action starts a load.
        attachViews();

        // Sets the permission owner only when editedUser already has an id. For a new user this
        // waits until showUserCreated.
        attachOwnerToPermission();

        expansionLayout.e0(
                (expansionLayout, expanded) -> onExpansionIgnored(expansionLayout, expanded));
        expansionLayout.f0((expansionLayout, expanded) -> onExpansionChanged(expansionLayout, expanded));

    }

    /**
     * Collapsing does nothing. Expanding scrolls so the latitude field comes into view.
     */
    private void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
        if (expanded) {
            nestedScrollView.scrollTo(0, txtLatitude.getTop());

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Most branches first require editedUser to have an id, because linking records and
        // reports need the saved user, and they show a message otherwise. Attach branches clear
        // the pending permission, then list the logged-in user's items as candidates.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                return true;

            case R.id.action_users:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach User without creating User");
                } else {
                    // Loads users with a null type. The reload for the edited user's own users
                    // happens in showAdminUsers.
                    permissionPresenter.clearPermission();
                    userListPresenter.loadUsersByType(null);

                }
                return true;

            case R.id.action_attributes:
                loadAttributes(currentUser, editedUser);
                return true;

            case R.id.action_commands:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Commands without creating User");
                } else {
                    permissionPresenter.clearPermission();

                    // Candidates come from the logged-in user with load all and attach mode on.
                    // showSentCommands opens the list and repeats the load for editedUser with
                    // attach mode off.
                    commandPresenter.setUser(currentUser);
                    commandPresenter.setLoadAll(true);
                    commandPresenter.setForAttach(true);
                    commandPresenter.load();

                }
                return true;

            case R.id.action_calendars:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Calendars without creating User");
                } else {
                    // Calendars of the logged-in user are loaded with no pending use case.
                    // showCalendars then opens the calendar attach list itself.
                    permissionPresenter.clearPermission();
                    calendarPresenter.setUser(currentUser);
                    calendarPresenter.loadCalendars();

                }
                return true;

            case R.id.action_geofences:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Geofences without creating User");
                } else {
                    // A non-null calendarsById means calendars were already loaded once, so the
                    // attach starts directly. Otherwise the calendars are loaded first and
                    // showCalendars continues through pendingUseCase.
                    if (calendarsById != null) {
                        attachUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                    } else {
                        startUseCase(CALENDAR_USE_CASE.GEO_FENCE);

                    }

                }
                return true;
            case R.id.action_mail_user_device_report:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't mail Report without creating User");
                } else {
                    // true selects the mail branch in sendExportEmail once the user confirms the
                    // email shown.
                    confirmEmailThenExport(true);
                }
                return true;
            case R.id.action_manager_points:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Points without creating User");
                } else {
                    // Points apply only to prepaid users. showPointsDialog builds the form, and
                    // submitPointsChange sends it.
                    if (editedUser.isPrepaid()) {
                        showPointsDialog();

                    } else {
                        showWarning("User is not a Prepaid User");
                    }

                }
                return true;

            case R.id.action_notifications:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Notifications without creating User");
                } else {
                    if (calendarsById != null) {
                        attachUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                    } else {
                        startUseCase(CALENDAR_USE_CASE.NOTIFICATION);

                    }
                }
                return true;

            case R.id.action_report_schedulers:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't create Report Schedulers without creating User");
                } else {
                    // Opens the report schedulers screen with editedUser passed as a Gson extra.
                    startActivityWithObject(attributeType, editedUser, null, MILLI_ReportSchedulersCollectionActivity.class, false);
                }
                return true;

            case R.id.action_groups:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Group without creating User");
                } else {
                    permissionPresenter.clearPermission();
                    groupPresenter.setUser(currentUser);
                    groupPresenter.loadGroups();

                }
                return true;

            case R.id.action_drivers:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Drivers without creating User");
                } else {
                    permissionPresenter.clearPermission();
                    driverPresenter.setUser(currentUser);
                    driverPresenter.setForAttach(true);
                    driverPresenter.setLoadAll(true);
                    driverPresenter.loadDrivers();

                }
                return true;

            case R.id.action_transactions:
                // Transactions and billing open without the id check. The menu rules show them
                // only when the edited user is a manager.
                startActivityWithObject(attributeType, editedUser, null, MILLI_PointsTransactionActivity.class, false);
                return true;

            case R.id.action_billing_transactions:
                startActivityWithObject(attributeType, editedUser, null, MILLI_VendorBillingSchedulerTransactionActivity.class, false);
                return true;

            case R.id.action_user_manager:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't fetch manager of the User");
                } else {
                    vendorPresenter.updateUserDetails(editedUser);
                }
                return true;

            case R.id.action_devices:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Devices without creating User");
                } else {
                    permissionPresenter.clearPermission();
                    devicePresenter.setUser(currentUser);
                    devicePresenter.setForAttach(true);
                    devicePresenter.loadDevices();

                }
                return true;

            case R.id.action_vendor_details:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't set data without creating User");
                } else {
                    startActivityWithObject(attributeType, editedUser, null, MILLI_VendorProfileActivity.class, false);
                }
                return true;


            case R.id.action_access_time:
                // Opens the access calendar editor with the current accessTime attribute. No id is
                // needed, because the result only changes editedUser in memory and is handled
                // under request code 5001 in onActivityResult.
                startActivityForResultWithExtras(attributeType,
                        editedUser.getUserAccessTimeAttribute(attributeType), null, MILLI_UserAccessCalendarActivity.class, 5001);
                return true;

            case R.id.action_computed_attributes:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't attach Attributes without creating User");
                } else {
                    permissionPresenter.clearPermission();
                    attributePresenter.setUser(currentUser);
                    attributePresenter.setLoadAll(true);
                    attributePresenter.setForAttach(true);
                    attributePresenter.loadAttributes();

                }
                return true;

            case R.id.action_generate_public_token:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't generate token without creating User");
                } else {
                    // Requests a public token for the saved user's id through the vendor
                    // presenter.
                    vendorPresenter.generatePublicToken(editedUser.getId());

                }
                return true;

            case R.id.action_vendorAccount:
                fetchVendorAccountSafely();
                return true;

            case R.id.action_update_expiration:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't update Expiry without creating User");
                } else if (!editedUser.isPrepaid()) {
                    showWarning("User is not a Prepaid User");
                } else {
                    showUpdateValidityDialog();
                }
                return true;

            case R.id.action_extend_expiration:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't extend Expiry without creating User");
                } else if (!currentUser.isPrepaid() || !editedUser.isPrepaid()) {
                    showWarning("User is not a Prepaid User");
                } else {
                    showExtendValidityDialog();
                }
                return true;

            // The report is downloaded only with permissionGranted set, which the storage request
            // sets, and it is saved with the xlsx mime type.
            case R.id.action_generate_user_device_report:
                if (editedUser.getId() == 0L) {
                    showInfoMessage("Can't generate Report without creating User");
                } else if (permissionGranted) {
                    // The file name and URL are built from the same report name, so both refer to
                    // the same report.
                    String fileName = buildReportFileName("usersAndDevicesBasic");
                    String url = buildReportUrl("usersAndDevicesBasic");
                    startDownload(url, fileName, mimeType, currentUser);
                } else {
                    // Nothing is downloaded without storage permission. checkPermissions asks for
                    // it, and the item has to be chosen again once it is granted.
                    checkPermissions();
                    showWarning("File permission not granted");
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * unregister listener and unsubscribe subscription
     */
    @Override
    protected void onStop() {
        // When the screen stops, each presenter's running work is cancelled or unsubscribed, and
        // the driver and group presenters detach this view.
        super.onStop();
        vendorPresenter.cancelRequest();
        commandPresenter.unsubscribe();
        permissionPresenter.unsubscribe();
        attributePresenter.unsubscribe();
        sendCommandPresenter.unsubscribe();
        permissionPresenter.unsubscribe();
        driverPresenter.detachView();
        geofencePresenter.cancelRequest();
        notificationPresenter.unsubscribe();
        calendarPresenter.unsubscribe();
        devicePresenter.unsubscribe();
        userListPresenter.cancelRequest();
        groupPresenter.detachView();
        reportPresenter.cancelRequest();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        // Only request 5001, the access time editor, is handled here. An accepted result replaces
        // the accessTime attribute with the returned times, or removes the attribute when the
        // times map is empty. A cancelled result changes nothing. Both paths still reach the
        // parent.
        if (requestCode == 5001) {
            if (resultCode == RESULT_OK) {
                String geofenceAsString = returnIntent.getStringExtra("result_data");

                final UserAccessTime u = attributeType.fromJson(geofenceAsString, UserAccessTime.class);

                if (EmptyChecks.isNotEmptyMap(u.getTimes())) {
                    editedUser.getAttributes().put("accessTime", u);
                } else {
                    editedUser.getAttributes().remove("accessTime");
                }

            }
            super.onActivityResult(requestCode, resultCode, returnIntent);

        } else {
            super.onActivityResult(requestCode, resultCode, returnIntent);
        }
    }

    @Override
    public void onValidationSucceeded() {

        // The text fields are copied first, so they stay in editedUser even when a password
        // warning below stops the save.
        editedUser.setName(getTrimmedText(txtName));
        editedUser.setUsername(getTrimmedText(txtUserName));
        editedUser.setAddress(getTrimmedText(txtAddress));
        editedUser.setEmail(getTrimmedText(txtEmail));
        editedUser.setPhone(getTrimmedText(txtMobileNumber));
        String password = getTrimmedText(txtPassword);

        // A new user needs a password, and any password given needs at least six characters.
        // Example: id 0 with an empty password warns, "abc12" warns, and "abc123" passes. An empty
        // password on a saved user also passes.
        if (editedUser.getId() == 0L && password.isEmpty()) {
            showWarning("Please also provide password.");
        } else if (!password.isEmpty() && password.length() < 6) {
            showWarning("Password length should be at least 6.");

        } else {
            if (!password.isEmpty()) {
                editedUser.setPassword(password);
            } else {
                // An empty password on an existing user is set to null before the update.
                editedUser.setPassword(null);
            }
            // Expiration, limits, position and zoom are copied only after the password checks
            // pass.
            editedUser.setExpirationTime(toDateTime(txtExpirationTime.getDate()));

            editedUser.setUserLimit(getIntValue(txtUserLimit));
            editedUser.setDeviceLimit(getIntValue(txtDeviceLimit));

            editedUser.setLatitude(getDoubleValue(txtLatitude));
            editedUser.setLongitude(getDoubleValue(txtLongitude));

            editedUser.setZoom(getIntValue(txtZoom));

            // The vendor presenter is handed editedUser before the create or update call.
            vendorPresenter.setUser(editedUser);

            // A user passed in through the intent already has an id. A new one gets its id when
            // showUserCreated replaces editedUser with the returned user, so a second Update after
            // creation goes through updateUser.
            if (editedUser.getId() != 0L) {
                vendorPresenter.updateUser();
            } else {
                vendorPresenter.createUser();

            }
        }


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);

    }

    @Override
    public void onStateChange(float v, com.nightonke.jellytogglebutton.State jellyToggleState, JellyToggleButton jellyToggleButton) {
        // Only the RIGHT position counts as on. Any other state reported maps to false.
        boolean isCheck = false;

        if (jellyToggleState.equals(com.nightonke.jellytogglebutton.State.RIGHT)) {
            isCheck = true;
        }

        switch (jellyToggleButton.getId()) {
            case R.id.readOnlyToggle:
                editedUser.setReadonly(isCheck);
                break;

            case R.id.disabledToggle:
                editedUser.setDisabled(isCheck);
                break;

            case R.id.twelveToggle:
                editedUser.setTwelveHourFormat(isCheck);
                break;

            case R.id.prepaidToggle:
                editedUser.setPrepaid(isCheck);
                break;

            case R.id.deviceReadOnlyToggle:
                editedUser.setDeviceReadonly(isCheck);
                break;

            case R.id.limitCommandsToggle:
                editedUser.setLimitCommands(isCheck);
                break;

            // The distributor flag is the only toggle that also refreshes field visibility.
            case R.id.distributorToggle:
                editedUser.setDistributor(isCheck);
                refreshFieldVisibility();
                break;

        }
    }

    @Override
    public void showUserBlocked(User user) {
        // For a non-empty user, a confirm dialog offers to open that user's details screen. A null
        // or empty user shows a not found message instead.
        if (EmptyChecks.isNotNullOrEmptyObject(user)) {
            showCancelDialog("View?", "Do you want to view the more details of the user: " + user.getUsername(), "View", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialogHandle) {
                    startActivityWithObject(attributeType, user, null, MILLI_UserShowActivity.class, false);

                }
            });
        } else {
            showInfoMessage("User not found!");

        }
    }

    @Override
    public void showUserUpdated(User user) {
        // The received user replaces the edited one and the form is refilled. An EDIT event goes
        // out on the default EventBus so its subscribers get the updated user.
        this.editedUser = user;
        refreshUserFields();
        EventBus.getDefault().post(new UserEvent(OBJECT_OPERATION.EDIT, user));

    }

    @Override
    public void showUserCreated(User user) {
        // The created user now has an id, so the permission owner is set first and a draft device
        // is attached after it. No EventBus event is posted here, unlike showUserUpdated.
        this.editedUser = user;
        refreshUserFields();
        attachOwnerToPermission();
        attachPropertyFilter();
    }

    @Override
    public void showVendorAccountUpdated(VendorAccount account) {
        // Opens the vendor account screen with the account and the edited user as its two extras.
        startActivityWithObject(attributeType, account, editedUser, MILLI_VendorAccountActivity.class, false);

    }

    @Override
    public void showUserPin(String token) {
        // The token is shown in a snackbar with Copy and Cancel actions. The clipboard is written
        // in onHide, while onDismiss and onShow do nothing.
        showActionSnackbar("Token: " + token, "Copy", null,
                "Cancel", false, 0,
                new MapCallbacks() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onHide() {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The clipboard gets the server URL constant followed by a device info
                        // path and the token, not the bare token.
                        ClipData clip = ClipData.newPlainText("Token", AppConstants.SERVER_URL + "middleMan/getDeviceInfo?accessToken=" + token);
                        clipboard.setPrimaryClip(clip);
                    }

                    @Override
                    public void onShow() {

                    }
                }, DelayConstants.LONG_DELAY);

    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        // Shows the inherited progressDialog as it is, with no message set.
        progressDialog.show();
    }

    @Override
    public void showMessage(String message, String hint) {
        showLoadingDialog(message, hint);
    }

    @Override
    public void showWarning(String message, String hint) {
        // Goes to the inherited two-argument showProgress, not to the no-argument showProgress
        // above.
        showProgress(message, hint);
    }

    @Override
    public void showPermissionName(String txt) {

    }

    @Override
    public void showLoading() {
        // Rebuilds the attribute definitions from raw JSON: common user ones first, then user
        // ones, then admin ones for administrators. Each call assigns a new list first, so
        // repeated calls do not pile up entries.
        attributes = getObjectList(attributeType, AttributeParser.class,
                readRawResource(R.raw.common_user_attributes));
        attributes.addAll(getObjectList(attributeType, AttributeParser.class,
                readRawResource(R.raw.user_attributes)));

        if (UserPermissions.isAdministrator(currentUser)) {
            attributes.addAll(getObjectList(attributeType, AttributeParser.class,
                    readRawResource(R.raw.admin_user_attributes)));

        }
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    @Override
    public void showNotificationHistory(List<Notification> notifications) {
        // Fills the open selection list with notifications, using the permission shared with the
        // rest of the screen.
        populateModelFragment(modelFragment, permission, notifications, this);

    }

    @Override
    public void showReadNotifications(List<Notification> notifications) {

    }

    @Override
    public void onAttributesChanged() {

    }

    @Override
    public void showActiveUsers(List<User> users) {
        // Each User is copied into a ManagedUser with PropertyCopier. A copy error is ignored and
        // the ManagedUser is still added, so the list gets one entry per user.
        List<ManagedUser> managedUsers = new ArrayList<>();

        for (User user : users) {
            ManagedUser managedUser = new ManagedUser();
            try {
                PropertyCopier.copyProperties(managedUser, user);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }

            managedUsers.add(managedUser);
        }
        populateModelFragment(modelFragment, permission, managedUsers, this);
    }

    @Override
    public void showUserIds(Set<Long> selectedUserIds) {

    }

    @Override
    public void showGroupList(List<Group> groups) {
        populateModelFragment(modelFragment, permission, groups, this);

    }

    @Override
    public void showGroups(List<Group> groups) {
        // An empty list stops with a message. Otherwise the candidates open as a selection list,
        // and the edited user's groups are requested to mark the existing links.
        if (groups.isEmpty()) {
            showInfoMessage("You don't have Groups!");
        } else {
            openModelFragment(currentUser, "Attach Groups", groups);
            groupPresenter.setUser(editedUser);
            groupPresenter.loadUserGroups();
        }
    }

    @Override
    public void showGeofenceUpdates(List<Geofence> geofences) {
        populateModelFragment(modelFragment, permission, geofences, this);

    }

    @Override
    public void showCommands(List<Command> commands) {
        populateModelFragment(modelFragment, permission, commands, this);
    }

    @Override
    public void showUserId(long id) {

    }

    @Override
    public void showGeofences(List<Geofence> geofences) {
        // Calendar names are added before the list opens. The reload for editedUser sets
        // showInactive to false, which attachUseCase had set to true for the candidate load.
        if (geofences.isEmpty()) {
            showInfoMessage("You don't have Geofence!");
        } else {
            attachCalendarNamesToGeofences(geofences);
            openModelFragment(currentUser, "Attach Geofences", geofences);
            geofencePresenter.setUser(editedUser);
            geofencePresenter.setShowInactive(false);
            geofencePresenter.loadGeofences();

        }
    }

    @Override
    public void showGeofenceList(List<Geofence> geofences) {

    }

    @Override
    public void showActiveDevices(List<Device> devices) {

    }

    @Override
    public void showDeviceUpdates(List<Device> devices) {

    }

    @Override
    public void showOfflineDevices(List<Device> devices) {
        populateModelFragment(modelFragment, permission, devices, this);

    }

    @Override
    public void showBusyDrivers(List<Driver> drivers) {
    }

    @Override
    public void showDriverHistory(List<Driver> drivers) {

    }

    @Override
    public void showAvailableDrivers(List<Driver> drivers) {
        populateModelFragment(modelFragment, permission, drivers, this);

    }

    @Override
    public void showAttributeList(List<Attribute> attributes) {

    }

    @Override
    public void showSavedAttributes(List<Attribute> attributes) {

    }

    @Override
    public void showDeletedAttributes(List<Attribute> attributes) {
        // Candidates open as the attribute attach list. The reload for editedUser runs with attach
        // mode off and load all left as the menu action set it.
        if (attributes.isEmpty()) {
            showInfoMessage("You don't have Attributes!");
        } else {
            openModelFragment(currentUser, "Attach Attributes", attributes);
            attributePresenter.setUser(editedUser);
            attributePresenter.setForAttach(false);
            attributePresenter.loadAttributes();

        }

    }

    @Override
    public void showAttributes(List<Attribute> attributes) {
        populateModelFragment(modelFragment, permission, attributes, this);

    }

    @Override
    public void showDevices(List<Device> data) {

    }

    @Override
    public void showDeviceCumPositions(List<DeviceCumPosition> data) {

    }

    @Override
    public void showPositionHistory(List<Position> data) {

    }

    @Override
    public void showPositionReport(List<Position> data) {

    }

    @Override
    public void showIgnitionDetails(List<IgnitionDurationReport> data) {
    }

    @Override
    public void showIgnitionList(List<IgnitionDurationReport> data) {

    }

    @Override
    public void showUserDeviceReport(List<UserAndDeviceBaseReport> data) {

    }

    @Override
    public void showCommandResults(List<Command> commands) {

    }

    @Override
    public void showCalendars(List<Calendar> calendars) {
        // calendarsById is replaced before the empty check. After any calendar load it is
        // therefore non-null, even when the result was empty. The Geofences and Notifications menu
        // items test only for non-null, so from then on they go straight to attachUseCase without
        // fetching calendars again. An empty result returns here only when no use case is pending.
        calendarsById = new LinkedHashMap<>();
        if (calendars.isEmpty() && pendingUseCase == null) {
            return;
        }

        this.calendars = calendars;

        for (Calendar calendar : calendars) {
            calendarsById.put(calendar.getId(), calendar);
        }

        // With a use case pending, the calendars serve only as a name lookup and the flow moves to
        // attachUseCase. Otherwise they are the candidates. Example: choosing Geofences the first
        // time sets GEO_FENCE, calendars 3 and 7 arrive, both go into the map, and the geofence
        // load starts.
        if (pendingUseCase != null) {
            attachUseCase(pendingUseCase);
        } else {
            openModelFragment(currentUser, "Attach Calendar", calendars);

            calendarPresenter.setUser(editedUser);
            calendarPresenter.loadUserCalendars();

        }
    }

    @Override
    public void showTripSummary(List<TripReport> data) {

    }

    @Override
    public void showSummaryReport(List<SummaryReport> data) {

    }

    @Override
    public void showSummaryDetails(List<SummaryReport> data) {

    }

    @Override
    public void showEventReport(List<Event> data) {

    }

    @Override
    public void showEvents(List<Event> data) {

    }

    @Override
    public void showSentCommands(List<Command> commands) {
        // No commands means a message and nothing more. Otherwise the candidates open, and the
        // edited user's commands are loaded with attach mode off.
        if (commands.isEmpty()) {
            showInfoMessage("You don't have Commands!");
        } else {
            openModelFragment(currentUser, "Attach Commands", commands);
            commandPresenter.setUser(editedUser);
            commandPresenter.setForAttach(false);
            commandPresenter.load();
        }
    }

    @Override
    public void showAcDurationReport(List<AcDurationReport> data) {

    }

    @Override
    public void showAcDurationDetails(List<AcDurationReport> data) {

    }

    @Override
    public void showDeviceList(List<Device> devices) {
        // Same two-step pattern for devices: the logged-in user's devices open as candidates, then
        // the edited user's devices are loaded with attach mode off.
        if (devices.isEmpty()) {
            showInfoMessage("You don't have Devices!");
        } else {
            openModelFragment(currentUser, "Attach Devices", devices);

            devicePresenter.setUser(editedUser);
            devicePresenter.setForAttach(false);
            devicePresenter.loadDevices();

        }
    }

    @Override
    public void showDrivers(List<Driver> drivers) {
        // Drivers follow the same pattern. The reload for editedUser turns attach mode off, and
        // load all stays as the menu action set it.
        if (drivers.isEmpty()) {
            showInfoMessage("You don't have Drivers!");
        } else {
            openModelFragment(currentUser, "Attach Drivers", drivers);

            driverPresenter.setUser(editedUser);
            driverPresenter.setForAttach(false);
            driverPresenter.loadDrivers();
        }
    }

    @Override
    public void showSummaryList(List<SummaryReport> data) {

    }

    @Override
    public void showAcDurationList(List<AcDurationReport> data) {

    }

    @Override
    public void showUsers(List<User> users) {

    }

    @Override
    public void showDisabledUsers(List<User> users) {

    }

    @Override
    public void showAdminUsers(List<User> users) {
        // The logged-in user's users open as candidates. loadManagedUsers then runs for the edited
        // user.
        if (users.isEmpty()) {
            showInfoMessage("You don't have Users!");
        } else {
            openModelFragment(currentUser, "Attach Users", users);

            userListPresenter.setUser(editedUser);
            userListPresenter.loadManagedUsers();
        }
    }

    @Override
    public void showCalendarEvents(List<Calendar> calendars) {
        populateModelFragment(modelFragment, permission, calendars, this);

    }

    @Override
    public void showUserDetails(User data) {

    }

    @Override
    public void showTripReport(List<TripReport> data) {

    }

    @Override
    public void showTripReportList(List<TripReport> data) {

    }

    @Override
    public void showIgnitionReport(List<IgnitionDurationReport> data) {

    }

    @Override
    public void showUserReport(List<UserBasicReport> data) {

    }

    @Override
    public void showVendorAccount(VendorAccount vendorAccount) {

    }

    @Override
    public void showEventList(List<Event> data) {

    }

    @Override
    public void showCommandHistory(List<Command> commands) {

    }

    @Override
    public void showOnlineOfflineReport(List<DeviceOnlineOfflineDurationReport> data) {
    }

    @Override
    public void showOnlineOfflineDetails(List<DeviceOnlineOfflineDurationReport> data) {
    }

    @Override
    public void showOnlineOfflineList(List<DeviceOnlineOfflineDurationReport> data) {

    }

    @Override
    public void showStopDetails(List<StopReport> data) {

    }

    @Override
    public void showStopReportList(List<StopReport> data) {

    }

    @Override
    public void showStopReport(List<StopReport> data) {

    }

    @Override
    public void showVendorDetails(VendorPublicDetails vendorPublicDetails) {

    }

    @Override
    public void showGeofenceAlerts(List<Geofence> data) {

    }

    @Override
    public void showUnreadNotifications(List<Notification> data) {
    }

    @Override
    public void showNotifications(List<Notification> data) {
        if (data.isEmpty()) {
            showInfoMessage("You don't have Notifications!");
        } else {
            // Each notification gets a display name from its type through UiUtils.toEventKey and
            // getStringOrKey. It then gets a calendar name when that calendar is in the lookup.
            for (Notification n : data) {
                n.setShowName(getStringOrKey(UiUtils.toEventKey(n.getType())));

            }
            attachCalendarNamesToNotifications(data);

            openModelFragment(currentUser, "Attach Notifications", data);

            notificationPresenter.setUser(editedUser);
            notificationPresenter.setForAttach(false);
            notificationPresenter.loadNotifications();
        }
    }

    @Override
    public void removePermission(Permission permission) {
        // Forwards a deselection in the list to the permission presenter for the shared
        // permission's owner.
        permissionPresenter.selectForRemoval(permission);

    }

    @Override
    public void addPermission(Permission permission) {
        permissionPresenter.selectForAttach(permission);

    }

    @Override
    public void showPermissionGranted(Permission permission) {
        // Updates the selection list only when one is open. The id used is the permission's
        // property id, meaning the linked item's id.
        if (modelFragment != null) {
            modelFragment.addSelectedId(permission.getPropertyId());
        }

    }

    @Override
    public void showPermissionRevoked(Permission permission) {
        if (modelFragment != null) {
            modelFragment.removeSelectedId(permission.getPropertyId());
        }
    }

    @Override
    public void showDeviceBaseReport(List<DeviceBaseReport> data) {
    }

    @Override
    public void showPositionList(List<Position> data) {
    }

    private void onDialogPointsConfirmed(androidx.appcompat.app.AlertDialog dialog, View view) {
        // The dialog is dismissed after submitting, even when submitPointsChange only shows the
        // no-change warning.
        submitPointsChange();

        dialog.dismiss();
    }

    /**
     * The date dialog closes as soon as the confirm dialog opens. Its picker is still held by the
     * listener, so the date is read only when Update is confirmed.
     */
    private void onUpdateValidityClicked(DatePickerEditText txtExpirationTime, androidx.appcompat.app.AlertDialog dialog, View view) {
        showCancelDialog("Are you sure?", "This action will reset the validity of the device.", "Update", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog eDialogHandle) {
                        updateValidity(txtExpirationTime, eDialogHandle);
                    }
                }
        );

        dialog.dismiss();
    }

    /**
     * Sends the picked date as the edited user's new expiration through extendUserExpiration, then
     * closes the confirm dialog.
     */
    private void updateValidity(DatePickerEditText txtExpirationTime, SweetAlertDialog eDialogHandle) {
        ExpirationRequest expirationRequest = new ExpirationRequest();
        expirationRequest.setUserId(editedUser.getId());
        expirationRequest.setExpirationTime(toDateTime(
                txtExpirationTime.getDate()));

        vendorPresenter.extendUserExpiration(expirationRequest);

        eDialogHandle.dismiss();
    }

    /**
     * Called on create and after every create or update result, so the form and the picker match
     * editedUser.
     */
    private void refreshUserFields() {
        populateFields();
        setupExpirationPicker(editedUser, txtExpirationTime);
    }

    /**
     * Does nothing until calendars have been loaded. Geofences with calendar id 0, or with an id
     * missing from the map, keep their calendar name unset. Example: a geofence with calendar id 7
     * gets calendar 7's name when the map holds key 7.
     */
    private void attachCalendarNamesToGeofences(List<Geofence> data) {
        if (calendarsById != null) {
            for (Geofence geofence : data) {
                if (geofence.getCalendarId() != 0L
                        && calendarsById.containsKey(geofence.getCalendarId())) {
                    geofence.setCalendarName(calendarsById.get(geofence.getCalendarId()).getName());
                }
            }
        }
    }

    /**
     * Uses the same rules as for geofences: id 0 and unknown ids are skipped, and nothing happens
     * while the lookup is null.
     */
    private void attachCalendarNamesToNotifications(List<Notification> data) {
        if (calendarsById != null) {
            for (Notification notification : data) {
                if (notification.getCalendarId() != 0L
                        && calendarsById.containsKey(notification.getCalendarId())) {
                    notification.setCalendarName(
                            calendarsById.get(notification.getCalendarId()).getName());
                }
            }
        }
    }

    /**
     * The picker opens through the support fragment manager and shows dates in the medium format
     * of the device settings.
     */
    private void setupExpirationPicker(User user, DatePickerEditText picker) {
        picker.setManager(
                getSupportFragmentManager());

        picker.setDateFormat(
                DateFormat.getMediumDateFormat(getApplicationContext()));

        // Starts at the user's expiration. With none set, it starts one year from now. Example:
        // opening the form with no expiration shows the same day next year.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (user.getExpirationTime() != null) {
            calendar.setTimeInMillis(user.getExpirationTime().getMillis());
        } else {
            calendar.add(java.util.Calendar.YEAR, 1);
        }

        picker.setDate(calendar);
    }

    /**
     * One listener, this activity, serves all seven toggles. onStateChange tells them apart by
     * view id.
     */
    private void registerToggleListeners() {
        twelveToggle.setOnStateChangeListener(this);
        readOnlyToggle.setOnStateChangeListener(this);
        disabledToggle.setOnStateChangeListener(this);
        prepaidToggle.setOnStateChangeListener(this);
        deviceReadOnlyToggle.setOnStateChangeListener(this);
        limitCommandsToggle.setOnStateChangeListener(this);
        distributorToggle.setOnStateChangeListener(this);
    }

    /**
     * Form values come only from editedUser. Position and zoom are passed with the resource
     * defaults for users without those values.
     */
    private void populateFields() {
        setObjectText(txtName, editedUser.getName());
        setObjectText(txtUserName, editedUser.getUsername());
        setObjectText(txtAddress, editedUser.getAddress());
        setObjectText(txtEmail, editedUser.getEmail());
        setObjectText(txtMobileNumber, editedUser.getPhone());
        setObjectText(txtPassword, editedUser.getPassword());
        // Clearing the transformation shows the password field as plain text.
        txtPassword.setTransformationMethod(null);

        setObjectText(txtUserLimit, editedUser.getUserLimit());
        setObjectText(txtDeviceLimit, editedUser.getDeviceLimit());

        setDoubleText(txtLatitude,
                editedUser.getLatitude(), defaultLatitude);
        setDoubleText(txtLongitude,
                editedUser.getLongitude(), defaultLongitude);
        setIntText(txtZoom,
                editedUser.getZoom(), defaultZoom);

        setToggleState(twelveToggle, editedUser.isTwelveHourFormat());
        setToggleState(disabledToggle, editedUser.isDisabled());
        setToggleState(prepaidToggle, editedUser.isPrepaid());
        setToggleState(readOnlyToggle, editedUser.isReadonly());
        setToggleState(deviceReadOnlyToggle, editedUser.isDeviceReadonly());
        setToggleState(limitCommandsToggle, editedUser.isLimitCommands());
        setToggleState(distributorToggle, editedUser.isDistributor());

        refreshFieldVisibility();
    }

    private void inflateEditMenuForDistributor(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.milli_user_edit_menu, menu);

        MenuItem deviceItem = menu.findItem(R.id.action_devices);
        MenuItem drivers = menu.findItem(R.id.action_drivers);
        MenuItem groups = menu.findItem(R.id.action_groups);

        MenuItem users = menu.findItem(R.id.action_users);
        MenuItem transactions = menu.findItem(R.id.action_transactions);
        MenuItem extendExpiration = menu.findItem(R.id.action_extend_expiration);

        MenuItem generatePublicToken = menu.findItem(R.id.action_generate_public_token);
        MenuItem vendorDetails = menu.findItem(R.id.action_vendor_details);
        MenuItem generateUserDeviceReport =
                menu.findItem(R.id.action_generate_user_device_report);
        MenuItem mailUserDeviceReport =
                menu.findItem(R.id.action_mail_user_device_report);
        MenuItem computedAttributes = menu.findItem(R.id.action_computed_attributes);

        MenuItem vendorAccount = menu.findItem(R.id.action_vendorAccount);
        MenuItem updateExpiration = menu.findItem(R.id.action_update_expiration);
        MenuItem userManager = menu.findItem(R.id.action_user_manager);

        MenuItem billingTransactions = menu.findItem(R.id.action_billing_transactions);
        MenuItem managerPoints = menu.findItem(R.id.action_manager_points);

        // Managers being edited lose the device, driver and group attach items.
        if (UserPermissions.isManager(editedUser)) {
            deviceItem.setVisible(false);
            drivers.setVisible(false);
            groups.setVisible(false);
        }

        // Report items appear only when a distributor edits a manager. The four account items are
        // set here too, but the blocks below set them again.
        if (UserPermissions.isDistributor(currentUser) && UserPermissions.isManager(editedUser)) {
            if (editedUser.isPrepaid()) {
                vendorAccount.setVisible(false);
                billingTransactions.setVisible(false);
                transactions.setVisible(true);
                managerPoints.setVisible(true);
            } else {
                vendorAccount.setVisible(true);
                billingTransactions.setVisible(true);
                transactions.setVisible(false);
                managerPoints.setVisible(false);
            }
            generateUserDeviceReport.setVisible(true);
            mailUserDeviceReport.setVisible(true);
        } else {
            generateUserDeviceReport.setVisible(false);
            mailUserDeviceReport.setVisible(false);

        }

        // A limited sub-user loses the four account items here. For a manager being edited, the
        // block just below sets them again.
        if (UserPermissions.isLimitedSubUser(currentUser)) {
            managerPoints.setVisible(false);
            transactions.setVisible(false);
            vendorAccount.setVisible(false);
            billingTransactions.setVisible(false);
        }

        // This block sets points, transactions, vendor account and billing last, so it decides
        // their visibility. For a manager, the logged-in user's prepaid flag picks the pair shown,
        // and for anyone else all four are hidden. Example: a prepaid manager editing a manager
        // sees points and transactions.
        if (UserPermissions.isManager(editedUser)) {
            if (!currentUser.isPrepaid()) {
                managerPoints.setVisible(false);
                transactions.setVisible(false);
                vendorAccount.setVisible(true);
                billingTransactions.setVisible(true);
            } else {
                managerPoints.setVisible(true);
                transactions.setVisible(true);
                vendorAccount.setVisible(false);
                billingTransactions.setVisible(false);
            }
        } else {
            managerPoints.setVisible(false);
            transactions.setVisible(false);
            vendorAccount.setVisible(false);
            billingTransactions.setVisible(false);
        }


        // These six items are hidden for every non-administrator, whatever the role checks above
        // decided.
        users.setVisible(false);
        updateExpiration.setVisible(false);
        generatePublicToken.setVisible(false);
        vendorDetails.setVisible(false);
        computedAttributes.setVisible(false);
        userManager.setVisible(false);

        // Extend expiration stays visible only while the logged-in user is prepaid.
        if (!currentUser.isPrepaid()) {
            extendExpiration.setVisible(false);

        }

        // The prepaid and distributor inputs are always hidden. The limit inputs are hidden for
        // limited sub-users, and the expiration picker when the logged-in user is prepaid.
        List<View> views = new ArrayList<>();

        views.add(textPrepaid);
        views.add(prepaidToggle);
        views.add(textDistributor);
        views.add(distributorToggle);

        if (UserPermissions.isLimitedSubUser(currentUser)) {

            views.add(textDeviceLimit);
            views.add(txtDeviceLimit);

            views.add(textUserLimit);
            views.add(txtUserLimit);

        }

        if (currentUser.isPrepaid()) {
            views.add(txtExpirationTime);
            views.add(textExpirationTime);
        }
        makeViewGone(views);

    }

    private void submitPointsChange() {
        PointsRequest pointsRequest = new PointsRequest();
        pointsRequest.setUserId(editedUser.getId());

        // Remarks go into the request's attributes only when they are not blank.
        String remarks = getTrimmedText(pointsHolder.getTxtRemarks());
        if (!EmptyChecks.isNullOrBlank(remarks)) {
            pointsRequest.set("remarks", remarks);

        }

        pointsRequest.setUserMaidenPointsChange(
                getLongValueOrZero(pointsHolder.getTxtUserMaidenPoints()));
        pointsRequest.setDeviceMaidenPointsChange(
                getLongValueOrZero(pointsHolder.getTxtDeviceMaidenPoints()));
        pointsRequest.setUserRevivalPointsChange(
                getLongValueOrZero(pointsHolder.getTxtUserRevivalPoints()));
        pointsRequest.setDeviceRevivalPointsChange(
                getLongValueOrZero(pointsHolder.getTxtDeviceRevivalPoints()));

        pointsRequest.setUserMaidenRate(
                getDoubleValue(pointsHolder.getTxtUserMaidenRate()));
        pointsRequest.setDeviceMaidenRate(
                getDoubleValue(pointsHolder.getTxtDeviceMaidenRate()));
        pointsRequest.setUserRevivalRate(
                getDoubleValue(pointsHolder.getTxtUserRevivalRate()));
        pointsRequest.setDeviceRevivalRate(
                getDoubleValue(pointsHolder.getTxtDeviceRevivalRate()));

        // Only the four point changes decide whether anything is sent, and the rates play no part
        // in this check. Example: all changes 0 with a new maiden rate gives the warning and no
        // request.
        if (pointsRequest.getUserMaidenPointsChange() == 0
                && pointsRequest.getUserRevivalPointsChange() == 0
                && pointsRequest.getDeviceMaidenPointsChange() == 0
                && pointsRequest.getDeviceRevivalPointsChange() == 0) {
            showWarning("There is no change into the User's points");
            return;
        }

        vendorPresenter.updatePoints(pointsRequest);

    }

    private void refreshFieldVisibility() {
    }

    private void showPointsDialog() {
        View view =
                getLayoutInflater().inflate(R.layout.milli_dialog_manager_points, null);
        // The holder gets editedUser and whether the logged-in user is an administrator.
        pointsHolder = new DialogPointsHolder(view, editedUser, this, currentUser.isAdministrator());

        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .create();
        dialog.setView(view);
        setObjectTextView(pointsHolder.getTxtTitle(), "Points");

        // Submit goes through onDialogPointsConfirmed, which sends the change and closes this
        // dialog.
        pointsHolder.getBtnSubmit().setOnClickListener(view1 -> onDialogPointsConfirmed(dialog, view1));

        dialog.show();
    }

    private void showUpdateValidityDialog() {
        View view = getLayoutInflater().inflate(R.layout.milli_dialog_update_validity, null);

        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .create();

        // The local btnUpdate and txtExpirationTime hide the fields of the same names. These
        // belong to the dialog's layout, not to the form.
        Button btnUpdate = view.findViewById(R.id.updateValidity);
        DatePickerEditText txtExpirationTime = view.findViewById(R.id.txtExpirationTime);

        setupExpirationPicker(editedUser, txtExpirationTime);

        btnUpdate.setOnClickListener(view1 -> onUpdateValidityClicked(txtExpirationTime, dialog, view1));
        dialog.setView(view);

        dialog.show();
    }

    /**
     * When the screen was opened with a draft, the newly created user is linked straight away to
     * the draft's device. showUserCreated sets the owner first, so attachOwnerToPermission must stay
     * ahead of this call.
     */
    private void attachPropertyFilter() {
        if (draft != null) {
            // Pointing the shared permission at the draft's device makes it a device link for the
            // new user. It is then selected for attach the same way a tap in the list would be.
            permission.setPropertyClass(Device.class);
            permission.setPropertyId(draft.getDeviceId());
            permissionPresenter.selectForAttach(permission);
        }
    }

    /**
     * Starts the candidate load for geofences or notifications from the logged-in user's items.
     * The edited user's current attachments are loaded afterwards in showGeofences or
     * showNotifications.
     */
    private void attachUseCase(CALENDAR_USE_CASE useCase) {
        // A null use case does nothing and leaves pendingUseCase as it is.
        if (useCase != null) {
            switch (useCase) {
                case GEO_FENCE:
                    permissionPresenter.clearPermission();
                    geofencePresenter.setUser(currentUser);
                    geofencePresenter.setGeofencesOnly(true);
                    // Candidates here include inactive geofences. The follow-up load of the edited
                    // user's geofences in showGeofences sets showInactive back to false.
                    geofencePresenter.setShowInactive(true);
                    geofencePresenter.loadGeofences();
                    break;

                case NOTIFICATION:
                    permissionPresenter.clearPermission();
                    // Notification candidates come from the logged-in user with load all and
                    // attach mode on. showNotifications then reloads for the edited user.
                    notificationPresenter.setUser(currentUser);
                    notificationPresenter.setLoadAll(true);
                    notificationPresenter.setForAttach(true);
                    notificationPresenter.loadNotifications();
                    break;
            }

            // Cleared after dispatch, so a later plain calendar load opens the calendar list
            // instead of repeating this flow.
            pendingUseCase = null;
        }
    }

    private void onPhoneCallRequested() {
        // A null or empty user and a blank phone give the same message. Only a non-blank phone is
        // dialled.
        if (!EmptyChecks.isNullOrEmptyObject(editedUser)) {
            if (!EmptyChecks.isNullOrBlank(editedUser.getPhone())) {
                dialNumber(editedUser.getPhone());
            } else {
                showInfoMessage("User Phone Number is Empty");
            }
        } else {
            showInfoMessage("User Phone Number is Empty");
        }
    }

    /**
     * Shows the edited user's email for confirmation. The mail flag is passed through to
     * sendExportEmail when Confirm is pressed.
     */
    private void confirmEmailThenExport(boolean mail) {
        showCancelDialog("Confirm Email Id?", "Your email: " + editedUser.getEmail() + " (If it's wrong then contact your service provider.)",
                "Confirm", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog eDialogHandle) {
                        sendExportEmail(mail, eDialogHandle);
                    }
                }
        );
    }

    private void extendExpiration() {
        ExpirationExtendRequest expirationRequest = new ExpirationExtendRequest();

        // A non-prepaid edited user gets a warning and nothing is sent. Otherwise the request
        // carries only the user id.
        if (!editedUser.isPrepaid()) {
            showWarning("User is not a prepaid user");
            return;
        }

        expirationRequest.setUserId(editedUser.getId());
        vendorPresenter.extendExpiration(expirationRequest);

    }

    /**
     * Shows the current expiry, formatted for the logged-in user, before asking to extend.
     */
    private void showExtendValidityDialog() {
        View view = getLayoutInflater().inflate(R.layout.milli_dialog_extend_validity, null);

        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .create();

        Button btnExtend = view.findViewById(R.id.extendValidity);
        btnExtend.setOnClickListener(view1 -> onExtendClicked(dialog, view1));
        dialog.setView(view);

        TextView txtExpirationTime =
                view.findViewById(R.id.txtExpirationTime);
        setObjectTextView(txtExpirationTime,
                "Expiry: " + FormatUtils.formatTime(currentUser, editedUser.getExpirationTime()));

        setObjectTextView(btnExtend, getString(R.string.milli_extend_user_expiration));

        dialog.show();
    }

    private void onExtendClicked(androidx.appcompat.app.AlertDialog dialog, View view) {
        // The extend dialog closes right away. The confirm dialog's Extend runs confirmExtend,
        // which sends the request and closes itself.
        showCancelDialog("Are you sure?",
                "This action will extend the validity of the user.", "Extend",
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog eDialogHandle) {
                        confirmExtend(eDialogHandle);

                    }
                }
        );
        dialog.dismiss();
    }

    private void confirmExtend(SweetAlertDialog eDialogHandle) {
        extendExpiration();
        eDialogHandle.dismiss();
    }

    private void fetchVendorAccountSafely() {
        vendorPresenter.fetchVendorAccount(editedUser.getId());
    }

    /**
     * Example: the name usersAndDevicesBasic gives a slash, usersAndDevicesBasic, an underscore,
     * the stamp from FormatUtils.createReportFileName and then .xlsx.
     */
    private String buildReportFileName(String reportName) {
        return "/" + reportName + "_" + FormatUtils.createReportFileName()
                + ".xlsx";
    }

    /**
     * Example: user id 42 gives the server URL followed by reports/usersAndDevicesBasic?userId=42.
     */
    private String buildReportUrl(String reportName) {

        return AppConstants.SERVER_URL +
                "reports/" + reportName + "?userId=" + editedUser.getId();
    }

    private void startUseCase(CALENDAR_USE_CASE useCase) {
        // Must be set before loadCalendars, because showCalendars reads it to choose between
        // continuing the geofence or notification flow and showing the calendar attach list.
        pendingUseCase = useCase;

        // The calendar presenter is reset and pointed at the logged-in user, whose calendars
        // become the name lookup.
        calendarPresenter.reset();
        calendarPresenter.setUser(currentUser);
        calendarPresenter.loadCalendars();
    }

    /**
     * Some presenters take the view through setView and others through attachView. All of them
     * receive this activity.
     */
    private void attachViews() {
        vendorPresenter.attachView(this);
        commandPresenter.attachView(this);
        permissionPresenter.attachView(this);
        attributePresenter.attachView(this);
        sendCommandPresenter.setView(this);

        permissionPresenter.attachView(this);
        attributePresenter.attachView(this);
        driverPresenter.attachView(this);
        geofencePresenter.setView(this);
        notificationPresenter.attachView(this);
        calendarPresenter.attachView(this);

        devicePresenter.setView(this);
        userListPresenter.attachView(this);
        groupPresenter.attachView(this);

        reportPresenter.attachView(this);

    }

    /**
     * The show name of each spinner item is looked up with getStringOrKey from the item's name.
     */
    private void loadExtraLists() {
        mapLayerItems = getObjectList(attributeType, KeyName.class,
                readRawResource(R.raw.map_layer_items));

        for (KeyName keyName : mapLayerItems) {
            keyName.setShowName(getStringOrKey(keyName.getName()));
        }

        coordinateItems =
                getObjectList(attributeType, KeyName.class,
                        readRawResource(R.raw.coordinate_items));

        for (KeyName keyName : coordinateItems) {
            keyName.setShowName(getStringOrKey(keyName.getName()));

        }

    }

    /**
     * The owner is set only once the user has a server id. showUserCreated calls this again so that
     * attachments made right after creation belong to the new user.
     */
    private void attachOwnerToPermission() {
        // A user without an id leaves the permission owner unchanged.
        if (editedUser.getId() != 0L) {
            permission.setOwnerClass(User.class);
            permission.setOwnerId(editedUser.getId());
        }
    }

    /**
     * Filters are cleared and all devices included before the request, so settings from an earlier
     * report do not carry into this one. The request uses the edited user's id.
     */
    private void sendExportEmail(boolean isEmail, SweetAlertDialog eDialogHandle) {
        // The confirm dialog is closed before the report request starts.
        eDialogHandle.dismiss();
        reportPresenter.clearFilters();
        reportPresenter.setIncludeAll(true);

        if (isEmail) {
            reportPresenter.loadUsersAndDevices(mimeType, editedUser.getId(), true);
        } else {
            reportPresenter.loadUsersAndDevices(mimeType, editedUser.getId(), true);
        }
    }

}
