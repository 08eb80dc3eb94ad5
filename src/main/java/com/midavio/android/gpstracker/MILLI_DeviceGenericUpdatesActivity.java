/*
 * Edits one device's name, contact, category, driver name, speed limit, fuel mileage, idle and
 * overstay detection times and document expiry list, then sends the result through
 * devicePresenter.updateDeviceAttributes. onCreate binds views, injects dependencies, reads the
 * device and category list, registers this activity as the view of every presenter, fills the
 * fields and builds the form. The update button runs the Saripaar validator; on success the plain
 * fields are collected and buildAttributeUpdates either sets each attribute or marks it for
 * removal. The geofence and notification menu actions first need calendarsById, so when calendars
 * are not yet loaded the action is parked in pendingUseCase and resumed from showCalendars. The
 * resulting lists open an attach dialog whose attached ids follow the permission grant and revoke
 * callbacks, and onStop cancels outstanding presenter requests.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.adapters.DeviceDocumentAttributesAdapter;
import com.midavio.android.gpstracker.mvp.model.CALENDAR_USE_CASE;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.midavio.android.gpstracker.mvp.model.DocumentExpireAttribute;
import com.midavio.android.gpstracker.mvp.model.DocumentExpireModel;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.di.AppComponent;
import app.di.DeviceGenericUpdatesComponent;

import app.di2.AppStateModule;
import app.di2.FenceConverterModule;
import app.di2.ProfileModule;
import app.di2.ProviderModuleF;
import app.di2.ServiceModule2;
import app.di2.TrackConverterModule;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.presenter.CalendarPresenter;
import app.presenter.DevicePresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.ResultB;

import view.CalendarView;
import view.DeviceStateView;
import view.GeofenceListView;
import view.NotificationListView;
import view.PermissionView;

public class MILLI_DeviceGenericUpdatesActivity extends AttributeEditorFragment implements Validator.ValidationListener, DeviceStateView, PermissionView, GeofenceListView, DeviceContentView, NotificationListView, CalendarView {

    @BindView
    Toolbar toolbar;

    /**
     * Saripaar rejects an empty vehicle name before onValidationSucceeded runs; Order(1) ranks
     * this rule first, and the view comes from R.id.txtName in the binding class.
     */
    @BindView
    @NotEmpty
    @Order(1)
    EditText txtVehicleName;

    @BindView
    EditText editDriverName;

    @BindView
    EditText txtDeviceContact;
    @BindView
    TextView textName;
    @BindView
    TextView textExpirationTime;


    @BindView
    TextView txtExpirationTime;

    @BindView
    TextView txtOverstayAlarmTime;
    @BindView
    TextView txtIdleAlarmTime;

    @BindView
    EditText editIdleDetectTime;
    @BindView
    EditText editOverstayDetectTime;
    @BindView
    EditText editSpeedLimit;
    @BindView
    EditText editMileage;
    @BindView
    Button btnUpdate;
    @BindView
    RecyclerView recyclerView;


    /**
     * Spinner positions match indexes in this list, and the selected entry's key is what gets
     * stored as the device category.
     */
    List<KeyName> categories;

    /**
     * Created in initForm; the update button only works after that call.
     */
    Validator validator;

    @BindView
    MaterialSpinner spinnerCategory;
    public Gson extras;
    Device device;

    public User user;

    /**
     * Backs the document adapter directly: it is filled from the device attribute, padded to six
     * entries, and then edited in place through the adapter.
     */
    List<DocumentExpireModel> documentExpireModels = new ArrayList<DocumentExpireModel>();
    DeviceDocumentAttributesAdapter documentAdapter;
    List<Calendar> calendars;
    /**
     * Stays null until showCalendars runs and is non-null afterwards even if no calendars came
     * back, so the menu actions use it to decide whether calendars still need loading.
     */
    LinkedHashMap<Long, Calendar> calendarsById;

    public AppStates appState;
    public DevicePresenter devicePresenter;
    public PermissionPresenter permissionPresenter;
    public GeofenceListPresenter geofencePresenter;
    public CalendarPresenter calendarPresenter;

    /**
     * Set by requestCalendarUseCase and cleared by handleCalendarUseCase once it has run.
     */
    CALENDAR_USE_CASE pendingUseCase;

    public ResultB notificationPresenter;

    /**
     * A null use case does nothing, which lets showCalendars call this every time even when no
     * menu action is waiting. Each case clears the permission selection and loads the full list,
     * inactive entries included, and the answer arrives in showGeofences or showNotifications.
     */
    private void handleCalendarUseCase(CALENDAR_USE_CASE useCase) {
        if (useCase != null) {
            switch (useCase) {
                case GEO_FENCE:
                    permissionPresenter.clearPermission();
                    geofencePresenter.setUser(user);
                    geofencePresenter.setShowInactive(true);
                    geofencePresenter.setGeofencesOnly(true);
                    geofencePresenter.loadGeofences();
                    break;
                case NOTIFICATION:
                    permissionPresenter.clearPermission();
                    notificationPresenter.setUser(user);
                    notificationPresenter.setShowInactive(true);
                    notificationPresenter.setLoadAll(true);
                    notificationPresenter.loadNotifications();
                    break;
                default:
                    break;
            }
            // Clearing here keeps a later calendar reload from repeating the same action.
            pendingUseCase = null;
        }
    }

    // Calendars are loaded first; the pending use case runs once they arrive.
    private void requestCalendarUseCase(CALENDAR_USE_CASE useCase) {
        pendingUseCase = useCase;
        calendarPresenter.reset();
        calendarPresenter.setUser(user);
        calendarPresenter.loadCalendars();
    }


    /**
     * Only attributes that are present are written into the fields, so a missing key leaves its
     * field empty, and empty fields are removed on save. Existing documents are padded to six
     * slots: two stored documents give four blank slots, while eight stored documents get no
     * padding and stay eight.
     */
    private void populateAttributeFields() {

        DocumentExpireAttribute documentExpireAttribute = device.getDocumentExpireDetailsAttribute(extras);
        if (EmptyChecks.isNotNullOrEmptyObject(documentExpireAttribute)) {
            // addAll appends to the list, so this relies on being run once per onCreate.
            documentExpireModels.addAll(documentExpireAttribute.getDocumentExpireList());
        }
        final int defaultSize = 6;

        // Pad the list with empty document slots
        if (documentExpireModels.size() < defaultSize) {
            int additionalItems = defaultSize - documentExpireModels.size();
            for (int i = 0; i < additionalItems; i++) {
                DocumentExpireModel documentExpireModel = new DocumentExpireModel();
                documentExpireModels.add(documentExpireModel);
            }
        }
        if (device.attributesContainskey("speedLimit")) {
            // The stored value is converted to the user's unit for display, and
            // buildAttributeUpdates converts it back with toStandardSpeed.
            double speedLimit = FormatUtils.convertSpeedForUser(user, device.getDouble("speedLimit"));
            editSpeedLimit.setText(FormatUtils.formatDecimal(speedLimit));
        }

        if (device.attributesContainskey("fuelMileage")) {
            double mileage = device.getDouble("fuelMileage");
            editMileage.setText(FormatUtils.formatDecimal(mileage));
        }
        if (device.attributesContainskey("idleDetectTime")) {
            int idleDetect = device.getInteger("idleDetectTime");
            editIdleDetectTime.setText("" + idleDetect);
        }
        if (device.attributesContainskey("overstayDetectTime")) {
            int speedLimit = device.getInteger("overstayDetectTime");
            editOverstayDetectTime.setText("" + speedLimit);
        }
        if (device.attributesContainskey("driverName")) {
            setObjectText(editDriverName, device.getString("driverName"));
        }


    }

    /**
     * Points the inherited permission object at this device so the attach and removal operations
     * built from it target this device.
     */
    private void setOwnerDevice() {
        permission.setOwnerClass(Device.class);
        permission.setOwnerId(device.getId());
    }

    /**
     * Has to run before any load call, because every presenter answers through this activity's
     * view callbacks.
     */
    private void registerPresenters() {
        devicePresenter.setView(this);
        permissionPresenter.attachView(this);
        geofencePresenter.setView(this);
        notificationPresenter.setView(this);
        calendarPresenter.setView(this);
    }

    /**
     * The outcome arrives asynchronously in onValidationSucceeded or onValidationFailed, not here.
     */
    private void onUpdateClick(View view) {
        validator.validate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.milli_activity_device_generic_update);
        // Binding looks views up in the layout, so it has to follow setContentView.
        ButterKnife.bind(this);
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // Injection has to finish before user, extras and the presenters are used below.
        DeviceGenericUpdatesComponent.builder()
                .appComponent(appComponent)
                .providerModuleF(new ProviderModuleF())
                .trackConverterModule(new TrackConverterModule())
                .profileModule(new ProfileModule())
                .fenceConverterModule(new FenceConverterModule())
                .serviceModule2(new ServiceModule2())
                .appStateModule(new AppStateModule())
                .build()
                .inject(this);

        saveUser(appComponent, user);

        device = getExtraObject(extras, Device.class);
        setupToolbar(toolbar, device.getName() + "", null, true);

        txtVehicleName.setInputType(InputType.TYPE_CLASS_TEXT);
        // AllCaps turns typed letters in the vehicle name into upper case.
        InputFilter filter = new InputFilter.AllCaps();
        txtVehicleName.setFilters(new InputFilter[]{filter});

        // The category list comes from getObjectList over the raw device_category_items resource.
        categories = getObjectList(extras, KeyName.class, readRawResource(R.raw.device_category_items));

        for (KeyName name : categories) {
            // Only the display name is localised; the key stays unchanged because it is the value
            // saved.
            name.setShowName(getStringOrKey(name.getName()));
        }

        // Order matters: presenters first, then the fields that fill documentExpireModels, then
        // the recycler view that wraps that list, then the form that needs categories.
        registerPresenters();
        populateAttributeFields();
        setupRecyclerView();

        initForm();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The geofence and notification actions are only inflated for regular users, so other
        // users never reach those branches.
        if (UserPermissions.isRegularUser(this.user)) {
            inflater.inflate(R.menu.milli_device_generic_edit_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_geofences:
                // When calendars are already loaded the action runs at once; otherwise the
                // calendars are loaded and the action is deferred to showCalendars.
                if (calendarsById != null) {
                    handleCalendarUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                } else {
                    requestCalendarUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                }
                break;
            case R.id.action_notifications:
                if (calendarsById != null) {
                    handleCalendarUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                } else {
                    requestCalendarUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                }
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels every presenter's pending work so no callback reaches a stopped screen.
        devicePresenter.cancelRequest();
        permissionPresenter.unsubscribe();
        geofencePresenter.cancelRequest();
        notificationPresenter.cancelRequest();

        calendarPresenter.cancelRequest();
    }

    private void refreshViews() {
        populateVehicleFields();
        updateExpirationTime();
    }

    private void onCategorySelected(MaterialSpinner view, int position, long id, Object item) {
        // The chosen key is written to the device, and onValidationSucceeded reads it back from
        // there.
        device.setCategory((String) ((KeyName) item).getKey());

    }

    private void dismissDialogAndFinish(SweetAlertDialog v) {
        v.dismiss();
        finish();
    }

    @Override
    public void onValidationSucceeded() {
        // Name and contact are trimmed, and the category comes from the device, where the spinner
        // listener keeps it current.
        DeviceGenericAttributeUpdates updates = new DeviceGenericAttributeUpdates();
        updates.setName(getTrimmedText(txtVehicleName));
        updates.setContact(getTrimmedText(txtDeviceContact));
        updates.setCategory(device.getCategory());
        buildAttributeUpdates(updates);
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }


    /**
     * When calendarsById is null the result is empty. Otherwise a geofence with calendar id 0 is
     * kept as is, one naming a known calendar is kept and labelled with that calendar's name, and
     * one naming an unknown calendar is dropped. For example, ids 0, 7 and 9 with only calendar 7
     * loaded keep the first two.
     */
    private List<Geofence> filterGeofencesWithCalendar(List<Geofence> geofences) {
        List<Geofence> filteredGeofence = new ArrayList<>();
        if (calendarsById != null) {
            for (Geofence geofence : geofences) {
                final boolean hasCalendar = geofence.getCalendarId() != 0L;
                if (hasCalendar) {
                    if (!calendarsById.containsKey(geofence.getCalendarId())) {
                        continue;
                    }
                    Calendar calendar = calendarsById.get(geofence.getCalendarId());
                    geofence.setCalendarName(calendar.getName());
                }
                filteredGeofence.add(geofence);
            }
        }
        return filteredGeofence;
    }

    /**
     * Unlike geofences, no notification is dropped; an unknown calendar id only leaves the name
     * unset.
     */
    private void assignNotificationCalendarNames(List<Notification> notifications) {
        if (calendarsById != null) {
            for (Notification notification : notifications) {
                if (notification.getCalendarId() != 0L && calendarsById.containsKey(notification.getCalendarId())) {
                    Calendar calendar = calendarsById.get(notification.getCalendarId());
                    notification.setCalendarName(calendar.getName());
                }
            }
        }
    }


    private void updateExpirationTime() {
        // With no expiry both the label and the value are hidden; otherwise the date is shown in
        // the device's medium date format.
        if (device.getExpiryTimeIncludingPreExpiry() != null) {
            txtExpirationTime.setVisibility(View.VISIBLE);
            textExpirationTime.setVisibility(View.VISIBLE);
            String expireDate = DateFormat.getMediumDateFormat(getApplicationContext()).format(device.getExpiryTimeIncludingPreExpiry().toDate());
            txtExpirationTime.setText(expireDate);
        } else {
            txtExpirationTime.setVisibility(View.GONE);
            textExpirationTime.setVisibility(View.GONE);
        }
    }


    @Override
    public void showCalendars(List<Calendar> calendars) {
        // A fresh map is made even for an empty result, which marks calendars as loaded; the
        // calendars field itself only changes when the list is not empty.
        calendarsById = new LinkedHashMap<>();
        if (!calendars.isEmpty()) {
            this.calendars = calendars;
            for (final Calendar calendar : calendars) {
                calendarsById.put(calendar.getId(), calendar);
            }
        }
        handleCalendarUseCase(pendingUseCase);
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
    public void showDeviceDetails(Device device) {

    }

    @Override
    public void showDeviceAdded(Device device) {

    }

    @Override
    public void showGeofenceList(List<Geofence> geofences) {

    }

    @Override
    public void showDeviceIds(Set<Long> devices) {

    }

    @Override
    public void showGeofenceUpdates(List<Geofence> geofences) {

    }


    @Override
    public void onAttributesChanged() {

    }

    @Override
    public void showDeviceChanged(Device device) {

    }

    /**
     * An empty list only shows a message. Otherwise the calendar-filtered list opens the attach
     * dialog, and the presenter is then switched to this device with geofencesOnly turned off and
     * asked to load again.
     */
    @Override
    public void showGeofences(List<Geofence> list) {
        if (list.isEmpty()) {
            showInfoMessage("You don't have Geofence!");
            return;
        }
        final List<Geofence> filteredGeofences = filterGeofencesWithCalendar(list);
        openModelFragment(user, "Attach Geofences", filteredGeofences);
        geofencePresenter.setGeofencesOnly(false);
        geofencePresenter.setDevice(device);
        geofencePresenter.loadGeofences();
    }

    @Override
    public void showGeofenceAlerts(List<Geofence> approachingGeofences) {
        // Fills the open attach dialog with this list, using the device-scoped permission.
        populateModelFragment(modelFragment, permission, approachingGeofences, this);
    }

    @Override
    public void showLoading() {

    }

    public void hideLoading() { dismissProgressDialog();}


    @Override
    public void showReadNotifications(List<Notification> notifications) {

    }

    @Override
    public void showNotificationHistory(List<Notification> notifications) {

    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        // An empty list only shows a message, and no dialog opens.
        if (notifications.isEmpty()) {
            showInfoMessage("You don't have Notifications!");
            return;
        }
        for (final Notification notification : notifications) {
            // Each notification gets a localised display name built from its type's event key.
            final String value = UiUtils.toEventKey(notification.getType());
            notification.setShowName(getStringOrKey(value));
        }
        assignNotificationCalendarNames(notifications);
        // Opens the attach dialog, then reloads notifications scoped to this device with loadAll
        // turned off.
        openModelFragment(user, "Attach Notifications", notifications);
        notificationPresenter.setDevice(device);
        notificationPresenter.setLoadAll(false);
        notificationPresenter.loadNotifications();
    }

    @Override
    public void showUnreadNotifications(List<Notification> list) {
        // Fills the open attach dialog with this list, using the device-scoped permission.
        populateModelFragment(modelFragment, permission,
                list, this
        );
    }

    @Override
    public void showLiveShare(LiveLocationShareResponse response) {

    }

    private void setupRecyclerView() {
        // The list's own vertical scrolling is turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list instance, so edits made in it are read back through
        // getData in buildAttributeUpdates.
        documentAdapter = new DeviceDocumentAttributesAdapter(documentExpireModels, this);
        documentAdapter.openLoadAnimation();
        recyclerView.setAdapter(documentAdapter);
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        // Confirming a warning dismisses the dialog and closes the screen.
        showOkDialog(title, message, (dialogHandle) -> {
            dismissDialogAndFinish(dialogHandle);
        });
    }


    private void populateVehicleFields() {
        // The ui.deviceName user flag only controls visibility; the name is still filled in and
        // submitted while hidden.
        if (user.getBoolean("ui.deviceName")) {
            txtVehicleName.setVisibility(View.VISIBLE);
            textName.setVisibility(View.VISIBLE);
        } else {
            txtVehicleName.setVisibility(View.GONE);
            textName.setVisibility(View.GONE);
        }
        setObjectText(txtVehicleName, device.getName());
        setObjectText(txtDeviceContact, device.getContact());

    }

    /**
     * The spinner starts at the index whose key equals the device category, or at 0 when the
     * category is null or matches nothing; that entry's key is then written back to the device.
     * For example, a category matching index 3 selects 3, while an unknown category selects 0 and
     * replaces the device category with the first key. This needs a non-empty categories list.
     */
    private void initForm() {
        validator = new Validator(this);
        validator.setValidationListener(this);

        btnUpdate.setOnClickListener((v) -> {
            onUpdateClick(v);
        });
        refreshViews();

        int selectedCategory = 0;
        if (device.getCategory() != null) {
            final int categoryCount = categories.size();
            for (int i = 0; i < categoryCount; i++) {
                if (device.getCategory().equals(categories.get(i).getKey())) {
                    selectedCategory = i;
                    break;
                }
            }
        }

        spinnerCategory.setItems(categories);
        spinnerCategory.setSelectedIndex(selectedCategory);
        spinnerCategory.setOnItemSelectedListener((view, position, id, item) -> {
            onCategorySelected(view, position, id, item);
        });
        device.setCategory((String) categories.get(selectedCategory).getKey());



        setOwnerDevice();


    }

    /**
     * Each field reads zero or blank as "remove the attribute". Idle and overstay times from 1 to
     * 4 show an error and return before anything is sent: 0 removes the attribute, 3 aborts the
     * whole update, and 10 is stored.
     */
    private void buildAttributeUpdates(DeviceGenericAttributeUpdates updates) {
        updates.setId(device.getId());
        double speedLimit = getDoubleValue(editSpeedLimit);
        if (speedLimit == 0) {
            updates.getAttributesToRemove().add("speedLimit");
        } else {
            // Converts the value from the user's unit back to the standard unit used for storage.
            updates.set("speedLimit", FormatUtils.toStandardSpeed(user, speedLimit));
        }

        String driverName = getTrimmedText(editDriverName);
        if (driverName.isEmpty()) {
            updates.getAttributesToRemove().add("driverName");
        } else {
            updates.set("driverName", driverName);
        }

        double mileage = getDoubleValue(editMileage);

        if (mileage == 0) {
            updates.getAttributesToRemove().add("fuelMileage");
        } else {
            updates.set("fuelMileage", mileage);
        }

        int idleDuration = getIntValue(editIdleDetectTime);
        if (idleDuration == 0) {
            updates.getAttributesToRemove().add("idleDetectTime");
        } else if (idleDuration < 5) {
            showError("Idle Detect Time can't be less than 5 minutes");
            return;
        } else {
            updates.set("idleDetectTime", idleDuration);

        }

        int overstayDuration = getIntValue(editOverstayDetectTime);
        if (overstayDuration == 0) {
            updates.getAttributesToRemove().add("overstayDetectTime");
        } else if (overstayDuration < 5) {
            showError("Overstay Detect Time can't be less than 5 minutes");
            return;
        } else {
            updates.set("overstayDetectTime", overstayDuration);
        }

        final List<DocumentExpireModel> adapterList = new ArrayList<DocumentExpireModel>();

        // Only documents with both a name and an expiration time are saved
        for (int i = 0; i < documentAdapter.getData().size(); i++) {
            DocumentExpireModel reminder = documentAdapter.getData().get(i);
            if (reminder.getExpirationTime() != null && reminder.getName() != null) {
                adapterList.add(reminder);
            }
        }
        if (adapterList.isEmpty()) {
            updates.getAttributesToRemove().add("documentExpiryDetails");
        } else {
            DocumentExpireAttribute calendarAttribute = new DocumentExpireAttribute();
            calendarAttribute.setDocumentExpireList(adapterList);

            // Put straight into the attributes map rather than through updates.set.
            updates.getAttributes().put("documentExpiryDetails", calendarAttribute);
        }

        // Sent only when every duration check above has passed.
        devicePresenter.updateDeviceAttributes(updates);
    }

    @Override
    public void showDeviceRemoved(Device device) {

    }

    @Override
    public void showPermissionRevoked(Permission result) {
        // modelFragment can be null when no attach dialog has been opened.
        if (modelFragment != null) {
            modelFragment.removeAttachedId(result.getPropertyId());
        }
    }

    @Override
    public void showPermissionGranted(Permission result) {
        if (modelFragment != null) {
            // Keeps the open dialog's attached ids in step with permissions granted on the server
            // side.
            modelFragment.addAttachedId(result.getPropertyId());
        }
    }

    @Override
    public void showPermissionName(String permissionName) {
        showToast(permissionName);
    }

    @Override
    public void addPermission(Permission selected) {
        // Dialog selections go to the permission presenter, which does the attaching or removing.
        permissionPresenter.selectForAttach(selected);
    }

    @Override
    public void removePermission(Permission selected) {
        permissionPresenter.selectForRemoval(selected);
    }

    @Override
    public void showCalendarEvents(List<Calendar> calendars) {

    }

}
