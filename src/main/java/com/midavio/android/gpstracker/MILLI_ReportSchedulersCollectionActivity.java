/*
 * Lists the report schedulers of a selected user and lets the viewer open, add or delete them.
 * onCreate builds a ReportSchedulersComponent from the application's AppComponent and injects this
 * activity; nothing in this class assigns user, the presenters or the Gson, so injection must come
 * before they are used. onStart asks schedulersPresenter for the list, and the presenter answers
 * through the ReportSchedulerView callbacks. The full-list callbacks rebuild the adapter, while
 * the created, deleted and saved callbacks edit its data. Taps open the editor activity, long
 * presses lead through a confirmation dialog to a delete on the presenter, and onStop cancels the
 * request in flight.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.ReportSchedulersQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.UserPermissions;

import app.di.AppComponent;
import app.di.ReportSchedulersComponent;

import app.di2.AppStateModule;
import app.di2.ProfileModule;
import modules.ReportSchedulersModule;

import java.util.List;
import java.util.ListIterator;

import app.presenter.CalendarPresenter;
import app.presenter.ReportSchedulersPresenter;

import view.CalendarView;
import view.ReportSchedulerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MILLI_ReportSchedulersCollectionActivity extends UtilActivity implements ReportSchedulerView, CalendarView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.buttonAdd)
    FloatingActionButton buttonAdd;

    public User user;
    User selectedUser;

    public ReportSchedulersPresenter schedulersPresenter;

    public CalendarPresenter collectionPresenter;

    public com.google.gson.Gson sessionStore;

    public AppStates appStates;

    ReportSchedulersQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        ButterKnife.bind(this);

        setupToolbar(toolbar, "All Report Schedulers", null, true);
        MILLI_GPSTrackerApplication app = (MILLI_GPSTrackerApplication) getApplication();
        AppComponent appComponent = app.getAppComponent();
        ReportSchedulersComponent.builder().appComponent(appComponent)
                .reportSchedulersModule(new ReportSchedulersModule())
                .profileModule(new ProfileModule())
                .appStateModule(new AppStateModule())
                .build().injectReportSchedulersCollectionActivity(this);

        saveUser(appComponent, user);

        attachPresenters();
        // getExtraObject takes the injected sessionStore, so this line has to stay after the
        // injection call.
        selectedUser = getExtraObject(sessionStore, User.class);
    }

    private void attachPresenters() {
        schedulersPresenter.attachView(this);
        collectionPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadSchedulers();
        // Read-only users get no add button, and no scroll listener or click handler is installed
        // for them.
        if (UserPermissions.isReadonlyUser(user)) {
            makeViewGone(buttonAdd);
        } else {
            // Shows or hides the add button depending on the scroll direction
            recyclerView.addOnScrollListener(
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            updateFabVisibility(buttonAdd, dy);
                        }
                    }
            );
            buttonAdd.setOnClickListener(this::openNewScheduler);
        }
    }

    private void loadSchedulers() {
        // The request carries two ids: the signed-in user's and the selected user's. This runs on
        // every onStart, so the list is requested again each time the screen becomes visible.
        schedulersPresenter.loadReportSchedulers(user.getId(), selectedUser.getId());
    }

    private void openNewScheduler(View view){
        // Passes null in the slot where openSchedulerDetail passes the tapped scheduler; the
        // selected user is passed in both cases.
        startActivityWithObject(sessionStore, selectedUser, null, MILLI_ReportSchedulersActivity.class, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        collectionPresenter.detachView();
        schedulersPresenter.cancelRequest();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    private void openSchedulerDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        startActivityWithObject(sessionStore, selectedUser, adapter.getItem(position), MILLI_ReportSchedulersActivity.class, false);
    }

    /**
     * setSchedulers must come before deleteReportScheduler, which takes no argument. The adapter
     * is not touched here; the row goes away only when the presenter calls
     * showReportSchedulerDeleted.
     */
    private void deleteScheduler(int position, SweetAlertDialog dialog) {
        schedulersPresenter.setSchedulers(adapter.getItem(position));
        schedulersPresenter.deleteReportScheduler();
        dialog.dismiss();
    }

    private boolean confirmDelete(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The long press itself deletes nothing. Only the dialog's confirm callback reaches
        // deleteScheduler, carrying the row position captured now.
        showCancelDialog("Are you sure?","Can't recover the ReportSchedulers.","Delete!", (d) -> deleteScheduler(position, d));
        return true;
    }

    /**
     * Walks the list from getData and removes the first entry whose id equals the given
     * scheduler's, then stops, so later entries with the same id stay. For ids [3, 7, 9] and id 7
     * the result is [3, 9]; for id 5 the list comes back unchanged.
     */
    private List<ReportSchedulers> removeScheduler(ReportSchedulers schedulers) {
        List<ReportSchedulers> users = adapter.getData();
        ListIterator<ReportSchedulers> iter = users.listIterator();
        while (iter.hasNext()) {
            if (iter.next().getId() == schedulers.getId()) {
                iter.remove();
                break;
            }
        }
        return users;
    }

    /**
     * Each call installs a fresh layout manager and a new adapter with its click and long-click
     * listeners. adapter is assigned only here, so the callbacks that read it rely on a list
     * having been shown first.
     */
    private void showSchedulers(List<ReportSchedulers> schedulers) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportSchedulersQuickAdapter(user, selectedUser, schedulers);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openSchedulerDetail);
        adapter.setOnItemLongClickListener(this::confirmDelete);
        
    }

    @Override
    public void showReportSchedulers(List<ReportSchedulers> reportSchedulersList) {
        showSchedulers(reportSchedulersList);
    }

    @Override
    public void showReportSchedulerCreated(ReportSchedulers reportSchedulers) {
        adapter.addData(reportSchedulers);
    }

    @Override
    public void showReportSchedulerDeleted(ReportSchedulers reportSchedulers) {
        List<ReportSchedulers> data = removeScheduler(reportSchedulers);
        adapter.setNewData(data);
    }

    @Override
    public void showReportSchedulerSaved(ReportSchedulers schedulers) {
        // The saved scheduler replaces its old entry by a removal and an append, so an edited item
        // moves to the end: ids [3, 7, 9] become [3, 9, 7] after saving 7. A scheduler not yet in
        // the list is simply appended.
        List<ReportSchedulers> data = removeScheduler(schedulers);
        data.add(schedulers);
        adapter.setNewData(data);
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        // This two-argument showProgress is not declared in this class; it differs from the
        // no-argument override above, which only shows progressDialog.
        showProgress(title, message);
    }

    @Override
    public void showCalendars(List<Calendar> calendars) {

    }

    @Override
    public void showCalendarEvents(List<Calendar> calendars) {

    }

    @Override
    public void showReportSchedulerList(List<ReportSchedulers> reportSchedulersList) {
        showSchedulers(reportSchedulersList);
    }

    @Override
    public void showReportSchedulerUpdates(List<ReportSchedulers> reportSchedulersList) {
        showSchedulers(reportSchedulersList);
    }
}
