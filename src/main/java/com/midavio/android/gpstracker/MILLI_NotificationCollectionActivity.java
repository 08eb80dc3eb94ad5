/*
 * Manages notification rules around one reusable edit dialog. onStart loads calendars and event
 * types side by side; when calendars arrive they fill calendarsById and trigger the rule list
 * load, and each create, update or delete result reloads that list the same way. The dialog edits
 * the Notification object it is given: event type, alarm types and calendar are written to it as
 * soon as they are chosen, while the channel and audience toggles are copied only when Update is
 * pressed. saveNotification then rebuilds the notificators string and asks NotificationPresenter
 * to create the rule when its id is 0 or update it otherwise.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.NotificationQuickAdapter;
import com.midavio.android.gpstracker.holders.DialogNotificationHolder;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Typed;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.QueryParamJoiner;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.di.AppComponent;
import app.di.NotificationCollectionComponent;
import app.presenter.CalendarPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.NotificationPresenter;
import multispinner.SelectableItem;
import view.CalendarView;
import view.NotificationListView;
import view.NotificationView;

/**
 * Notification rules: lists them (GET notifications), and creates, edits (tap) or deletes (long
 * press) one through the rule dialog: event type (GET notifications/types), alarm types for alarm
 * rules, calendar (GET calendars), delivery channels and, for administrators, vendor and consumer
 * audiences.
 */
public class MILLI_NotificationCollectionActivity extends UtilActivity implements NotificationListView, NotificationView, CalendarView {
    public AppStates appStates;
    public com.google.gson.Gson jsonMapper;
    public CalendarPresenter calendarPresenter;
    public NotificationPresenter notificationPresenter;
    public NotificationListPresenter notificationListPresenter;
    public User user;

    Toolbar toolbar;
    RecyclerView recyclerView;
    /**
     * Replaced on each list load.
     */
    NotificationQuickAdapter notificationAdapter;

    /**
     * Keeps calendars in the order received; passed by reference to each adapter and read again by
     * the dialog's calendar spinner.
     */
    private final LinkedHashMap<Long, Calendar> calendarsById = new LinkedHashMap<>();
    /**
     * Event types from loadTypes; empty until showTypedNotifications runs, so a dialog opened
     * earlier offers no event choices.
     */
    private final List<Typed> types = new ArrayList<>();

    /** Row title of a rule: the label of its event key. */
    public String getEventTitle(String eventKey) {
        return getStringOrKey(eventKey);
    }

    private void loadNotifications() {
        // Every reload of the rule list goes through here: after calendars arrive and after each
        // create, update or delete.
        notificationListPresenter.reset();
        notificationListPresenter.loadNotifications();
    }

