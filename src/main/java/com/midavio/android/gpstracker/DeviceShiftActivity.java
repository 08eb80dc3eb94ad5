/*
 * ButterKnife binds the views of the shared collection layout, the component injects the presenter
 * and user, and each start resets the presenter, sets the user and ascending order, and loads the
 * shifts. Whichever of the four ShiftView callbacks answers, its shifts become text rows shown
 * through a StringQuickAdapter; stopping the screen cancels the pending request.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.DeviceShift;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.di.DeviceShiftComponent;
import app.presenter.DeviceShiftPresenter;
import view.ShiftView;

/**
 * Lists the shifts of the logged-in user's devices (GET deviceShifts/allTransactions), one row per
 * shift with its device and start and end times. The server offers no way to add a shift, so the
 * add button stays hidden.
 */
public class DeviceShiftActivity extends UtilActivity implements ShiftView {
    Toolbar toolbar;
    RecyclerView recyclerView;
    FloatingActionButton buttonAdd;

    /**
     * Read only after the component's inject call in onCreate.
     */
    public AppStates appStates;
    public DeviceShiftPresenter shiftPresenter;
    public com.google.gson.Gson jsonMapper;
    public User user;

    /**
     * Falls back to the id when the shift has no name and leaves out any time that is null: a
     * nameless shift with id 7 on device 3 that has only a start becomes "Shift 7", "Device ID: 3"
     * and "Start: " plus the time formatted for the user, on three lines.
     */
    private String describe(DeviceShift shift) {
        StringBuilder row = new StringBuilder();
        row.append(shift.getName() != null ? shift.getName() : "Shift " + shift.getId());
        row.append("\nDevice ID: ").append(shift.getDeviceId());
        if (shift.getStartTime() != null) {
            row.append("\nStart: ").append(FormatUtils.formatTime(user, shift.getStartTime()));
        }
        if (shift.getEndTime() != null) {
            row.append("\nEnd: ").append(FormatUtils.formatTime(user, shift.getEndTime()));
        }
        return row.toString();
    }

    /**
     * A null list gives an empty adapter, which clears the screen; each result builds a new
     * adapter, so it replaces the whole list.
     */
    private void showShiftRows(List<DeviceShift> shifts) {
        List<String> rows = new ArrayList<>();
        if (shifts != null) {
            for (DeviceShift shift : shifts) {
                rows.add(describe(shift));
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StringQuickAdapter adapter = new StringQuickAdapter(rows);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        ButterKnife.bind(this);
        makeViewGone(buttonAdd);
        setupToolbar(toolbar, "Device Shifts", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceShiftComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, user);
        // Registers this screen once per creation, ahead of the load that onStart starts.
        shiftPresenter.setView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start sets the user and order again after reset, so returning to the screen reloads
        // with the same settings.
        shiftPresenter.reset();
        shiftPresenter.setUser(user);
        shiftPresenter.setAscending(true);
        shiftPresenter.loadShifts();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The request is dropped on stop and sent again by the next onStart.
        shiftPresenter.cancelRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All four results are drawn the same way, whichever presenter call produced them.
     */
    @Override
    public void showShifts(List<DeviceShift> shifts) {
        showShiftRows(shifts);
    }

    @Override
    public void showShiftList(List<DeviceShift> shifts) {
        showShiftRows(shifts);
    }

    @Override
    public void showShiftUpdates(List<DeviceShift> shifts) {
        showShiftRows(shifts);
    }

    @Override
    public void showShiftConflicts(List<DeviceShift> shifts) {
        showShiftRows(shifts);
    }

    @Override
    public void showMessage(String title, String message) {
        // Messages use the OK dialog and warnings the alert dialog.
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
