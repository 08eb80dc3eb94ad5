/*
 * Builds one list for a single device from three sources and rebuilds it from scratch whenever any
 * of them changes: the device from the extra, the last position reported through showPosition, and
 * the commands delivered to the CommandView callbacks. positionRows and commands hold the latest
 * state between callbacks, and showRows turns them into rows each time, so the callbacks can
 * arrive in any order. Presenters are attached in onCreate, started in onStart and stopped in
 * onStop, so the data is fetched again each time the screen returns. Tapping a command row opens a
 * confirmation dialog before SendCommandPresenter sends the command.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.di.DeviceCheckApiComponent;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.SendCommandPresenter;
import view.BaseMarkerView;
import view.CommandView;
import view.PositionView;

/**
 * Administrator diagnostics for the device passed as "data" (Device JSON, long press in the device
 * search): its details, its last position (GET devices/{id}/deviceLastPosition) and the commands it
 * accepts (GET commands/send); tapping a command sends it (POST commands/send).
 */
public class MILLI_DeviceCheckAPIActivity extends UtilActivity implements PositionView, CommandView, BaseMarkerView {
    /**
     * Filled by the DeviceCheckApiComponent inject call in onCreate, like the other public fields
     * here; none of them is read before that call.
     */
    public AppStates appStates;
    public CommandListPresenter commandListPresenter;
    public SendCommandPresenter sendCommandPresenter;
    public LiveTrackingPresenter liveTrackingPresenter;
    public DevicePresenter devicePresenter;
    /**
     * Parses the "data" extra into the Device in onCreate.
     */
    public com.google.gson.Gson jsonMapper;
    /**
     * Passed to FormatUtils for the position's time and speed, and to the tracking presenter.
     */
    public User user;

    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Set once in onCreate from the extra; every row, dialog and request here refers to it.
     */
    private Device device;
    /**
     * Holds zero or one row: empty until the first showPosition call, then the latest position or
     * a "none" line.
     */
    private final List<String> positionRows = new ArrayList<>();
    /**
     * Latest list from any CommandView callback; row order follows list order, so a tapped row
     * maps back by index.
     */
    private final List<Command> commands = new ArrayList<>();

    /** Device lines, then position lines, then one row per command. */
    private void showRows() {
        // A fresh list on each call, so earlier rows never linger when the position or the
        // commands are replaced.
        List<String> rows = new ArrayList<>();
        rows.add(device.getName() + "\nID: " + device.getId() + "\nIMEI: " + device.getUniqueId()
                + "\nModel: " + device.getModel() + "\nSIM: " + device.getPhone() + "\nStatus: " + device.getStatus());
        rows.addAll(positionRows);
        for (Command command : commands) {
            rows.add("Send command: " + command.getDescription());
        }
        // Command rows are the tail of the list. Example: one device row, one position row and
        // three commands give 5 rows, so firstCommandRow is 2 and a tap on row 3 sends
        // commands.get(1); before a position arrives it is 1.
        int firstCommandRow = rows.size() - commands.size();
        // A new layout manager and adapter on every rebuild; the click listener below belongs to
        // this adapter, so its captured firstCommandRow matches the rows it shows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StringQuickAdapter adapter = new StringQuickAdapter(rows);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Taps on the device and position rows do nothing.
            if (position >= firstCommandRow) {
                confirmSend(commands.get(position - firstCommandRow));
            }
        });
    }

    /**
     * Nothing is sent unless the user confirms.
     */
    private void confirmSend(Command command) {
        showCancelDialog("Send Command", "Send " + command.getDescription() + " to " + device.getName() + "?", "Send",
                dialog -> {
                    dialog.dismiss();
                    // The device id is set on the command just before it goes to the presenter,
                    // and setCommand must come first because sendCommand takes no argument.
                    command.setDeviceId(device.getId());
                    sendCommandPresenter.setCommand(command);
                    sendCommandPresenter.sendCommand();
                });
    }

    private void showCommandRows(List<Command> commandList) {
        // Whichever callback calls this, the new list replaces the old one; null clears the
        // command rows instead of failing.
        commands.clear();
        if (commandList != null) {
            commands.addAll(commandList);
        }
        showRows();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        FloatingActionButton buttonAdd = findViewById(R.id.buttonAdd);
        makeViewGone(buttonAdd);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceCheckApiComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Runs after injection because the injection is what fills user.
        saveUser(appComponent, user);

        // Everything below uses device, so the extra must hold a Device JSON.
        device = getExtraObject(jsonMapper, Device.class);
        setupToolbar(toolbar, "Device Check", device.getName(), Boolean.TRUE);
        // The tracking presenter gets the view, user and device here, before onStart calls
        // startTracking.
        liveTrackingPresenter.attachView(this);
        liveTrackingPresenter.setUser(user);
        liveTrackingPresenter.setDevice(device);
        commandListPresenter.attachView(this);
        sendCommandPresenter.setView(this);
        // The first paint shows only the device row; position and command rows are added as their
        // callbacks arrive.
        showRows();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start fetches again, tracking for this device and its command list; onStop undoes
        // both and also unsubscribes the send presenter.
        liveTrackingPresenter.startTracking(device, true);
        commandListPresenter.loadDeviceCommands(device);
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveTrackingPresenter.stopLiveStream();
        commandListPresenter.unsubscribe();
        sendCommandPresenter.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ------------------------------------------------------------------ PositionView

    @Override
    public void showPosition(Position position) {
        // Replaces rather than appends, so only the newest position is shown.
        positionRows.clear();
        if (position == null) {
            // A null position still yields a row, so the user sees that no position came back.
            positionRows.add("Last position: none");
        } else {
            // Time and speed go through FormatUtils with the signed-in user.
            positionRows.add("Last position: " + FormatUtils.formatServerTime(user, position)
                    + "\nLatitude: " + position.getLatitude() + "\nLongitude: " + position.getLongitude()
                    + "\nSpeed: " + FormatUtils.formatPositionSpeed(user, position, false)
                    + "\nValid: " + (position.getValid() ? "YES" : "NO")
                    + "\nAddress: " + position.getAddress());
        }
        showRows();
    }

    @Override
    public void showPositionForDevice(String uniqueId, Position position, boolean scrollToMakeVisible) {
        // Only one device is tracked here, so uniqueId and scrollToMakeVisible are ignored.
        showPosition(position);
    }

    // ------------------------------------------------------------------ CommandView

    @Override
    public void showCommands(List<Command> commandList) {
        // All four command callbacks feed the same rows; the last one to arrive wins.
        showCommandRows(commandList);
    }

    @Override
    public void showCommandHistory(List<Command> commandList) {
        showCommandRows(commandList);
    }

    @Override
    public void showSentCommands(List<Command> commandList) {
        showCommandRows(commandList);
    }

    @Override
    public void showCommandResults(List<Command> commandList) {
        showCommandRows(commandList);
    }

    // ------------------------------------------------------------------ BaseView

    @Override
    public void showMessage(String title, String message) {
        // Messages use a plain OK dialog and warnings an alert dialog; neither has a follow-up
        // action.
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