    private void showNotificationRows(List<Notification> notifications) {
        // A null list is shown as empty; the click handlers look up rows in the same list handed
        // to the adapter.
        List<Notification> rows = notifications == null ? new ArrayList<>() : notifications;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the live calendarsById map, not a snapshot of it.
        notificationAdapter = new NotificationQuickAdapter(user, rows, calendarsById);
        notificationAdapter.openLoadAnimation();
        recyclerView.setAdapter(notificationAdapter);
        notificationAdapter.setOnItemClickListener((adapter, view, position) -> showNotificationDialog(rows.get(position)));
        // Long press asks to delete and returns true to consume the event.
        notificationAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            confirmDelete(rows.get(position));
            return true;
        });
    }

    private void confirmDelete(Notification notification) {
        showCancelDialog("Delete Notification",
                "Delete " + getEventTitle(UiUtils.toEventKey(notification.getType())) + "?", "Delete",
                dialog -> {
                    dialog.dismiss();
                    // The list is refreshed only when the presenter reports the deletion through
                    // showNotificationRead.
                    notificationPresenter.deleteNotification(notification);
                });
    }

    // ------------------------------------------------------------------ rule dialog

    private void showAlarmTypes(DialogNotificationHolder holder, Notification notification) {
        // Only rules of type "alarm" show the alarm section; for any other type it is hidden and
        // not filled.
        boolean alarm = "alarm".equals(notification.getType());
        holder.getAlarmTypeSpinnerLinearLayout().setVisibility(alarm ? View.VISIBLE : View.GONE);
        if (!alarm) {
            return;
        }
        // Preselection comes from the comma-separated "alarms" attribute; a null result means
        // nothing is preselected.
        List<String> chosen = QueryParamJoiner.splitByDelimiter(notification.getString("alarms"), ",");
        // The selectable alarm types come from the bundled alarm_types resource, not from the
        // server.
        List<KeyName> alarms = getObjectList(jsonMapper, KeyName.class, readRawResource(R.raw.alarm_types));
        List<SelectableItem> items = new ArrayList<>();
        // Item ids run 1, 2, 3 in resource order; the alarm key itself is kept as the item's
        // object.
        long id = 1;
        for (KeyName alarmType : alarms) {
            String key = (String) alarmType.getKey();
            SelectableItem item = new SelectableItem(getStringOrKey(alarmType.getName()), chosen != null && chosen.contains(key));
            item.setId(id++);
            item.setObject(key);
            items.add(item);
        }
        holder.getSpinnerAlarm().setSearchEnabled(true);
        holder.getSpinnerAlarm().setClearText(getString(R.string.milli_clear));
        holder.getSpinnerAlarm().setEmptyTitle(getString(R.string.milli_no_data_found));
        holder.getSpinnerAlarm().setShowSelectAllButton(true);
        holder.getSpinnerAlarm().setHintText("Choose alarm types");
        // Rebuilt on each type change, so preselection follows the notification's current
        // attribute.
        holder.getSpinnerAlarm().setItems(items, selected -> onAlarmsSelected(notification, selected));
    }

    /** The chosen alarm keys are stored comma-joined in the "alarms" attribute. */
    private void onAlarmsSelected(Notification notification, List<SelectableItem> selected) {
        List<String> keys = new ArrayList<>();
        for (SelectableItem item : selected) {
            keys.add((String) item.getObject());
        }
        // An empty choice removes the attribute instead of storing an empty string. Example: keys
        // x and y are saved as "x,y".
        if (keys.isEmpty()) {
            notification.getAttributes().remove("alarms");
        } else {
            notification.set("alarms", QueryParamJoiner.joinWithSeparator(keys, ","));
        }
    }

    private void showNotificationDialog(Notification notification) {
        View dialogView = getLayoutInflater().inflate(R.layout.milli_dialog_notification, null);
        DialogNotificationHolder holder = new DialogNotificationHolder(dialogView);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);

        // An id of 0 marks a rule that has not been saved yet.
        holder.getDialogHeader().setText(notification.getId() == 0 ? "Create Notification" : "Update Notification");
        holder.getSpinnerHeader().setText("Event");
        holder.getAlarmTypeSpinnerHeader().setText("Alarm Types");

        List<KeyName<String>> typeItems = new ArrayList<>();
        for (Typed typed : types) {
            // Each type serves as both key and value; only the label goes through getEventTitle.
            typeItems.add(new KeyName<>(typed.getType(), typed.getType(), getEventTitle(UiUtils.toEventKey(typed.getType()))));
        }
        // Choosing a type writes it into the notification at once and shows or hides the alarm
        // section to match.
        setupSpinner(holder.getSpinner(), typeItems, notification.getType(), type -> {
            notification.setType(type.getKey());
            showAlarmTypes(holder, notification);
        });
        // Sets up the alarm section for the type the rule already has.
        showAlarmTypes(holder, notification);

        List<KeyName<Long>> calendarItems = new ArrayList<>();
        // Key 0 stands for no calendar; preselection compares ids as strings, so a rule with
        // calendar 0 opens on None.
        calendarItems.add(new KeyName<>(0L, "0", "None"));
        for (Calendar calendar : calendarsById.values()) {
            calendarItems.add(new KeyName<>(calendar.getId(), String.valueOf(calendar.getId()), calendar.getName()));
        }
        setupSpinner(holder.getSpinnerCalendar(), calendarItems, String.valueOf(notification.getCalendarId()),
                calendar -> notification.setCalendarId(calendar.getKey()));

        // Sets the channel flags from the stored notificators before they are shown.
        notification.getNotificatorsTypes();
        // The toggles only show the current values; edits stay in the widgets until Update copies
        // them back.
        holder.getNotificationAlwaysToggle().setChecked(notification.getAlways());
        holder.getNotificationWebToggle().setChecked(notification.getWeb());
        holder.getNotificationMailToggle().setChecked(notification.getMail());
        holder.getNotificationSmsToggle().setChecked(notification.getSms());
        holder.getNotificationFirebaseToggle().setChecked(notification.getFirebase());
        holder.getVendorToggle().setChecked(notification.getVendor());
        holder.getConsumerToggle().setChecked(notification.getConsumer());
        // Non-administrators do not see the audience toggles, but their current values are still
        // written back on save.
        if (!UserPermissions.isAdministrator(user)) {
            ((View) holder.getVendorToggle().getParent()).setVisibility(View.GONE);
            ((View) holder.getConsumerToggle().getParent()).setVisibility(View.GONE);
        }

        // The only save path; closing the dialog any other way still keeps any type, alarm or
        // calendar choice already written to the object.
        holder.getBtnUpdate().setOnClickListener(v -> saveNotification(holder, notification, dialog));
        dialog.show();
    }

    private void saveNotification(DialogNotificationHolder holder, Notification notification, AlertDialog dialog) {
        // Without an event type the dialog stays open and nothing is sent.
        if (EmptyChecks.isNullOrBlank(notification.getType())) {
            showError("Please choose the event type!");
            return;
        }
        notification.setAlways(holder.getNotificationAlwaysToggle().isChecked());
        notification.setWeb(holder.getNotificationWebToggle().isChecked());
        notification.setMail(holder.getNotificationMailToggle().isChecked());
        notification.setSms(holder.getNotificationSmsToggle().isChecked());
        notification.setFirebase(holder.getNotificationFirebaseToggle().isChecked());
        notification.setVendor(holder.getVendorToggle().isChecked());
        notification.setConsumer(holder.getConsumerToggle().isChecked());
        // Only web, mail, sms and firebase become notificators, in that order; always, vendor and
        // consumer stay separate flags. Example: web and sms on give "web,sms".
        List<String> notificators = new ArrayList<>();
        if (notification.getWeb()) notificators.add("web");
        if (notification.getMail()) notificators.add("mail");
        if (notification.getSms()) notificators.add("sms");
        if (notification.getFirebase()) notificators.add("firebase");
        notification.setNotificators(QueryParamJoiner.joinWithSeparator(notificators, ","));
        // A rule switched away from alarm loses its alarm list here.
        if (!"alarm".equals(notification.getType())) {
            notification.getAttributes().remove("alarms");
        }
        if (notification.getId() == 0) {
            notificationPresenter.createNotification(notification);
        } else {
            notificationPresenter.updateNotification(notification);
        }
        // Closes as soon as the request is issued; the list reload comes from the presenter's
        // result callback.
        dialog.dismiss();
    }

    // ------------------------------------------------------------------ lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        FloatingActionButton buttonAdd = findViewById(R.id.buttonAdd);
        setupToolbar(toolbar, "All Notifications", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        NotificationCollectionComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, user);

        // Read-only users get no add button; others open the dialog on a fresh Notification, which
        // saveNotification creates when its id is 0.
        if (UserPermissions.isReadonlyUser(user)) {
            makeViewGone(buttonAdd);
        } else {
            buttonAdd.setOnClickListener(v -> showNotificationDialog(new Notification()));
        }
        // Views are attached once here; loading waits for onStart.
        calendarPresenter.setView(this);
        notificationListPresenter.setView(this);
        notificationPresenter.setNotificationView(this);
    }

    /** Calendars first: the rows show calendar names, so the list loads once they are known. */
    @Override
    protected void onStart() {
        super.onStart();
        calendarPresenter.reset();
        calendarPresenter.setUser(user);
        calendarPresenter.loadCalendars();
        // Types load alongside the calendars; nothing here waits for them.
        notificationPresenter.loadTypes();
    }

    @Override
    protected void onStop() {
        super.onStop();
        calendarPresenter.cancelRequest();
        notificationListPresenter.cancelRequest();
        notificationPresenter.cancelRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ------------------------------------------------------------------ CalendarView

    @Override
    public void showCalendars(List<Calendar> calendarList) {
        // The map is rebuilt rather than merged; a repeated id keeps the last calendar, and a null
        // list leaves the map empty.
        calendarsById.clear();
        if (calendarList != null) {
            for (Calendar calendar : calendarList) {
                calendarsById.put(calendar.getId(), calendar);
            }
        }
        loadNotifications();
    }

    @Override
    public void showCalendarEvents(List<Calendar> calendarList) {
        // Handled as a calendar list, which also triggers the notification reload.
        showCalendars(calendarList);
    }

    // ------------------------------------------------------------------ NotificationListView

    @Override
    public void showNotifications(List<Notification> notifications) {
        // All four list callbacks rebuild the same rows.
        showNotificationRows(notifications);
    }

    @Override
    public void showUnreadNotifications(List<Notification> notifications) {
        showNotificationRows(notifications);
    }

    @Override
    public void showReadNotifications(List<Notification> notifications) {
        showNotificationRows(notifications);
    }

    @Override
    public void showNotificationHistory(List<Notification> notifications) {
        showNotificationRows(notifications);
    }

    // ------------------------------------------------------------------ NotificationView

    @Override
    public void showTypedNotifications(List<Typed> typeds) {
        // Replaces the type list; null leaves it empty.
        types.clear();
        if (typeds != null) {
            types.addAll(typeds);
        }
    }

    /** A rule was created. */
    @Override
    public void showNotification(Notification notification) {
        // Each result reloads the whole list instead of patching a single row.
        loadNotifications();
    }

    /** A rule was updated. */
    @Override
    public void showNotificationSent(Notification notification) {
        loadNotifications();
    }

    /** A rule was deleted. */
    @Override
    public void showNotificationRead(Notification notification) {
        loadNotifications();
    }

    // ------------------------------------------------------------------ BaseView

    @Override
    public void showMessage(String title, String message) {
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
