/*
 * On creation the screen finds its views, injects its dependencies through
 * CalendarCollectionComponent and registers itself as the presenter's view; each start then resets
 * the presenter, sets the user and asks for every calendar the user may use. The answer comes back
 * through showCalendars, which draws the list, and stopping the screen cancels the request still
 * in flight.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.adapters.CalendarQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import java.util.List;

import app.di.AppComponent;
import app.di.CalendarCollectionComponent;
import app.presenter.CalendarPresenter;
import view.CalendarView;

/**
 * Lists the calendars the logged-in user may use (GET calendars). Read only: the add button of
 * the shared collection layout is hidden.
 */
public class CalendarCollectionActivity extends UtilActivity implements CalendarView {
    /**
     * Read only after the component's inject call in onCreate.
     */
    public AppStates appStates;
    public CalendarPresenter calendarPresenter;
    public com.google.gson.Gson jsonMapper;
    public User user;

    Toolbar toolbar;
    RecyclerView recyclerView;
    CalendarQuickAdapter calendarAdapter;

    /**
     * Each result builds a new layout manager and adapter, so it replaces the whole list.
     */
    private void showCalendarList(List<Calendar> calendars) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        calendarAdapter = new CalendarQuickAdapter(calendars);
        calendarAdapter.openLoadAnimation();
        recyclerView.setAdapter(calendarAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_collection);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recyclerView);
        FloatingActionButton buttonAdd = findViewById(R.id.buttonAdd);
        makeViewGone(buttonAdd);
        setupToolbar(toolbar, "All Calendars", null, Boolean.TRUE);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        CalendarCollectionComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
        saveUser(appComponent, user);
        // Must come before the load in onStart, because CalendarPresenter.fetch calls
        // view.showProgress as soon as it starts.
        calendarPresenter.setView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // reset clears the user, so setUser has to follow it; in the other order the request would
        // go out with calendar id 0.
        calendarPresenter.reset();
        calendarPresenter.setUser(user);
        calendarPresenter.loadCalendars();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes only the latest request; the next onStart loads again.
        calendarPresenter.cancelRequest();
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
    public void showCalendars(List<Calendar> calendarList) {
        showCalendarList(calendarList);
    }

    @Override
    public void showCalendarEvents(List<Calendar> calendarList) {
        // Only loadUserCalendars answers here, and this screen does not call it; it shares the
        // same list drawing.
        showCalendarList(calendarList);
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
