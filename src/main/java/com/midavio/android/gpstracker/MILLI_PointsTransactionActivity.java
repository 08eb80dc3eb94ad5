package com.midavio.android.gpstracker;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.midavio.android.gpstracker.adapters.PointsTransactionQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.PointsTransaction;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import java.util.List;

import app.di.AppComponent;
import app.di.PointsTransactionComponent;
import app.presenter.PointsReportPresenter;
import view.PointsView;

/**
 * Points transactions of one user (GET pointsTransactions/getTransactions): the user passed as
 * "data" (User JSON, from the user screen) or the logged-in user (dashboard menu). "View" lists
 * them, "E-mail" asks the server to mail them as a spreadsheet (204 = sent) and "Download" fetches
 * the spreadsheet into the download folder.
 */
public class MILLI_PointsTransactionActivity extends DownloadActivity implements PointsView {
    private static final String JSON = "application/json";
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    Toolbar toolbar;
    RecyclerView recyclerView;

    public AppStates appStates;
    public com.google.gson.Gson jsonMapper;
    public PointsReportPresenter pointsReportPresenter;
    public User user;

    /** The user whose transactions are listed. */
    private User pointsUser;
    /** Set when a download waits for the storage permission. */
    private String pendingDownloadUrl;

    private void loadTransactions(String format, boolean mail) {
        pointsReportPresenter.reset();
        pointsReportPresenter.setUser(pointsUser);
        pointsReportPresenter.setEmailReport(mail);
        pointsReportPresenter.loadReport(format);
    }

    private void showTransactions(List<PointsTransaction> transactions) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PointsTransactionQuickAdapter adapter = new PointsTransactionQuickAdapter(this, transactions, user,
                R.layout.milli_list_item_points_transaction);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    private void downloadTransactions() {
        pendingDownloadUrl = Uri.parse(AppConstants.SERVER_URL + "pointsTransactions/getTransactions").buildUpon()
                .appendQueryParameter("userId", String.valueOf(pointsUser.getId()))
                .build().toString();
        if (!permissionGranted) {
            checkPermissions();
        }
        startPendingDownload();
    }

    private void startPendingDownload() {
        if (permissionGranted && pendingDownloadUrl != null) {
            startDownload(pendingDownloadUrl, buildFileName("points", "xlsx"), XLSX, user);
            pendingDownloadUrl = null;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view:
                loadTransactions(JSON, false);
                break;
            case R.id.email:
                loadTransactions(XLSX, true);
                break;
            case R.id.download:
                downloadTransactions();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_points_transaction);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Points Transactions", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        PointsTransactionComponent.builder()
                .appComponent(appComponent)
                .build()
                .injectPointsTransaction(this);
        saveUser(appComponent, user);

        pointsUser = getExtraObject(jsonMapper, User.class);
        if (pointsUser == null) {
            pointsUser = user;
        }
        setActionBarSubtitle(pointsUser.getName());
        pointsReportPresenter.setView(this);
        loadTransactions(JSON, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (recyclerView.getAdapter() == null) {
            loadTransactions(JSON, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pointsReportPresenter.unsubscribe();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startPendingDownload();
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
    public void showPointsTransactions(List<PointsTransaction> transactions) {
        showTransactions(transactions);
    }

    @Override
    public void showPointsHistory(List<PointsTransaction> transactions) {
        showTransactions(transactions);
    }

    @Override
    public void showPointsSummary(List<PointsTransaction> summary) {
        showTransactions(summary);
    }

    @Override
    public void showPointsBalance(List<PointsTransaction> balance) {
        showTransactions(balance);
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
