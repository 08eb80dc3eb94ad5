/*
 * Shows a read-only list of a vendor account's transactions. onCreate injects the presenter, the
 * Gson mapper and the logged-in user, takes the account user from the launching intent or falls
 * back to the logged-in user, and registers itself as the presenter's view. Each onStart resets
 * the presenter and requests the list again, and onStop cancels any request still in flight. The
 * presenter answers through showVendorTransactions, which turns each transaction into a multi-line
 * text row and hands the rows to a newly built adapter.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransaction;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.di.VendorAccountTransactionComponent;
import app.presenter.VendorAccountTransactionPresenter;
import view.VendorTransactionView;

/**
 * Lists the transactions of a vendor account (GET vendorAccountTransaction/getTransactions): the
 * account of the user passed as "data" (User JSON, from the vendor account screen), or of the
 * logged-in user when started without one (dashboard menu).
 */
public class MILLI_VendorAccountTransactionActivity extends UtilActivity implements VendorTransactionView {
    /**
     * These public fields are not assigned anywhere in this class; the component's inject call in
     * onCreate must run before any of them is read.
     */
    public AppStates appStates;
    public com.google.gson.Gson jsonMapper;
    public User user;
    public VendorAccountTransactionPresenter transactionPresenter;
    /** The user whose account is listed. */
    private User accountUser;

    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Builds one list row. Amount and both balances always appear, each on its own line, while
     * remarks and time are added only when non-null, so a transaction with neither gives three
     * lines. The time is formatted with the logged-in user, not the account user being listed.
     */
    private String describe(VendorAccountTransaction item) {
        StringBuilder row = new StringBuilder();
        row.append("Amount: ").append(FormatUtils.formatDecimal(item.getAmount()));
        row.append("\nOpening Balance: ").append(FormatUtils.formatDecimal(item.getOpeningBalance()));
        row.append("\nClosing Balance: ").append(FormatUtils.formatDecimal(item.getClosingBalance()));
        if (item.getRemarks() != null) {
            row.append("\nRemarks: ").append(item.getRemarks());
        }
        if (item.getTransactionTime() != null) {
            row.append("\nTime: ").append(FormatUtils.formatTime(user, item.getTransactionTime()));
        }
        return row.toString();
    }

    /**
     * A null list is treated as empty and leaves the view with no rows. Every call replaces both
     * the layout manager and the adapter, so the list shows only the latest response instead of
     * adding to earlier ones.
     */
    private void showRows(List<VendorAccountTransaction> items) {
        List<String> rows = new ArrayList<>();
        if (items != null) {
            for (VendorAccountTransaction item : items) {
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
        // The shared collection layout carries an add button, and it is hidden here because this
        // screen only lists.
        makeViewGone(buttonAdd);
        setupToolbar(toolbar, "Account Transactions", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        VendorAccountTransactionComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, user);
        // Without a User extra, the logged-in user's own account is listed.
        accountUser = getExtraObject(jsonMapper, User.class);
        if (accountUser == null) {
            accountUser = user;
        }
        // The view is registered once here, so every load started in onStart can report back to
        // this activity.
        transactionPresenter.setView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the list is fetched
        // again each time. The account user is set after reset and before the load.
        transactionPresenter.reset();
        transactionPresenter.setUser(accountUser);
        transactionPresenter.loadTransactions("application/json");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps a request from outliving the visible screen.
        transactionPresenter.cancelRequest();
    }

    @Override
    public void showVendorTransactions(List<VendorAccountTransaction> transactions) {
        showRows(transactions);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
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
