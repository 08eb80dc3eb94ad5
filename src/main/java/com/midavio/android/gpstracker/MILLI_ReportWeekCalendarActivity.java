/*
 * Lets the user edit a weekly grid of report access times and hands the result back to the calling
 * activity. The ReportAccessTime comes from getExtraObject with the injected Gson, and
 * AccessTimeFrames.buildWeeklyGrid turns its times into table rows. On update,
 * buildAccessTimeFrames turns the edited rows back into times, which are returned as JSON. Leaving
 * through the home button returns RESULT_CANCELED with no data.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midavio.android.gpstracker.mvp.model.ReportAccessTime;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.AccessTimeFrames;
import com.midavio.android.gpstracker.views.datatable.DataTable;

import app.di.AppComponent;
import app.di.ProfileActivitiesComponent;

import app.di2.AppStateModule;
import app.di2.UserModule;

import datatable.DaySchedule;
import datatable.TableHeader;

import java.util.ArrayList;

public class MILLI_ReportWeekCalendarActivity extends UtilActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dataTable)
    DataTable dataTable;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    public com.google.gson.Gson attributeType;

    public User user;
    ReportAccessTime reportAccessTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_week_calender);
        ButterKnife.bind(this);

        setupToolbar(toolbar, "Report Time", null, true);
        MILLI_GPSTrackerApplication app = (MILLI_GPSTrackerApplication) getApplication();
        AppComponent appComponent = app.getAppComponent();
        ProfileActivitiesComponent.builder().appComponent(appComponent)
                .userModule(new UserModule())
                .appStateModule(new AppStateModule())
                .build().injectReportWeekCalendar(this);

        saveUser(appComponent, user);

        // attributeType is filled by the injection above, so this read has to follow it.
        reportAccessTime = getExtraObject(attributeType, ReportAccessTime.class);

        // When no object is passed in, an empty ReportAccessTime is used, so both getTimes below
        // and setTimes on update have an object to work on.
        if (reportAccessTime == null) {
            reportAccessTime = new ReportAccessTime();
        }

        // Default Table Header
        TableHeader header = new TableHeader.Builder().column("", 2).column("MON", 1).column("TUE", 1)
                .column("WED", 1).column("THU", 1).column("FRI", 1)
                .column("SAT", 1).column("SUN", 1).build();
        // Table rows built from the stored access times
        ArrayList<DaySchedule> timeRows = AccessTimeFrames.buildWeeklyGrid(reportAccessTime.getTimes());
        // The header has a blank label column built with 2 as its second argument, followed by one
        // column per weekday, Monday to Sunday, built with 1. inflate is called only after both
        // header and rows are set.
        dataTable.setHeader(header);
        dataTable.setRows(timeRows);
        dataTable.inflate(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.btnUpdate})

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnUpdate) {
            // Rows are read from the table at click time, so the times passed to setTimes reflect
            // the user's edits in the grid.
            reportAccessTime.setTimes(AccessTimeFrames.buildAccessTimeFrames(dataTable.getRows()));
            Intent data = new Intent();
            // The whole ReportAccessTime, not just its times, is serialised under the key
            // result_data, and the caller must read that same key.
            data.putExtra("result_data", attributeType.toJson(reportAccessTime));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
