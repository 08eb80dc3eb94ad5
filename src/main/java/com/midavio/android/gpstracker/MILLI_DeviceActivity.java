/*
 * Creates or edits one tracked device. Form fields are bound with ButterKnife and checked with
 * Saripaar, then sent through DevicePresenter: an update when the device has an id, a create when
 * the id is 0. Twelve injected presenters report back through the view callbacks this class
 * implements, and the form is built only after the group list returns. The device object is shared
 * state: spinners, dialogs, menu actions and EventBus events all change or replace it. Menu
 * actions attach related items in two loads, a full list shown in an attach fragment and then a
 * load scoped to this device; other actions cover expiry dates, accumulators, history and
 * ownership.
 */
package com.midavio.android.gpstracker;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.fragments.RecyclerViewModelFragment;
import com.midavio.android.gpstracker.holders.DialogViewDeviceAccumulatorsHolder;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.AttributeParser;
import com.midavio.android.gpstracker.mvp.model.CALENDAR_USE_CASE;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.ChangeDeviceOwner;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceEvent;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DeviceContentView;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.NotificationTypeUtils;
import com.midavio.android.gpstracker.utils.UserDraft;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.di.AppComponent;
import app.di.DeviceComponent;

import app.di2.AppStateModule;
import app.di2.ConverterModule;
import app.di2.FenceConverterModule;
import app.di2.MapConverterModule;
import app.di2.ProfileModule;
import app.di2.ProviderModuleB;
import app.di2.ProviderModuleE;
import app.di2.ProviderModuleF;
import app.di2.RepositoryModule;
import app.di2.SensorConverterModule;
import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.di2.TrackConverterModule;

import app.presenter.AppSettingsPresenter;
import app.presenter.AttributePresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;

import org.greenrobot.eventbus.EventBus;
import view.AttributeView;
import view.BaseMarkerView;
import view.CalendarView;
import view.CommandView;
import view.DeviceStateView;
import view.DriverListView;
import view.GeofenceListView;
import view.GroupListView;
import view.NotificationListView;
import view.PermissionView;
import view.PositionView;
import view.ServerView;

