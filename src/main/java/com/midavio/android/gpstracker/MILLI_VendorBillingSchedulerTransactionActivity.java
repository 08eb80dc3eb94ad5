/*
 * Shows a read-only list of vendor billing scheduler transactions. onCreate injects the presenter,
 * the Gson instance and the logged-in user, takes the listed user from the launching intent or
 * falls back to the logged-in one, and registers itself as the presenter's view. Each onStart
 * resets the presenter, sets that user and requests the transactions again, and onStop cancels any
 * request still in flight. Results come back through showBillingTransactions, which turns each
 * transaction into a text row inside a newly built adapter.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.StringQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.VendorBillingSchedulerTransaction;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.di.AppComponent;
import app.di.VendorBillingSchedulerComponent2;
import app.presenter.VendorBillingSchedulerTransactionPresenter;
import view.BillingTransactionView;

/**
 * Lists vendor billing scheduler transactions (GET vendorBillingSchedulerTransaction/getTransactions):
 * those of the user passed as "data" (User JSON, from the user screen), or of the logged-in user
 * when started without one (dashboard menu).
 */
public class MILLI_VendorBillingSchedulerTransactionActivity extends UtilActivity implements BillingTransactionView {
    public AppStates appStates;
    /**
     * session is the Gson instance passed to getExtraObject to read the User extra. Like the other
     * public fields, it is only set by the inject call in onCreate.
     */
    public com.google.gson.Gson session;
    public User currentUser;
    public VendorBillingSchedulerTransactionPresenter presenter;
    /** The user whose transactions are listed. */
    private User transactionUser;

    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Scheduler ID, device ID and amount always appear, and the time is added only when non-null,
     * so an entry without a time gives three lines. Times are formatted with currentUser, the
     * logged-in user, even when another user's transactions are listed.
     */
    private String describe(VendorBillingSchedulerTransaction item) {
        StringBuilder row = new StringBuilder();
        row.append("Scheduler ID: ").append(item.getVendorBillingSchedulerId());
        row.append("\nDevice ID: ").append(item.getDeviceId());
        row.append("\nAmount: ").append(FormatUtils.formatDecimal(item.getAmount()));
        if (item.getTransactionTime() != null) {
            row.append("\nTime: ").append(FormatUtils.formatTime(currentUser, item.getTransactionTime()));
        }
        return row.toString();
    }

    /**
     * A null list gives an empty view. The layout manager and adapter are rebuilt on each call, so
     * a new response replaces the rows instead of adding to them.
     */
    private void showRows(List<VendorBillingSchedulerTransaction> items) {
        List<String> rows = new ArrayList<>();
        if (items != null) {
            for (VendorBillingSchedulerTransaction item : items) {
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
        // The shared collection layout's add button is hidden because this screen only lists.
        makeViewGone(buttonAdd);
        setupToolbar(toolbar, "Billing Transactions", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        VendorBillingSchedulerComponent2.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, currentUser);
        // A missing User extra means the logged-in user's own transactions are listed.
        transactionUser = getExtraObject(session, User.class);
        if (transactionUser == null) {
            transactionUser = currentUser;
        }
        // The view is registered once, before the first load in onStart.
        presenter.setView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen fetches again. The listed user is set
        // after reset and before the load.
        presenter.reset();
        presenter.setUser(transactionUser);
        presenter.loadTransactions("application/json");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps a request from outliving the visible screen.
        presenter.cancelRequest();
    }

    @Override
    public void showBillingTransactions(List<VendorBillingSchedulerTransaction> transactions) {
        showRows(transactions);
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
