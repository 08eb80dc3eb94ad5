/*
 * Shows the device list of one user, the owner, who is the user in the "data" extra or else the
 * signed-in user. onStart hands the owner to DeviceSearchPresenter and loads the devices, and
 * every list callback goes to showDeviceRows, which sorts them and builds a fresh adapter held in
 * deviceAdapter. The search view filters that adapter, which also receives this activity as its
 * ModelActionListener for opening a device or its users. A confirmed long press builds a
 * Permission for PermissionPresenter, and once the revocation is reported the matching row is
 * removed in place without reloading the list.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.midavio.android.gpstracker.adapters.DeviceQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import java.util.Collections;
import java.util.List;

import app.di.AppComponent;
import app.di.DeviceCollectionComponent;
import app.presenter.AttributePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.PermissionPresenter;
import listener.ModelActionListener;
import view.DeviceView;
import view.PermissionView;

/**
 * All devices of a user (GET devices): the user passed as "data" (User JSON, from the user lists)
 * or the logged-in user (dashboard menu). The search bar filters the list; a row opens the device
 * or its users. For another user's list a long press unlinks the device from that user (DELETE
 * permissions).
 */
public class MILLI_DeviceCollectionActivity extends UtilActivity implements DeviceView, PermissionView, ModelActionListener<Device> {
    public AppStates appStates;
    /** The injector's names are crossed: each field holds the presenter of its declared type. */
    public AttributePresenter permissionPresenter;
    public CommandListPresenter attributePresenter;
    public DeviceSearchPresenter devicePresenter;
    /**
     * Gson used to read the "data" extra and to pass a device on to the next screen.
     */
    public com.google.gson.Gson session;
    public PermissionPresenter commandPresenter;
    /**
     * The signed-in user, filled by injection and compared with owner to decide whether a long
     * press may unlink.
     */
    public User currentUser;

    Toolbar toolbar;
    RecyclerView recyclerView;
    MaterialSearchView searchView;
    /**
     * Null until the first device list arrives, then replaced with each new list; search and
     * revoke callbacks work on whichever adapter is current.
     */
    DeviceQuickAdapter deviceAdapter;

    /** The user whose devices are listed. */
    private User owner;

    private void unlinkDevice(Device device) {
        // Describes the link to delete: owner on the user side, the device on the property side.
        Permission permission = new Permission();
        permission.setOwnerClass(User.class);
        permission.setOwnerId(owner.getId());
        permission.setPropertyClass(Device.class);
        permission.setPropertyId(device.getId());
        // Only starts the removal; the result comes back through showPermissionRevoked.
        commandPresenter.selectForRemoval(permission);
    }

    private boolean onDeviceLongClicked(BaseQuickAdapter adapter, View view, int position) {
        // Unlinking is offered only on another user's list; on one's own list the press does
        // nothing.
        if (owner.getId() != currentUser.getId()) {
            Device device = deviceAdapter.getItem(position);
            showCancelDialog("Unlink Device", "Remove " + device.getName() + " from " + owner.getName() + "?", "Remove",
                    dialog -> {
                        dialog.dismiss();
                        unlinkDevice(device);
                    });
        }
        // True in both branches, so the long press is reported as handled either way.
        return true;
    }

    private void showDeviceRows(List<Device> devices) {
        // Sorts the presenter's list in place with BaseModel's compareTo before it is shown.
        Collections.sort(devices, BaseModel::compareTo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passing this activity as the ModelActionListener is how onDeviceOpened and onDeviceUsers
        // are reached from the rows.
        deviceAdapter = new DeviceQuickAdapter(currentUser, devices, this);
        deviceAdapter.openLoadAnimation();
        recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> onDeviceOpened(deviceAdapter.getItem(position)));
        deviceAdapter.setOnItemLongClickListener(this::onDeviceLongClicked);
    }

    private void initSearchView() {
        searchView.setHint("Search devices");
        // Both callbacks, a and b, filter the current adapter the same way; the null check covers
        // text typed before the first list arrives.
        searchView.setOnQueryTextListener(new MaterialSearchView.h_2() {
            @Override
            public boolean a(String query) {
                if (deviceAdapter != null) {
                    deviceAdapter.filter(query);
                }
                return true;
            }

            @Override
            public boolean b(String newText) {
                if (deviceAdapter != null) {
                    deviceAdapter.filter(newText);
                }
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection_with_search);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        searchView = findViewById(R.id.searchView);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceCollectionComponent.builder()
                .appComponent(appComponent)
                .build()
                .injectDeviceCollection(this);
        // Injection must come first, because it is what fills currentUser.
        saveUser(appComponent, currentUser);

        owner = getExtraObject(session, User.class);
        // No "data" extra means the signed-in user's own devices are listed.
        if (owner == null) {
            owner = currentUser;
        }
        setupToolbar(toolbar, "All Devices", owner.getName(), Boolean.TRUE);
        initSearchView();
        devicePresenter.setView(this);
        commandPresenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter needs the owner before loadDevices, and the list is fetched again on every
        // start.
        devicePresenter.setUser(owner);
        devicePresenter.loadDevices();
    }

    @Override
    protected void onStop() {
        super.onStop();
        devicePresenter.unsubscribe();
        commandPresenter.unsubscribe();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDeviceOpened(Device device) {
        // The device travels as JSON in the extra, through the same Gson that read owner.
        startActivityWithObject(session, device, null, MILLI_DeviceActivity.class, false);
    }

    @Override
    public void onDeviceUsers(Device device) {
        startActivityWithObject(session, device, null, MILLI_UserCollectionActivity.class, false);
    }

    /** DeviceSearchPresenter hands the devices of a user here. */
    @Override
    public void showOfflineDevices(List<Device> devices) {
        // Every DeviceView list callback ends in the same display, whichever presenter method
        // produced it.
        showDeviceRows(devices);
    }

    @Override
    public void showDevices(List<Device> devices) {
        showDeviceRows(devices);
    }

    @Override
    public void showDeviceList(List<Device> devices) {
        showDeviceRows(devices);
    }

    @Override
    public void showActiveDevices(List<Device> devices) {
        showDeviceRows(devices);
    }

    @Override
    public void showDeviceUpdates(List<Device> devices) {
        showDeviceRows(devices);
    }

    /**
     * Positions are not shown on this screen, so this callback is ignored.
     */
    @Override
    public void showDeviceCumPositions(List<DeviceCumPosition> deviceCumPositions) {
    }

    /** PermissionPresenter reports a removal here: the unlinked device leaves the list. */
    @Override
    public void showPermissionRevoked(Permission permission) {
        // Matches by device id against the adapter's current data and removes the first match; the
        // loop stops right after removing, so shifted indexes are never read, and no match leaves
        // the list unchanged.
        List<Device> devices = deviceAdapter.getData();
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getId() == permission.getPropertyId()) {
                deviceAdapter.remove(i);
                break;
            }
        }
    }

    /**
     * Nothing is added here; this screen only removes links.
     */
    @Override
    public void showPermissionGranted(Permission permission) {
    }

    @Override
    public void showPermissionName(String permissionName) {
        // Shown as a toast rather than a dialog.
        showToast(permissionName);
    }

    @Override
    public void showMessage(String title, String message) {
        // OK dialog for messages, alert dialog for warnings.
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