import i9.SmsCommandsDialog;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MILLI_DeviceActivity extends AttributeEditorFragment implements Validator.ValidationListener, DeviceStateView, CommandView, PermissionView, AttributeView, BaseMarkerView, ServerView, DriverListView, GeofenceListView, DeviceContentView, NotificationListView, GroupListView, PositionView, CalendarView {
    /**
     * Request codes that onActivityResult uses to tell picker results apart. Any code other than
     * these three is handled as a barcode scanner result.
     */
    private static final int SELECTED_GROUP = 5001;
    private static final int SELECTED_USER = 5002;

    private static final int SELECTED_MANAGER = 5003;


    @BindView(R.id.txtDeviceRemarks)
    EditText txtDeviceRemarks;

    @BindView(R.id.sendCommand)
    ImageView sendCommand;
    @BindView(R.id.sendSMS)
    ImageView sendSMS;
    @BindView(R.id.textExpirationTime)
    TextView textExpirationTime;
    @BindView(R.id.txtManager)
    TextView txtManager;
    @BindView(R.id.chooseManager)
    ImageView chooseManager;
    @BindView(R.id.chooseManagerLayout)
    LinearLayout chooseManagerLayout;
    @BindView(R.id.chooseManagerTextView)
    TextView chooseManagerTextView;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.barcodeScan)
    ImageView barcodeScan;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtMobileNumber)
    @NotEmpty
    @Length(min = 10)
    @Order(3)
    EditText txtMobileNumber;
    @BindView(R.id.txtExpirationTime)
    DatePickerEditText txtExpirationTime;
    @BindView(R.id.txtDeviceContact)
    EditText txtDeviceContact;

    @BindView(R.id.txtDriverName)
    EditText txtDriverName;
    @BindView(R.id.txtDeviceSim)
    EditText txtDeviceSim;

    @BindView(R.id.txtDeviceApn)
    EditText txtDeviceApn;


    /**
     * Each presenter is injected by the DeviceComponent built in onCreate, so none of them can be
     * used before that injection. Each one is connected to this activity in attachPresenters and
     * released in onStop.
     */
    @Inject
    public DevicePresenter devicePresenter;
    @Inject
    public AppSettingsPresenter modelPresenter;
    @Inject
    public CommandListPresenter commandPresenter;
    @Inject
    public PermissionPresenter permissionPresenter;
    @Inject
    public AttributePresenter attributePresenter;
    @Inject
    public SendCommandPresenter positionPresenter;
    @Inject
    public DriverListPresenter driverPresenter;
    @Inject
    public GeofenceListPresenter geofencePresenter;
    @Inject
    public NotificationListPresenter notificationPresenter;
    @Inject
    public GroupListPresenter sharePresenter;
    /**
     * Used by the accumulators menu action through startTracking(device, true). Its live stream is
     * stopped in onStop.
     */
    @Inject
    public LiveTrackingPresenter accumulatorsPresenter;
    @Inject
    public CalendarPresenter calendarPresenter;

    /**
     * Sets which menu items appear, the default prepaid flag and history-day limit for new
     * devices, and the devHisDays ceiling checked before saving.
     */
    @Inject
    public User currentUser;
    @Inject
    public AppStates appStates;
    /**
     * Reads intent extras and raw JSON resources and writes objects passed to other screens.
     * Picker screens return their result as JSON under the "result_data" extra.
     */
    @Inject
    public com.google.gson.Gson jsonSerializer;


    @BindView(R.id.txtVehicleName)
    @NotEmpty
    @Order(1)
    EditText txtVehicleName;
    @BindView(R.id.txtAddress)
    EditText txtAddress;

    @BindView(R.id.txtIMEI)
    @NotEmpty
    @Order(2)
    EditText txtIMEI;
    @BindView(R.id.spinnerCategory)
    MaterialSpinner spinnerCategory;
    @BindView(R.id.groupLayout)
    LinearLayout groupLayout;
    @BindView(R.id.spinnerGroup)
    MaterialSpinner spinnerGroup;
    @BindView(R.id.spinnerDeviceModel)
    SmartMaterialSpinner spinnerDeviceModel;

    /**
     * The record being edited. It comes from the intent extra, or is a new Device when there is no
     * extra. Handlers change it in place, and showDeviceAdded, showDeviceRemoved and
     * onMessageEvent replace it with another instance.
     */
    Device device;

    /**
     * Category options come from a raw resource in onCreate. Model options come from the cached or
     * loaded model-port list, so they stay null until one of those is available.
     */
    List<KeyName> categories;
    List<KeyName> deviceModels;
    /**
     * Stays null until populateForm runs. onRestart treats null as the sign that the group list
     * never arrived.
     */
    Validator validator;
    /**
     * Stays null until the first showCalendars call. Menu actions use null to decide whether
     * calendars still need loading before an attach flow.
     */
    LinkedHashMap<Long, Calendar> calendarsById;
    List<Calendar> calendars;
    /**
     * Remembers which attach flow waits for calendars. attachCalendarUseCase clears it once the
     * flow starts.
     */
    CALENDAR_USE_CASE pendingCalendarUseCase;

    private Group selectedGroup;
    /**
     * Spinner backing list with a fixed layout. Index 0 is the "( Empty )" placeholder, index 1 is
     * "( Choose Group )", and index 2, when present, is the device's current group.
     * onGroupSelected and onActivityResult rely on that index 2 slot.
     */
    private List<Group> groupOptions;

    /**
     * Maps the raw model name to its full record so sendCommands can read the SMS command
     * attributes of the selected model. toModelKeyNames rebuilds it.
     */
    private HashMap<String, ModelWithPort> modelPortMap = new HashMap<>();

    /**
     * On confirmation, removeThirdPartyAccess clears the third-party API expiry and saves the
     * device.
     */
    private void confirmRemoveThirdPartyAccess() {
        showCancelDialog("Are you sure?",
                "This action will remove Third Party API Access of the device.",
                "Remove",
                this::removeThirdPartyAccess);

    }

    /**
     * Sends only the device id. A non-prepaid device is rejected here with an error even though
     * the menu action checks prepaid status before this dialog opens.
     */
    private void requestExpirationExtend() {
        ExpirationExtendRequest request = new ExpirationExtendRequest();
        if (!device.isPrepaid()) {
            showError("Device is not prepaid");
            return;
        }
        request.setDeviceId(device.getId());
        devicePresenter.extendExpiration(request);
    }

    /**
     * The local textExpirationTime hides the field of the same name, so the expiry text goes to
     * the dialog's own view. The dialog's button asks for confirmation and closes this dialog.
     */
    private void showExtendValidityDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.milli_dialog_extend_validity, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        Button extendValidity = dialogView.findViewById(R.id.extendValidity);
        extendValidity.setOnClickListener(view -> confirmExtendValidity(alertDialog, view));
        alertDialog.setView(dialogView);
        TextView textExpirationTime = dialogView.findViewById(R.id.txtExpirationTime);
        setObjectTextView(textExpirationTime, "Expiry: " + FormatUtils.formatTime(currentUser, device.getExpirationTime()));
        setObjectTextView(extendValidity, getString(R.string.milli_extend_device_expiration));
        alertDialog.show();

    }

    /**
     * The use case is stored before the load starts because showCalendars reads it when the
     * calendars arrive and then continues that attach flow.
     */
    private void loadCalendarsForUseCase(CALENDAR_USE_CASE useCase) {
        pendingCalendarUseCase = useCase;
        calendarPresenter.reset();
        calendarPresenter.setUser(currentUser);
        calendarPresenter.load();
    }

    /**
     * Builds spinner items whose key is the raw model name, so device.getModel() can match it, and
     * whose label starts with a capital letter and shows the port when it is non-zero. For
     * example, name "alpha" with port 5023 gives "Alpha (5023)", and port 0 gives "Alpha". Each
     * name must be non-empty because its first character is taken. The input is copied before
     * iterating. The map is cleared first, so with a duplicate name the later record wins in the
     * map while both stay in the list.
     */
    private List<KeyName> toModelKeyNames(List<ModelWithPort> modelWithPorts) {
        List<KeyName> items = new ArrayList<>();
        modelPortMap.clear();
        for (ModelWithPort modelWithPort : new ArrayList<>(modelWithPorts)) {
            KeyName item = new KeyName();
            item.setKey(modelWithPort.getName());
            item.setName(modelWithPort.getName());
            item.setShowName(
                    modelWithPort.getPort() != 0
                            ? modelWithPort.getName().substring(0, 1).toUpperCase() + modelWithPort.getName().substring(1) + " (" + modelWithPort.getPort() + ")"
                            : modelWithPort.getName().substring(0, 1).toUpperCase() + modelWithPort.getName().substring(1)
            );
            items.add(item);
            modelPortMap.put(modelWithPort.getName(), modelWithPort);
        }
        return items;
    }


    /**
     * Only a saved device can own attached items, so an id of 0 leaves permission unchanged.
     */
    private void setOwnerFromDevice() {
        if (device.getId() != 0L) {
            permission.setOwnerClass(Device.class);
            permission.setOwnerId(device.getId());
        }

    }

    /**
     * sharePresenter.loadGroups() ends in showGroups, which calls populateForm. Form listeners,
     * validator and field values are therefore set up only after groups arrive.
     */
    private void attachPresenters() {
        devicePresenter.setView(this);
        commandPresenter.attachView(this);
        permissionPresenter.attachView(this);
        attributePresenter.attachView(this);
        positionPresenter.setView(this);
        driverPresenter.attachView(this);
        geofencePresenter.setView(this);
        notificationPresenter.attachView(this);
        accumulatorsPresenter.attachView(this);
        calendarPresenter.attachView(this);
        modelPresenter.attachView(this);
        sharePresenter.attachView(this);
        sharePresenter.reset();
        sharePresenter.loadGroups();
    }

    /**
     * Selects the spinner entry whose key equals the device model. It falls back to index 0 when
     * the model is null or not listed. The device model is then set to the selected key, so a new
     * device or an unknown model ends up with the first model. deviceModels must be non-empty,
     * since get(index) is called.
     */
    private void setupDeviceModelSpinner() {
        int index = 0;
        if (device.getModel() != null) {
            for (int i = 0; i < deviceModels.size(); i++) {
                if (device.getModel().equals(deviceModels.get(i).getKey())) {
                    index = i;
                    break;
                }
            }
        }
        spinnerDeviceModel.setItem(deviceModels);
        spinnerDeviceModel.setSelection(index);
        spinnerDeviceModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                device.setModel((String) deviceModels.get(i).getKey());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Done right away rather than left to the listener, so the device holds a valid model even
        // if the user never touches the spinner.
        device.setModel((String) deviceModels.get(index).getKey());
    }

    /**
     * Clears the pre-expiry locally, then hands the device to the presenter so the update sends
     * the cleared value.
     */
    private void removePreExpiry(SweetAlertDialog dialog) {
        device.setPreExpiryTime(null);
        devicePresenter.setDevice(device);
        devicePresenter.updateDevice();
        dialog.dismiss();
    }

    private void removeThirdPartyAccess(SweetAlertDialog dialog) {
        device.setThirdPartyAPIExpiryTime(null);
        devicePresenter.setDevice(device);
        devicePresenter.updateDevice();
        dialog.dismiss();
    }

    /**
     * Runs when the user confirms in the second dialog. The prepaid check inside
     * requestExpirationExtend still applies.
     */
    private void extendDeviceValidity(SweetAlertDialog dialog) {
        requestExpirationExtend();
        dialog.dismiss();
    }

    /**
     * The extend dialog closes as soon as the confirmation appears, so cancelling the confirmation
     * does not bring it back.
     */
    private void confirmExtendValidity(AlertDialog alertDialog, View view) {
        showCancelDialog("Are you sure?",
                "This action will extend the validity of the device.",
                "Extend",
                this::extendDeviceValidity);
        alertDialog.dismiss();
    }

    private void moveDeviceToOwner(ChangeDeviceOwner changeDeviceOwner, SweetAlertDialog dialog) {
        devicePresenter.changeOwner(changeDeviceOwner);
        dialog.dismiss();
    }

    private static void dismissDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    private void onChooseManagerClicked(View view) {
        toggleManager();
    }

    /**
     * setDevice comes first so the presenter deletes the history of this device and not one set
     * earlier.
     */
    private void deleteHistory(SweetAlertDialog dialog) {
        devicePresenter.setDevice(device);
        devicePresenter.deleteHistory();
        dialog.dismiss();
    }

    /**
     * Converts the entered values back to stored units: kilometres to metres and hours to
     * milliseconds. For example, 12.5 km becomes 12500.0 and 3 h becomes 10,800,000 ms.
     * showAccumulators shows whole hours only, so an unchanged value of 5,400,000 ms appears as 1
     * h and is saved back as 3,600,000 ms.
     */
    private void saveAccumulators(DialogViewDeviceAccumulatorsHolder holder, AlertDialog alertDialog, View view1) {
        double distance = getDoubleValue(holder.getTxtDeviceDistance()) * 1000d;
        long hours = TimeUnit.HOURS.toMillis(getLongValue(holder.getTxtDeviceHours()));
        updateAccumulators(distance, hours);
        alertDialog.dismiss();
    }

    private void validateForm(View view) {
        validator.validate();
    }

    private void scanBarcode(View view) {
        launchBarcodeScanner();
    }

    private void openSmsFromButton(View view) {
        openSmsApp();
    }

    private void openSmsCommands(View view) {
        sendCommands();
    }

    /**
     * The selected object is a KeyName, and its key, not its display name, is stored as the
     * category.
     */
    private void onCategorySelected(MaterialSpinner spinner1, int i, long l, Object o) {
        device.setCategory((String) ((KeyName) o).getKey());
    }

    /**
     * The group id is reset to 0 first, so both placeholders leave the device ungrouped until a
     * real group is picked. Placeholders are recognised by their display name. Both placeholders
     * drop the index 2 entry, leaving only the two placeholders. "( Choose Group )" then opens the
     * group picker with the full group list, and its result is handled under SELECTED_GROUP.
     */
    private void onGroupSelected(List groups, MaterialSpinner spinner1, int i, long l, Object o) {
        Group selected = (Group) o;
        device.setGroupId(0);
        if (selected.getName().equals("( Empty )")) {
            if (groupOptions.size() == 3) {
                groupOptions.remove(2);

            }
        } else if (selected.getName().equals("( Choose Group )")) {
            if (groupOptions.size() == 3) {
                groupOptions.remove(2);
            }
            startActivityForResultWithExtras(jsonSerializer, groups, null, MILLI_GroupSelectActivity.class, SELECTED_GROUP);
        } else {
            device.setGroupId(selected.getId());
        }
    }

    private void onCreateUserConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        createUserFlow();
    }

    /**
     * The dialog is removed before the phone check, so a blank phone closes the list and shows
     * only a warning. ACTION_SENDTO with the SMS uri opens a messaging app, and the "sms_body"
     * extra fills in the command text.
     */
    private void sendSmsCommand(SmsCommandsDialog dialog, String query) {
        removeFragment(dialog);
        if (EmptyChecks.isNullOrBlank(device.getPhone())) {
            showWarning("Device Phone Number is Empty");
            return;
        }

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri(device.getPhone()));
        sendIntent.putExtra("sms_body", query);
        startActivity(sendIntent);
    }

    /**
     * The device phone must be set even for copying. Without a phone the command is not put on the
     * clipboard.
     */
    private void copyCommand(SmsCommandsDialog dialog, String query) {
        removeFragment(dialog);
        if (EmptyChecks.isNullOrBlank(device.getPhone())) {
            showWarning("Device Phone Number is Empty");
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Command", query);
        clipboard.setPrimaryClip(clip);
        showToast("Command Copied!");
    }

    /**
     * Reads the picker date only when the user confirms, not when the dialog opens. The presenter
     * then gets the changed device before updating.
     */
    private void savePreExpiry(DatePickerEditText txtExpirationTime, SweetAlertDialog dialog) {
        device.setPreExpiryTime(toDateTime(txtExpirationTime.getDate()));
        devicePresenter.setDevice(device);
        devicePresenter.updateDevice();
        dialog.dismiss();
    }

    /**
     * The lambda holds the dialog's picker, so the date chosen in the dialog is the one saved.
     */
    private void confirmPreExpiry(DatePickerEditText txtExpirationTime, AlertDialog alertDialog, View view) {
        showCancelDialog("Are you sure?",
                "This action will set the Pre Expiry of the device.",
                "Update",
                d -> savePreExpiry(txtExpirationTime, d));
        alertDialog.dismiss();
    }

    private void saveThirdPartyExpiry(DatePickerEditText txtExpirationTime, SweetAlertDialog dialog) {
        device.setThirdPartyAPIExpiryTime(toDateTime(txtExpirationTime.getDate()));
        devicePresenter.setDevice(device);
        devicePresenter.updateDevice();
        dialog.dismiss();
    }

    /**
     * Same confirmation pattern as confirmPreExpiry, but the confirmed date is stored as the
     * third-party API expiry.
     */
    private void confirmThirdPartyExpiry(DatePickerEditText txtExpirationTime, AlertDialog alertDialog, View view) {
        showCancelDialog("Are you sure?",
                "This action will set the Third Party Access API Expiry of the device.",
                "Update",
                d -> saveThirdPartyExpiry(txtExpirationTime, d));
        alertDialog.dismiss();
    }

    /**
     * Whether the createUnderUserId attribute exists is the toggle state. When it is set, this
     * removes it and restores the icon and the "self" label. Otherwise it opens user search, and
     * onActivityResult stores the chosen id under SELECTED_MANAGER.
     */
    private void toggleManager() {
        if (device.getAttributes().containsKey("createUnderUserId")) {
            device.getAttributes().remove("createUnderUserId");
            chooseManager.setImageResource(R.drawable.ic_account_search);
            txtManager.setText(R.string.milli_self);
        } else {
            startForResult(MILLI_UserSearchActivity.class, SELECTED_MANAGER);
        }
    }

    /**
     * Opens the messaging app with no body text. A blank phone stops with a warning.
     */
    private void openSmsApp() {
        if (EmptyChecks.isNullOrBlank(device.getPhone())) {
            showWarning("Device Phone Number is Empty");
            return;
        }
        startActivity(new Intent(Intent.ACTION_SENDTO, smsUri(device.getPhone())));
    }

    /**
     * The form picker always shows the main expiration time (isPreExpiry false), not the
     * pre-expiry.
     */
    private void refreshFields() {
        fillFields();
        setupExpirationPicker(device, txtExpirationTime, false);
    }

    /**
     * Does nothing until calendars have loaded. A calendar id of 0 means no calendar. An id
     * missing from the map leaves that geofence's calendar name as it was.
     */
    private void bindGeofenceCalendarNames(List<Geofence> list) {
        if (calendarsById == null) {
            return;
        }
        for (Geofence geofence : list) {
            if (geofence.getCalendarId() != 0L && calendarsById.containsKey(geofence.getCalendarId())) {
                geofence.setCalendarName(calendarsById.get(geofence.getCalendarId()).getName());
            }
        }
    }

    /**
     * Same rules as bindGeofenceCalendarNames, applied to notifications.
     */
    private void bindNotificationCalendarNames(List<Notification> list) {
        if (calendarsById == null) {
            return;
        }
        for (Notification notification : list) {
            if (notification.getCalendarId() != 0L && calendarsById.containsKey(notification.getCalendarId())) {
                notification.setCalendarName(calendarsById.get(notification.getCalendarId()).getName());
            }
        }
    }

    /**
     * Called with the full list in attach mode. After the attach dialog is shown, a second load
     * scoped to this device (loadAll false) follows, and its result arrives in
     * showUnreadNotifications.
     */
    @Override
    public void showNotifications(List<Notification> list) {
        if (list.isEmpty()) {
            showWarning("You don't have Notifications!");
            return;
        }
        for (Notification notification : list) {
            // The label comes from the notification type, mapped to an event key and then to a
            // localized string, or to the key itself when no string matches.
            notification.setShowName(getStringOrKey(NotificationTypeUtils.toEventKey(notification.getType())));

        }
        bindNotificationCalendarNames(list);
        // The scoped load starts only after the attach fragment is open, so its result can fill
        // modelFragment through populateModelFragment.
        openModelFragment(currentUser, "Attach Notifications", list);
        notificationPresenter.setDevice(device);
        notificationPresenter.setLoadAll(false);
        notificationPresenter.load();
    }

    @Override
    public void showUnreadNotifications(List<Notification> data) {
        populateModelFragment(modelFragment, permission, data, this);
    }

    @Override
    public void showDeviceDetails(Device device) {

    }

    @Override
    public void showAttributes(List<Attribute> list) {

    }

    @Override
    public void showAttributeList(List<Attribute> data) {
        populateModelFragment(modelFragment, permission, data, this);
    }

    @Override
    public void showAvailableDrivers(List<Driver> list) {

    }

    /**
     * Same two-step attach flow for commands. An empty full list shows a warning and stops before
     * the device-scoped load.
     */
    @Override
    public void showSentCommands(List<Command> data) {
        if (data.isEmpty()) {
            showWarning("You don't have Commands!");
            return;
        }
        openModelFragment(currentUser, "Attach Commands", data);
        commandPresenter.setDevice(device);
        commandPresenter.setLoadAll(false);
        commandPresenter.load();
    }

    @Override
    public void showCommands(List<Command> data) {
    }

    @Override
    public void showCommandHistory(List<Command> list) {
        populateModelFragment(modelFragment, permission, list, this);
    }

    /**
     * Opens the attach fragment with this list and then loads only this device's attributes. An
     * empty list stops with a warning.
     */
    @Override
    public void showDeletedAttributes(List<Attribute> data) {
        if (data.isEmpty()) {
            showWarning("You don't have Attributes!");
            return;
        }
        openModelFragment(currentUser, "Attach Attributes", data);
        attributePresenter.setDevice(device);
        attributePresenter.setLoadAll(false);
        attributePresenter.load();
    }

    @Override
    public void showSavedAttributes(List<Attribute> data) {
        populateModelFragment(modelFragment, permission, data, this);
    }


    /**
     * Calendar names are filled in before the fragment opens so entries can show them.
     * setGeofencesOnly(false) undoes the true set in attachCalendarUseCase before the
     * device-scoped load.
     */
    @Override
    public void showGeofences(List<Geofence> data) {
        if (data.isEmpty()) {
            showWarning("You don't have Geofence!");
            return;
        }
        bindGeofenceCalendarNames(data);
        openModelFragment(currentUser, "Attach Geofences", data);
        geofencePresenter.setGeofencesOnly(false);
        geofencePresenter.setDevice(device);
        geofencePresenter.loadGeofences();
    }

    @Override
    public void showGeofenceList(List<Geofence> data) {
        populateModelFragment(modelFragment, permission, data, this);
    }

    /**
     * Same attach flow for drivers. The scoped load goes through loadDrivers after
     * setLoadAll(false).
     */
    @Override
    public void showDrivers(List<Driver> data) {
        if (data.isEmpty()) {
            showWarning("You don't have Drivers!");
            return;
        }
        openModelFragment(currentUser, "Attach Drivers", data);
        driverPresenter.setDevice(device);
        driverPresenter.setLoadAll(false);
        driverPresenter.loadDrivers();
    }

    @Override
    public void showDriverHistory(List<Driver> data) {
        populateModelFragment(modelFragment, permission, data, this);
    }

    @Override
    public void showUsefulLinks(ThirdPartyUsefulLinks usefulLinks) {

    }

    @Override
    public void showUsefulLinksUpdated(ThirdPartyUsefulLinks usefulLinks) {

    }

    @Override
    public void showBusyDrivers(List<Driver> data) {
    }

    /**
     * populateForm runs even for an empty list. In that case it hides the group section and still
     * sets up the rest of the form.
     */
    @Override
    public void showGroups(List<Group> list) {
        if (list.isEmpty()) {
        }
        populateForm(list);
    }

    @Override
    public void showGeofenceUpdates(List<Geofence> data) {

    }

    @Override
    public void showGeofenceAlerts(List<Geofence> data) {
        populateModelFragment(modelFragment, permission, data, this);
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {

    }

    @Override
    public void showDeviceChanged(Device device) {

    }

    /**
     * Takes the server's copy of the device, refreshes the form and posts an EDIT event. This
     * activity is also registered on the bus and the ids match, so onMessageEvent refreshes the
     * fields a second time.
     */
    @Override
    public void showDeviceAdded(Device device) {
        this.device = device;
        refreshFields();
        EventBus.getDefault().post(new DeviceEvent(OBJECT_OPERATION.EDIT, device));
    }


    @Override
    public void showLiveShare(LiveLocationShareResponse data) {

    }

    @Override
    public void showServerDetails(Server server) {

    }

    @Override
    public void showServerName(String serverName) {

    }

    /**
     * An empty position means the device has reported nothing yet, so the accumulators dialog
     * cannot be pre-filled.
     */
    @Override
    public void showPosition(Position position) {
        if (EmptyChecks.isNullOrEmptyObject(position)) {
            showError("Device doesn't send any location yet!");
            return;
        }
        showAccumulators(position);
    }

    @Override
    public void showServerError(String message) {

    }

    @Override
    public void showServerSaved(Server server) {

    }

    @Override
    public void showPositionForDevice(String tag, Position position, boolean isUpdateMarker) {

    }

    @Override
    public void onAttributesChanged() {

    }


    /**
     * Replaces the inherited attribute definitions with the device-specific list and then appends
     * the common device attributes.
     */
    @Override
    public void showLoading() {
        attributes = getObjectList(jsonSerializer, AttributeParser.class, readRawResource(R.raw.device_attributes));
        attributes.addAll(getObjectList(jsonSerializer, AttributeParser.class, readRawResource(R.raw.common_device_attributes)));
    }

    @Override
    public void setServerEnabled(boolean enabled) {

    }


    /**
     * Caches the list in AppConstants so the next onCreate can skip loadModels. Then it rebuilds
     * the spinner items and the command map and selects the device model.
     */
    @Override
    public void showServerPorts(List<ModelWithPort> modelWithPorts) {
        AppConstants.setModelWithPortList(modelWithPorts);
        deviceModels = toModelKeyNames(modelWithPorts);
        setupDeviceModelSpinner();
    }

    /**
     * The two-argument message callbacks forward to the base class dialogs: showMessage to
     * showLoadingDialog and showWarning to showProgress.
     */
    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    /**
     * Updates the attached marks in the open attach fragment. Nothing happens when no fragment is
     * open.
     */
    @Override
    public void showPermissionRevoked(Permission permission) {
        RecyclerViewModelFragment fragment = modelFragment;
        if (fragment != null) {
            fragment.removeAttachedId(permission.getPropertyId());
        }

    }

    @Override
    public void showPermissionGranted(Permission permission) {
        RecyclerViewModelFragment fragment = modelFragment;
        if (fragment != null) {
            fragment.addAttachedId(permission.getPropertyId());
        }
    }

    @Override
    public void showPermissionName(String permissionName) {
        showToast(permissionName);
    }


    @Override
    public void showCalendarEvents(List<Calendar> list) {

    }

    /**
     * The map is replaced even for an empty list, so calendarsById becomes non-null, and later menu
     * taps attach directly without reloading calendars. An empty list still resumes a pending use
     * case.
     */
    @Override
    public void showCalendars(List<Calendar> calendars) {
        calendarsById = new LinkedHashMap<>();
        if (calendars.isEmpty() && pendingCalendarUseCase == null) {
            return;
        }
        this.calendars = calendars;
        for (Calendar calendar : calendars) {
            calendarsById.put(calendar.getId(), calendar);
        }
        // Continue the attach flow that was waiting for the calendars
        attachCalendarUseCase(pendingCalendarUseCase);
    }

    /**
     * Takes the returned device, refreshes the form and sets it as permission owner, which only
     * takes effect once the id is non-zero. The success dialog's second button starts the
     * user-creation flow for this device.
     */
    @Override
    public void showDeviceRemoved(Device device) {
        this.device = device;
        refreshFields();
        setOwnerFromDevice();
        showConfirmDialog("Success", "Device created successfully!", "OK", "User", Dialog::dismiss, this::onCreateUserConfirmed);
    }

    @Override
    public void showGroupList(List<Group> list) {

    }

    @Override
    public void showDeviceIds(Set<Long> ids) {

    }

    /**
     * Selections in the attach fragment go to permissionPresenter, whose results come back through
     * showPermissionGranted and showPermissionRevoked.
     */
    @Override
    public void addPermission(Permission permission) {
        permissionPresenter.selectForAttach(permission);
    }

    @Override
    public void removePermission(Permission permission) {
        permissionPresenter.selectForRemoval(permission);
    }

    /**
     * Each picker returns its object as JSON under "result_data". A cancelled picker (not
     * RESULT_OK) changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == SELECTED_GROUP) {
            if (resultCode == RESULT_OK) {
                // onGroupSelected already removed any index 2 entry before the picker opened, so
                // the returned group becomes index 2 again and is selected there. If the picker is
                // cancelled, the group id stays 0 and the spinner stays on "( Choose Group )".
                Group groupResult = jsonSerializer.fromJson(intent.getStringExtra("result_data"), Group.class);
                if (groupResult != null) {
                    device.setGroupId(groupResult.getId());
                    groupOptions.add(groupResult);
                    spinnerGroup.setSelectedIndex(2);

                }
            }

            super.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == SELECTED_USER) {
            if (resultCode == RESULT_OK) {
                User user = jsonSerializer.fromJson(intent.getStringExtra("result_data"), User.class);
                if (user != null) {
                    // The owner change is only prepared here. moveDeviceToOwner sends it after the
                    // user confirms, and Cancel just closes the dialog.
                    ChangeDeviceOwner changeDeviceOwner = new ChangeDeviceOwner();
                    changeDeviceOwner.setDeviceId(device.getId());
                    changeDeviceOwner.setNewUserId(user.getId());
                    showConfirmDialog("Change Device Manager?",
                            "Move Device Under " + user.getName(),
                            "Move",
                            "Cancel",
                            d -> moveDeviceToOwner(changeDeviceOwner, d),
                            MILLI_DeviceActivity::dismissDialog);
                } else {
                    showToast("Manager not found!");
                }
            }

            super.onActivityResult(requestCode, resultCode, intent);
        } else if (requestCode == SELECTED_MANAGER) {
            if (resultCode == RESULT_OK) {
                User user = jsonSerializer.fromJson(intent.getStringExtra("result_data"), User.class);
                if (user != null) {
                    // Storing the id under createUnderUserId is what toggleManager checks next
                    // time. The cancel icon shows that the next tap clears it.
                    device.set("createUnderUserId", user.getId());
                    chooseManager.setImageResource(R.drawable.ic_cancel_black_24dp);
                    txtManager.setText("Manager: " + user.getUsername());
                }
            }

            super.onActivityResult(requestCode, resultCode, intent);
        } else {
            // Result of the barcode scanner
            com.google.zxing.integration.android.IntentResult result = h8.a_2.h(requestCode, resultCode, intent);

            if (result != null) {
                // A scanner result with no contents means the scan was cancelled. A scanned value
                // replaces the IMEI field text.
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    txtIMEI.setText(result.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Views are bound before injection and the device setup below, because the later steps write
     * into bound views and use injected fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_device);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Device", null, Boolean.TRUE);
        final AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

        DeviceComponent.builder()
                .appComponent(appComponent)
                .providerModuleF(new ProviderModuleF())
                .converterModule(new ConverterModule())
                .repositoryModule(new RepositoryModule())
                .trackConverterModule(new TrackConverterModule())
                .profileModule(new ProfileModule())
                .sensorConverterModule(new SensorConverterModule())
                .serviceModule0(new ServiceModule0())
                .providerModuleE(new ProviderModuleE())
                .fenceConverterModule(new FenceConverterModule())
                .providerModuleB(new ProviderModuleB())
                .serviceModule2(new ServiceModule2())
                .appStateModule(new AppStateModule())
                .mapConverterModule(new MapConverterModule())
                .build()
                .inject(this);
        saveUser(appComponent, currentUser);
        // A new device takes its prepaid flag and devHisDays from the current user. An existing
        // device with devHisDays 0 inherits the user's non-zero value. For example, user 90 and
        // device 0 gives 90, while device 30 keeps 30.
        if ((device = getExtraObject(jsonSerializer, Device.class)) == null) {
            device = new Device();
            device.setPrepaid(currentUser.isPrepaid());
            device.set("devHisDays", currentUser.getInteger("devHisDays"));
        } else {
            if (currentUser.getInteger("devHisDays") != 0 && device.getInteger("devHisDays") == 0) {
                device.set("devHisDays", currentUser.getInteger("devHisDays"));
            }
        }
        txtVehicleName.setInputType(InputType.TYPE_CLASS_TEXT);
        // AllCaps turns typed letters into upper case, so saved vehicle names are upper case.
        txtVehicleName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        categories = getObjectList(jsonSerializer, KeyName.class, readRawResource(R.raw.device_category_items));
        for (KeyName category : categories) {
            // Display names are localized strings looked up by name, or the name itself when no
            // string exists.
            category.setShowName(getStringOrKey(category.getName()));
        }
        // attachPresenters starts the group load that leads to populateForm, so categories must
        // already be loaded at this point.
        attachPresenters();
        EventBus.getDefault().register(this);
        // With a cached model list, the spinner is filled later in populateForm. Without one,
        // loadModels answers through showServerPorts.
        if (EmptyChecks.isNotEmptyCollection(AppConstants.getModelWithPortList())) {
            deviceModels = toModelKeyNames(AppConstants.getModelWithPortList());
        } else {
            modelPresenter.loadModels();
        }
    }

    /**
     * Administrators get the edit menu without the extend and change-manager items. Distributor or
     * limited users who are not read-only get a trimmed menu. Read-only users get no menu and lose
     * the update button. Any other role inflates no menu at all.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if (UserPermissions.isAdministrator(currentUser)) {
            menuInflater.inflate(R.menu.milli_device_edit_menu, menu);
            menu.findItem(R.id.action_extend_expiration).setVisible(false);
            // deleteMenu refers to the change-manager item and not a delete action.
            MenuItem deleteMenu = menu.findItem(R.id.action_change_manager);
            deleteMenu.setVisible(false);
        } else if (UserPermissions.isDistributorOrLimited(currentUser)) {
            if (!currentUser.isDeviceReadonly() && !currentUser.isReadonly()) {
                menuInflater.inflate(R.menu.milli_device_edit_menu, menu);
                // These items are hidden by default for this role. The checks below turn some of
                // them back on depending on prepaid status, the preExpiryAccess flag and
                // distributor rights.
                MenuItem preExpiry = menu.findItem(R.id.action_update_expiration);
                preExpiry.setVisible(false);
                MenuItem deletePreExpiry = menu.findItem(R.id.action_delete_pre_expiry);
                deletePreExpiry.setVisible(false);
                MenuItem deleteMenu = menu.findItem(R.id.action_change_manager);
                deleteMenu.setVisible(false);
                MenuItem updateThirdPartyAPI = menu.findItem(R.id.action_update_third_party_api_expiry);
                updateThirdPartyAPI.setVisible(false);
                MenuItem deleteThirdPartyAPI = menu.findItem(R.id.action_delete_third_party_api_expiry);
                deleteThirdPartyAPI.setVisible(false);
                if (!currentUser.isPrepaid()) {
                    menu.findItem(R.id.action_extend_expiration).setVisible(false);
                }
                MenuItem fuelStaticMenu = menu.findItem(R.id.action_fuel_static_readings);
                fuelStaticMenu.setVisible(currentUser.getBoolean("fuel.staticReadingsPermissions"));
                // Prepaid users cannot edit the expiration date on the form. With preExpiryAccess
                // they get the pre-expiry actions back.
                if (currentUser.isPrepaid()) {
                    makeViewGone(txtExpirationTime);
                    makeViewGone(textExpirationTime);
                    if (currentUser.getBoolean("preExpiryAccess")) {
                        preExpiry.setVisible(true);
                        deletePreExpiry.setVisible(true);
                    }
                }
                // Distributors can change the manager. Only a device that is not yet saved shows
                // the manager chooser, since the createUnderUserId attribute is meant for
                // creation.
                if (UserPermissions.isDistributor(currentUser)) {
                    deleteMenu.setVisible(true);
                    if (device.getId() == 0L) {
                        chooseManagerLayout.setVisibility(View.VISIBLE);
                        chooseManagerTextView.setVisibility(View.VISIBLE);
                        chooseManager.setOnClickListener(this::onChooseManagerClicked);
                    } else {
                        chooseManagerLayout.setVisibility(View.GONE);
                        chooseManagerTextView.setVisibility(View.GONE);
                    }
                }
            } else {
                makeViewGone(btnUpdate);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only events for the same device id replace the local copy and refresh the form. An unsaved
     * device (id 0) also matches events whose device id is 0.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(DeviceEvent deviceEvent) {
        if (device.getId() == deviceEvent.getDevice().getId()) {
            device = deviceEvent.getDevice();
            refreshFields();
        }
    }

    /**
     * Nearly every action needs a saved device and shows a warning while the id is 0. Change
     * manager is the one exception.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_create_user:
                createUserFlow();
                return true;
            case R.id.action_attributes:
                loadAttributes(currentUser, device);
                return true;
            case R.id.action_computed_attributes:
                if (device.getId() == 0L) {
                    showWarning("Can't attach Attributes without creating Device");

                } else {
                    // The permission is cleared before the full attach list loads, so the attach
                    // flow starts without the selection left by an earlier flow.
                    permissionPresenter.clearPermission();
                    attributePresenter.setUser(currentUser);
                    attributePresenter.setAttachMode(true);
                    attributePresenter.setLoadAll(true);
                    attributePresenter.load();
                }
                return true;
            case R.id.action_geofences:
                if (device.getId() == 0L) {
                    showWarning("Can't attach Geofences without creating Device");

                } else {
                    // Calendars load once. After that the attach flow starts directly, and
                    // calendar names are filled in from calendarsById.
                    if (calendarsById != null) {
                        attachCalendarUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                    } else {
                        loadCalendarsForUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                    }

                }
                return true;

            case R.id.action_notifications:
                if (device.getId() == 0L) {
                    showWarning("Can't attach Notifications without creating Device");
                } else {
                    if (calendarsById != null) {
                        attachCalendarUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                    } else {
                        loadCalendarsForUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                    }

                }
                return true;
            case R.id.action_drivers:
                if (device.getId() == 0L) {
                    showWarning("Can't attach Drivers without creating Device");

                } else {
                    permissionPresenter.clearPermission();
                    driverPresenter.setUser(currentUser);
                    driverPresenter.setForAttach(true);
                    driverPresenter.setLoadAll(true);
                    driverPresenter.loadDrivers();
                }
                return true;
            case R.id.action_commands:
                if (device.getId() == 0L) {
                    showWarning("Can't attach Commands without creating Device");

                } else {
                    permissionPresenter.clearPermission();
                    commandPresenter.setUser(currentUser);
                    commandPresenter.setLoadAll(true);
                    commandPresenter.setForAttach(true);
                    commandPresenter.load();
                }
                return true;
            case R.id.action_delete_history:
                if (device.getId() == 0L) {
                    showWarning("Can't delete History without creating Device");
                } else {

                    showCancelDialog("Are you sure?",
                            null,
                            "Delete!",
                            this::deleteHistory
                    );
                }
                return true;
            case R.id.action_fuel_readings:
                if (device.getId() == 0L) {
                    showWarning("Fuel Readings can't be created without Device");

                } else {
                    startActivityWithObject(jsonSerializer, device, null, MILLI_DeviceFuelCalculationActivity.class, false);
                }
                return true;
            case R.id.action_fuel_static_readings:
                if (device.getId() == 0L) {
                    showWarning("Fuel Readings can't be created without Device");
                } else {
                    // The TRUE extra opens the fuel screen in static-readings mode, with the same
                    // device.
                    Boolean _static = Boolean.TRUE;
                    startActivityWithObject(jsonSerializer, device, _static, MILLI_DeviceFuelCalculationActivity.class, false);
                }
                return true;
            case R.id.action_accumulators_set:
                if (device.getId() == 0L) {
                    showWarning("Can't update Device accumulators without creating Device");
                } else {
                    accumulatorsPresenter.startTracking(device, true);
                }
                return true;


            case R.id.action_update_expiration:
                if (device.getId() == 0L) {
                    showWarning("Can't update Expiry without creating Device");
                } else {
                    if (!device.isPrepaid()) {
                        showError("Device is not a Prepaid Device");
                    } else {
                        showUpdatePreExpiryDialog();
                    }
                }
                return true;

            case R.id.action_extend_expiration:
                if (device.getId() == 0L) {
                    showWarning("Can't extend Expiry without creating Device");
                } else {
                    // Extending needs both the user and the device to be prepaid, which is
                    // stricter than the single device check in the pre-expiry actions.
                    if (!currentUser.isPrepaid() || !device.isPrepaid()) {
                        showError("Device is not Prepaid");
                    } else {
                        showExtendValidityDialog();
                    }
                }
                return true;
            case R.id.action_delete_pre_expiry:
                if (device.getId() == 0L) {
                    showWarning("Can't delete Pre Expiry without creating Device");
                } else {
                    if (!device.isPrepaid()) {
                        showError("Device is not a Prepaid Device");
                        return true;
                    } else {
                        confirmRemovePreExpiry();
                    }
                }
                return true;
            // Opens user search without an id check. The result builds a ChangeDeviceOwner in
            // onActivityResult, and it uses whatever id the device has.
            case R.id.action_change_manager:
                startForResult(MILLI_UserSearchActivity.class, SELECTED_USER);
                return true;
            case R.id.action_update_third_party_api_expiry:
                if (device.getId() == 0L) {
                    showWarning("Can't update third party API access without creating Device");
                } else {
                    showUpdateThirdPartyDialog();
                }
                return true;
            case R.id.action_delete_third_party_api_expiry:
                if (device.getId() == 0L) {
                    showWarning("Can't delete third party API access without creating Device");
                } else {
                    confirmRemoveThirdPartyAccess();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop drops these presenters' view.
        attributePresenter.attachView(this);
        notificationPresenter.attachView(this);
        calendarPresenter.attachView(this);
        // A null validator means populateForm never ran, because the group list had not come back
        // before the activity stopped, so the groups are requested again.
        if (validator == null) {
            sharePresenter.loadGroups();
        }
    }

    /**
     * Pending requests, subscriptions and the live position stream are all released here. Only
     * three presenters are attached again in onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        devicePresenter.cancelRequest();
        commandPresenter.unsubscribe();
        permissionPresenter.unsubscribe();
        attributePresenter.detachView();
        positionPresenter.unsubscribe();
        driverPresenter.detachView();
        geofencePresenter.cancelRequest();
        notificationPresenter.detachView();
        sharePresenter.detachView();
        accumulatorsPresenter.stopLiveStream();
        calendarPresenter.detachView();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    /**
     * The devHisDays limit is checked only when both the user and the device values are non-zero.
     * For example, user 30 and device 60 is rejected, user 60 and device 30 passes, and device 0
     * skips the check.
     */
    @Override
    public void onValidationSucceeded() {
        if (currentUser.getInteger("devHisDays") != 0 && device.getInteger("devHisDays") != 0) {
            if (currentUser.getInteger("devHisDays") < device.getInteger("devHisDays")) {
                showError("Please select Device History Days Less than your own limit");
                return;
            }
        }
        device.setName(getTrimmedText(txtVehicleName));

        device.setAddress(getTrimmedText(txtAddress));
        device.setPhone(getTrimmedText(txtMobileNumber));
        // The picker date is saved even when the field is hidden for prepaid users. In that case
        // the value is whatever refreshFields last set up.
        device.setExpirationTime(toDateTime(txtExpirationTime.getDate()));
        device.setUniqueId(getTrimmedText(txtIMEI));
        device.setContact(getTrimmedText(txtDeviceContact));
        String remarks = getTrimmedText(txtDeviceRemarks);
        String driverName = getTrimmedText(txtDriverName);
        String sim = getTrimmedText(txtDeviceSim);
        String apn = getTrimmedText(txtDeviceApn);
        // Blank optional values are removed from the attributes instead of being stored as empty
        // strings. fillFields reads the same four keys back.
        if (EmptyChecks.isNullOrBlank(remarks)) {
            device.getAttributes().remove("remarks");
        } else {
            device.set("remarks", remarks);
        }
        if (EmptyChecks.isNullOrBlank(driverName)) {
            device.getAttributes().remove("driverName");
        } else {
            device.set("driverName", driverName);
        }
        if (EmptyChecks.isNullOrBlank(sim)) {
            device.getAttributes().remove("sim");
        } else {
            device.set("sim", sim);
        }
        if (EmptyChecks.isNullOrBlank(apn)) {
            device.getAttributes().remove("apn");
        } else {
            device.set("apn", apn);
        }
        devicePresenter.setDevice(device);
        DevicePresenter presenter = devicePresenter;
        // An id of 0 means the device was never saved, so it is created. Any other id updates the
        // existing record.
        if (device.getId() != 0L) {
            presenter.updateDevice();
        } else {
            presenter.createDevice();
        }

    }

    @Override
    public void showReadNotifications(List<Notification> data) {

    }

    @Override
    public void showNotificationHistory(List<Notification> data) {

    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }


    @Override
    public void showCommandResults(List<Command> data) {

    }

    /**
     * setDevice comes first so the presenter updates the accumulators of the current device.
     * Distance is in metres and hours in milliseconds.
     */
    private void updateAccumulators(Double expectedDistance, Long expectedHours) {
        devicePresenter.setDevice(device);
        devicePresenter.updateAccumulators(expectedDistance, expectedHours);
    }

    /**
     * Prepares the calendar used for the picker. It uses the pre-expiry or the main expiration
     * depending on isPreExpiry, and when that value is null it uses now plus one year.
     */
    private void setupExpirationPicker(Device device, DatePickerEditText txtExpirationTime, boolean isPreExpiry) {
        txtExpirationTime.i(getSupportFragmentManager());
        txtExpirationTime.h(DateFormat.getMediumDateFormat(getApplicationContext()));
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (isPreExpiry) {
            if (device.fetchPreExpiryTime() == null) {
                calendar.add(java.util.Calendar.YEAR, 1);
            } else {
                org.joda.time.base.BaseDateTime preExpiryEpoch = device.fetchPreExpiryTime();
                calendar.setTimeInMillis(preExpiryEpoch.getMillis());
            }
        } else {
            if (device.getExpirationTime() == null) {
                calendar.add(java.util.Calendar.YEAR, 1);
            } else {
                org.joda.time.base.BaseDateTime expirationEpoch = device.getExpirationTime();
                calendar.setTimeInMillis(expirationEpoch.getMillis());
            }
        }
        txtExpirationTime.g(calendar);
    }

    /**
     * Copies the device into the form: core fields first, then the remarks, driverName, sim and
     * apn attributes that onValidationSucceeded writes.
     */
    private void fillFields() {
        setObjectText(txtVehicleName, device.getName());
        setObjectText(txtAddress, device.getAddress());
        setObjectText(txtIMEI, device.getUniqueId());
        setObjectText(txtMobileNumber, device.getPhone());
        setObjectText(txtDeviceContact, device.getContact());
        setObjectText(txtDeviceRemarks, device.getString("remarks"));
        setObjectText(txtDriverName, device.getString("driverName"));
        setObjectText(txtDeviceSim, device.getString("sim"));
        setObjectText(txtDeviceApn, device.getString("apn"));
    }

    /**
     * Uses the third-party API expiry, or now plus one year when none is set.
     */
    private void setupThirdPartyPicker(Device device, DatePickerEditText txtExpirationTime) {
        txtExpirationTime.i(getSupportFragmentManager());
        txtExpirationTime.h(DateFormat.getMediumDateFormat(getApplicationContext()));
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (device.getThirdPartyAPIExpiryDate() != null) {
            org.joda.time.base.BaseDateTime thirdPartyAPIExpiryDate = device.getThirdPartyAPIExpiryDate();
            calendar.setTimeInMillis(thirdPartyAPIExpiryDate.getMillis());
        } else {
            calendar.add(java.util.Calendar.YEAR, 1);
        }
        txtExpirationTime.g(calendar);
    }

    /**
     * Builds everything that needs the group list. The validator is created here, so the update
     * button only validates after groups have loaded.
     */
    private void populateForm(List<Group> groups) {
        validator = new Validator(this);
        validator.setValidationListener(this);

        btnUpdate.setOnClickListener(this::validateForm);
        barcodeScan.setOnClickListener(this::scanBarcode);
        sendSMS.setOnClickListener(this::openSmsFromButton);
        sendCommand.setOnClickListener(this::openSmsCommands);
        refreshFields();


        String category = device.getCategory();

        // The category falls back to index 0 when it is null or not in the list, and the device
        // takes that key. As a result, a new device gets the first category.
        int categoryIndex = 0;

        if (category != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (device.getCategory().equals(categories.get(i).getKey())) {
                    categoryIndex = i;
                    break;
                }
            }
        }

        spinnerCategory.setItems(categories);
        spinnerCategory.setSelectedIndex(categoryIndex);
        spinnerCategory.setOnItemSelectedListener(this::onCategorySelected);
        device.setCategory((String) categories.get(categoryIndex).getKey());


        if (groups.isEmpty()) {
            makeViewGone(groupLayout);
        } else {
            // A group id of 0 means no group, so no match is searched. A match fills selectedGroup
            // and becomes the third spinner entry.
            if (device.getGroupId() != 0L) {
                Group group;
                for (int i = 0; i < groups.size(); i++) {
                    group = groups.get(i);
                    if (group.getId() == device.getGroupId()) {
                        selectedGroup = group;
                        break;
                    }
                }
            }
            groupOptions = new ArrayList<>();
            groupOptions.add(new Group("( Empty )"));
            groupOptions.add(new Group("( Choose Group )"));
            if (selectedGroup != null) {
                groupOptions.add(selectedGroup);
            }

            spinnerGroup.setItems(groupOptions);
            if (selectedGroup != null) {
                spinnerGroup.setSelectedIndex(2);
            }

            // The listener keeps the full group list so "( Choose Group )" can pass it to the
            // picker screen.
            spinnerGroup.setOnItemSelectedListener((spinner, i, l, o) -> onGroupSelected(groups, spinner, i, l, o));
        }

        // If models are not loaded yet, showServerPorts sets up this spinner later.
        if (EmptyChecks.isNotEmptyCollection(deviceModels)) {
            setupDeviceModelSpinner();
        }
        setOwnerFromDevice();
    }

    /**
     * Needs a model that appears in modelPortMap with non-empty attributes. Commands are listed in
     * a fixed key order, from setTimezone to extraCmd5, and absent keys are skipped.
     */
    private void sendCommands() {
        if (EmptyChecks.isNullOrBlank(device.getModel())) {
            showWarning("Device Model is Empty");
            return;
        }
        ModelWithPort data = modelPortMap.get(device.getModel());
        if (EmptyChecks.isNullOrEmptyObject(data) || EmptyChecks.isNullOrEmptyMap(data.getAttributes())) {
            showWarning("Model Commands is Empty");
            return;
        }
        List<String> queries = new ArrayList<>();

        if (data.getAttributes().containsKey("setTimezone"))
            queries.add(data.getString("setTimezone"));
        if (data.getAttributes().containsKey("apnCmd"))
            queries.add(data.getString("apnCmd"));
        if (data.getAttributes().containsKey("serverCmd"))
            queries.add(data.getString("serverCmd"));
        if (data.getAttributes().containsKey("paramCmd"))
            queries.add(data.getString("paramCmd"));
        if (data.getAttributes().containsKey("statusCmd"))
            queries.add(data.getString("statusCmd"));
        if (data.getAttributes().containsKey("geoLocCmd"))
            queries.add(data.getString("geoLocCmd"));
        if (data.getAttributes().containsKey("extraCmd1"))
            queries.add(data.getString("extraCmd1"));
        if (data.getAttributes().containsKey("extraCmd2"))
            queries.add(data.getString("extraCmd2"));
        if (data.getAttributes().containsKey("extraCmd3"))
            queries.add(data.getString("extraCmd3"));
        if (data.getAttributes().containsKey("extraCmd4"))
            queries.add(data.getString("extraCmd4"));
        if (data.getAttributes().containsKey("extraCmd5"))
            queries.add(data.getString("extraCmd5"));

        Bundle args = new Bundle();
        args.putString("data", "SMS Commands");
        // The send listener opens the messaging app with the chosen command, and the copy listener
        // puts it on the clipboard. Both require a device phone number.
        SmsCommandsDialog dialog = SmsCommandsDialog.newInstance(args);
        dialog.setOnSendListener(q -> sendSmsCommand(dialog, q));
        dialog.setOnCopyListener(q -> copyCommand(dialog, q));
        showStringList(dialog, queries);

    }


    /**
     * Shows stored values in display units: metres to kilometres and milliseconds to whole hours.
     * For example, 123456 m shows as 123.456 and 9,000,000 ms shows as 2, since toHours rounds
     * down.
     */
    private void showAccumulators(Position cachedPosition) {
        final View dialogView = getLayoutInflater().inflate(R.layout.milli_dialog_device_accumulators, null);
        DialogViewDeviceAccumulatorsHolder holder = new DialogViewDeviceAccumulatorsHolder(dialogView);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setView(dialogView);
        setObjectTextView(holder.getTxtDistance(), "Odometer Reading ( Km )");
        setObjectText(holder.getTxtDeviceDistance(), cachedPosition.getDouble("totalDistance") / 1000.0d);
        setObjectTextView(holder.getTxtHours(), "Engine Hours ( h )");
        setObjectText(holder.getTxtDeviceHours(), TimeUnit.MILLISECONDS.toHours(cachedPosition.getLong("hours")));
        setObjectTextView(holder.getDialogHeader(), "Device Accumulators");
        holder.getBtnUpdate().setOnClickListener(view -> saveAccumulators(holder, alertDialog, view));

        alertDialog.show();
    }

    /**
     * The picker starts from the pre-expiry, or from now plus one year. The device's main
     * expiration time is also formatted as dd/MM/yyyy for the picker. The button asks for
     * confirmation before savePreExpiry reads the chosen date.
     */
    private void showUpdatePreExpiryDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.milli_dialog_update_validity, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        TextView textExpirationTime = dialogView.findViewById(R.id.textExpirationTime);

        textExpirationTime.setText(getString(R.string.milli_update_pre_expiry));
        Button updateValidity = dialogView.findViewById(R.id.updateValidity);
        updateValidity.setText(getString(R.string.milli_update_pre_expiry));
        DatePickerEditText txtExpirationTime = dialogView.findViewById(R.id.txtExpirationTime);
        setupExpirationPicker(device, txtExpirationTime, true);
        if (device.getExpirationTime() != null) {
            txtExpirationTime.j(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(device.getExpirationTime().toDate()));
        }
        updateValidity.setOnClickListener(view -> confirmPreExpiry(txtExpirationTime, alertDialog, view));

        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Uses the same layout as the pre-expiry dialog with third-party labels. Confirming stores the
     * chosen date as the third-party API expiry.
     */
    private void showUpdateThirdPartyDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.milli_dialog_update_validity, null);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        TextView textExpirationTime = dialogView.findViewById(R.id.textExpirationTime);

        textExpirationTime.setText(getString(R.string.milli_update_third_party_api_expiry));
        Button updateValidity = dialogView.findViewById(R.id.updateValidity);
        updateValidity.setText(getString(R.string.milli_update_third_party_api_expiry));
        DatePickerEditText txtExpirationTime = dialogView.findViewById(R.id.txtExpirationTime);
        setupThirdPartyPicker(device, txtExpirationTime);
        updateValidity.setOnClickListener(view -> confirmThirdPartyExpiry(txtExpirationTime, alertDialog, view));

        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * The scan result comes back to onActivityResult and is handled in its last branch, which
     * fills the IMEI field.
     */
    private void launchBarcodeScanner() {
        h8.a_2 scanner = new h8.a_2(this);
        scanner.m("Scan a barcode/qr code");
        scanner.l(false);
        scanner.k(0);
        scanner.j(true);
        scanner.f();
    }

    /**
     * Null means there is no pending flow, as when calendars load for no attach action. Each case
     * clears the permission and loads the full list in attach mode. The pending use case is
     * cleared afterwards so a later calendar load does not start the flow again.
     */
    private void attachCalendarUseCase(CALENDAR_USE_CASE calendarUseCase) {
        if (calendarUseCase == null) {
            return;
        }
        switch (calendarUseCase) {
            case NOTIFICATION:
                permissionPresenter.clearPermission();
                notificationPresenter.setUser(currentUser);
                notificationPresenter.setAttachMode(true);
                notificationPresenter.setLoadAll(true);
                notificationPresenter.load();
                break;
            case GEO_FENCE:
                permissionPresenter.clearPermission();
                geofencePresenter.setUser(currentUser);
                // Inactive geofences are included in the attach list. setGeofencesOnly(true) is
                // reversed in showGeofences before the device-scoped load.
                geofencePresenter.setShowInactive(true);
                geofencePresenter.setGeofencesOnly(true);
                geofencePresenter.loadGeofences();
                break;
            default:
                break;
        }
        pendingCalendarUseCase = null;
    }

    /**
     * Needs a saved device. The draft passes the device id and contact to the user screen.
     */
    private void createUserFlow() {
        if (device.getId() == 0L) {
            showWarning("Can't attach User without creating Device");
        } else {
            UserDraft userDraft = new UserDraft();
            userDraft.setDeviceId(device.getId());
            userDraft.setContact(device.getContact());
            startActivityWithObject(jsonSerializer, null, userDraft, MILLI_UserActivity.class, true);
        }
    }

    /**
     * On confirmation, removePreExpiry clears the pre-expiry and saves the device.
     */
    private void confirmRemovePreExpiry() {
        showCancelDialog("Are you sure?",
                "This action will remove Pre Expiry of the device.",
                "Remove",
                d -> removePreExpiry(d));
    }
}
