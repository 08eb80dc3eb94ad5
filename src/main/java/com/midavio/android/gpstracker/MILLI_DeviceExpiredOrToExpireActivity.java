/*
 * Shows a read-only list built entirely in onCreate: the device ids in the "data" extra select
 * entries from the dashboard's in-memory MILLI_DashboardActivity.deviceCumPositions, which are
 * then sorted and shown. No request is made and nothing reloads in onStart, so the rows reflect
 * the dashboard's data as it stood when this screen opened. A tap passes the row's device as JSON
 * to MILLI_DeviceShowActivity.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.DeviceCumPositionQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DeviceCumPositionExpiryComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.di.AppComponent;
import app.di.DeviceExpiredComponent;

/**
 * Lists the devices of the dashboard's expiry alert: "data" is the JSON list of the ids of the
 * devices expired in the last ten days or expiring in the next ten. The rows are the dashboard's
 * own device states (MILLI_DashboardActivity.deviceCumPositions), latest expiry first; a tap
 * opens the device.
 */
public class MILLI_DeviceExpiredOrToExpireActivity extends UtilActivity {
    public AppStates appStates;
    /**
     * Gson used both to parse the id list and to pass a device on.
     */
    public com.google.gson.Gson session;
    public User currentUser;

    Toolbar toolbar;
    RecyclerView recyclerView;

    private void onDeviceClicked(List<DeviceCumPosition> positions, BaseQuickAdapter adapter, View view, int position) {
        // Reads from the same list the adapter shows, so the index matches the tapped row.
        startActivityWithObject(session, positions.get(position).getDevice(), null, MILLI_DeviceShowActivity.class, false);
    }

    private void showDevices(List<DeviceCumPosition> positions) {
        // Sorting in place before the adapter is built keeps the shown rows and the click lookup
        // in the same order.
        Collections.sort(positions, new DeviceCumPositionExpiryComparator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DeviceCumPositionQuickAdapter adapter = new DeviceCumPositionQuickAdapter(this, currentUser, positions);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onDeviceClicked(positions, baseAdapter, view, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        FloatingActionButton buttonAdd = findViewById(R.id.buttonAdd);
        makeViewGone(buttonAdd);
        setupToolbar(toolbar, "Expired / Expiring Devices", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceExpiredComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        // After injection, which fills currentUser.
        saveUser(appComponent, currentUser);

        // A null result leaves the list empty.
        List<Long> deviceIds = getObjectList(session, Long.class, getDataExtra());
        List<DeviceCumPosition> positions = new ArrayList<>();
        if (deviceIds != null) {
            // Keeps dashboard entries whose device id was requested; each entry is added at most
            // once even if an id repeats, and ids missing from the dashboard yield no row.
            // Example: ids [4, 9] against devices 2, 4 and 9 give two rows.
            for (DeviceCumPosition position : MILLI_DashboardActivity.deviceCumPositions) {
                // Entries without a device are skipped, since they have no id to match.
                if (position.getDevice() != null && deviceIds.contains(position.getDevice().getId())) {
                    positions.add(position);
                }
            }
        }
        showDevices(positions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
