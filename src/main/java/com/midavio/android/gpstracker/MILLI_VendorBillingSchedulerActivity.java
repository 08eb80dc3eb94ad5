/*
 * Shows a read-only list of vendor billing schedulers, with the logged-in user set on the
 * presenter. onCreate injects the presenter, the Gson mapper and the user and registers itself as
 * the presenter's view; the launching intent is never read. Each onStart resets the presenter,
 * sets the user and requests the schedulers again, and onStop cancels any request still in flight.
 * Results arrive through showBillingSchedulers, which renders each scheduler as a text row in a
 * newly built adapter.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.VendorBillingScheduler;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.di.VendorBillingSchedulerComponent;
import app.presenter.VendorBillingSchedulerPresenter;
import view.BillingSchedulerView;

/**
 * Lists the vendor billing schedulers (GET vendorBillingScheduler/getTransactions) with their
 * amount, device count and time. Opened from the dashboard menu; takes no extras.
 */
public class MILLI_VendorBillingSchedulerActivity extends UtilActivity implements BillingSchedulerView {
    /**
     * None of these public fields is assigned in this class; the component's inject call in
     * onCreate must run before they are used.
     */
    public AppStates appStates;
    public com.google.gson.Gson jsonMapper;
    public User user;
    public VendorBillingSchedulerPresenter billingPresenter;

    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Account ID, amount and device count always appear, and the time is appended only when
     * non-null, so an entry without a time gives three lines. Only the amount goes through
     * FormatUtils; the account ID and the device count are appended as their own values.
     */
    private String describe(VendorBillingScheduler item) {
        StringBuilder row = new StringBuilder();
        row.append("Account ID: ").append(item.getAccountId());
        row.append("\nAmount: ").append(FormatUtils.formatDecimal(item.getAmount()));
        row.append("\nDevices: ").append(item.getDevices());
        if (item.getTransactionTime() != null) {
            row.append("\nTime: ").append(FormatUtils.formatTime(user, item.getTransactionTime()));
        }
        return row.toString();
    }

    /**
     * A null list is treated as empty. Each call builds a new layout manager and adapter, so only
     * the latest response is shown.
     */
    private void showRows(List<VendorBillingScheduler> items) {
        List<String> rows = new ArrayList<>();
        if (items != null) {
            for (VendorBillingScheduler item : items) {
                rows.add(describe(item));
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
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        FloatingActionButton buttonAdd = findViewById(R.id.buttonAdd);
        // The shared collection layout has an add button, which this list-only screen hides.
        makeViewGone(buttonAdd);
        setupToolbar(toolbar, "Billing Schedulers", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        VendorBillingSchedulerComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, user);
        // The view is registered once, before any load in onStart can report back.
        billingPresenter.setView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen fetches the schedulers again. The
        // logged-in user is set after reset and before the load.
        billingPresenter.reset();
        billingPresenter.setUser(user);
        billingPresenter.loadSchedulers("application/json");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps a request from outliving the visible screen.
        billingPresenter.cancelRequest();
    }

    @Override
    public void showBillingSchedulers(List<VendorBillingScheduler> billingSchedulers) {
        showRows(billingSchedulers);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
