/*
 * Shows drivers in a list and lets the user edit a driver's name and identifier in a dialog.
 * onStart gives driverListPresenter the user and loads drivers each time the screen becomes
 * visible, and every list callback rebuilds the adapter. Saving from the dialog gives the edited
 * driver to driverSavePresenter, which creates it when the id is 0 and updates it otherwise.
 * Results come back through showDriver, which appends, or showDriverUpdate, which replaces by id.
 * onStop detaches the list view and cancels any save request.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.midavio.android.gpstracker.adapters.DriverQuickAdapter;
import com.midavio.android.gpstracker.holders.DialogMultiTextViewHolder;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.di.AppComponent;
import app.di.DriverCollectionComponent;
import app.di2.AppStateModule;
import app.di2.ListModule;
import app.di2.ServiceModule0;

import app.presenter.DriverListPresenter;
import app.presenter.DriverSavePresenter;

import view.DriverListView;
import view.DriverView;

import java.util.List;
import java.util.ListIterator;

public class MILLI_DriverCollectionActivity extends UtilActivity implements DriverListView, DriverView {
    DriverQuickAdapter driverAdapter;
    public DriverListPresenter driverListPresenter;
    public DriverSavePresenter driverSavePresenter;
    public User user;
    public com.google.gson.Gson navigator;
    public AppStates appStates;
    /**
     * Holds the views of the most recently shown dialog; saveDriver reads the edited text from it,
     * which is the dialog whose button was pressed.
     */
    DialogMultiTextViewHolder dialogHolder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Pre-fills the dialog from the driver; id 0 picks the Create title and, later, the create
     * call. Saving edits this same Driver instance in place.
     */
    private void showDriverDialog(final Driver driver) {
        View dialogView = getLayoutInflater().inflate(R.layout.milli_dialog_double_txt_submit, null);

        dialogHolder = new DialogMultiTextViewHolder(dialogView);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);

        setObjectTextView(dialogHolder.getTxtHeader(), "Driver Name");
        setObjectTextView(dialogHolder.getTxtHeader1(), "Driver Identifier");

        setObjectText(dialogHolder.getTxtName(), driver.getName());
        setObjectText(dialogHolder.getTxtName1(), driver.getUniqueId());

        if (driver.getId() == 0) {
            setObjectTextView(dialogHolder.getDialogHeader(), "Create Driver");
        } else {
            setObjectTextView(dialogHolder.getDialogHeader(), "Update Driver");
        }

        dialogHolder.getBtnUpdate().setOnClickListener(
                view -> onSaveDialogConfirmed(driver, dialog, view)
        );

        dialog.show();

    }

    private void attachPresenters() {
        driverListPresenter.attachView(this);
        driverSavePresenter.setView(this);
    }

    /**
     * Saves before dismissing, so the dialog closes whatever the outcome of the request.
     */
    private void onSaveDialogConfirmed(Driver driver, AlertDialog dialog, View view) {
        saveDriver(driver);
        dialog.dismiss();
    }

    private void onDriverItemClicked(BaseQuickAdapter adapter, View view, int position) {
        Driver driver = driverAdapter.getItem(position);
        showDriverDialog(driver);
    }

    /**
     * Every call replaces the adapter, so the drivers shown before are discarded; the four list
     * callbacks all end up here.
     */
    private void showDriverList(List<Driver> driverList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        driverAdapter = new DriverQuickAdapter(driverList);
        driverAdapter.openLoadAnimation();
        recyclerView.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener((adapter, view, position) -> onDriverItemClicked(adapter, view, position));

    }

    /**
     * Writes the trimmed text into the passed Driver itself, which is the adapter's own item, so
     * the list entry changes before any reply. Id 0 creates and any other id updates.
     */
    private void saveDriver(Driver driver) {

        driver.setName(getTrimmedText(dialogHolder.getTxtName()));
        driver.setUniqueId(getTrimmedText(dialogHolder.getTxtName1()));
        driverSavePresenter.setDriver(driver);

        if (driver.getId() == 0) {
            driverSavePresenter.createDriver();
        } else {
            driverSavePresenter.updateDriver();
        }
    }

    @Override
    public void showDriver(Driver driver) {
        // Appends to the current adapter, which exists only after a list has been shown;
        // driverAdapter is null before that.
        driverAdapter.addData(driver);
    }

    @Override
    public void showDrivers(List<Driver> driverList) {
        showDriverList(driverList);
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    /**
     * Removes the first entry with a matching id, then appends the new copy, so an updated driver
     * moves to the end of the list; if no id matches, the driver is simply added. The adapter's
     * own list is edited and then passed back to setNewData to refresh the view.
     */
    @Override
    public void showDriverUpdate(Driver driver) {
        List<Driver> drivers = driverAdapter.getData();
        ListIterator<Driver> iterator = drivers.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == driver.getId()) {
                iterator.remove();
                break;
            }
        }
        drivers.add(driver);
        driverAdapter.setNewData(drivers);
    }

    @Override
    public void showAvailableDrivers(List<Driver> driverList) {
        showDriverList(driverList);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection_with_search);
        ButterKnife.bind(this);

        // Create toolbar and bind it with activity
        setupToolbar(toolbar, "All Drivers", null, Boolean.TRUE);

        // Create driver list component and inject dependencies into the activity
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DriverCollectionComponent.builder()
                .appComponent(appComponent)
                .serviceModule0(new ServiceModule0())
                .listModule(new ListModule())
                .appStateModule(new AppStateModule())
                .build()
                .inject(this);

        saveUser(appComponent, user);
        attachPresenters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.milli_refresh_menu, menu);
        return super.onCreateOptionsMenu(menu);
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

    /**
     * Runs on every return to the screen, so the list is reloaded and the adapter rebuilt each
     * time it becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        driverListPresenter.setUser(user);
        driverListPresenter.loadDrivers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tell presenter to stop communicate
        driverListPresenter.detachView();
        driverSavePresenter.cancelRequest();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showBusyDrivers(List<Driver> driverList) {
        showDriverList(driverList);
    }

    @Override
    public void showDriverHistory(List<Driver> driverList) {
        showDriverList(driverList);
    }
}
