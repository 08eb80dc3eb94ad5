/*
 * Shows a user's weekly access times as an editable table and hands the edited times back to the
 * caller. onCreate injects dependencies and reads a UserAccessTime from the launching intent as
 * JSON through the injected Gson. It then turns that object's times into table rows with
 * AccessTimeFrames.buildWeeklyGrid. Pressing update converts the rows back with
 * buildAccessTimeFrames and stores them on the same object, which is returned as JSON under
 * "result_data" with RESULT_OK. Most presenter view callbacks are left empty.
 */
package com.midavio.android.gpstracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAccessTime;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.AccessTimeFrames;
import com.midavio.android.gpstracker.views.datatable.DataTable;

import app.di.AppComponent;
import app.di.ProfileActivitiesComponent;

import app.di2.AppStateModule;
import app.di2.UserModule;

import datatable.DaySchedule;
import datatable.TableHeader;

import java.util.ArrayList;
import java.util.Set;

import javax.inject.Inject;

import app.presenter.VendorPresenter;

import view.UserAccountView;

public class MILLI_UserAccessCalendarActivity extends com.midavio.android.gpstracker.UtilActivity implements UserAccountView {
	@Inject
	public User user;
	/**
	 * Read from the intent extras in onCreate, or a new instance when none is given; onViewClicked
	 * overwrites its times and serializes it as the result.
	 */
	UserAccessTime accessTime;
	@Inject
	public VendorPresenter presenter;
	@Inject
	public com.google.gson.Gson navigator;
	@Inject
	public AppStates appStates;
	@BindView(R.id.dataTable)
	DataTable dataTable;
	@BindView(R.id.btnUpdate)
	Button btnUpdate;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	private void attachPresenter() {
		this.presenter.attachView(this);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.milli_activity_user_access_calendar);
		ButterKnife.bind(this);
		super.setupToolbar(this.toolbar, "User Access Time", null, true);
		AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
		// Injection fills user, presenter, navigator and appStates, so it must run before
		// saveUser, attachPresenter and getExtraObject read them.
		ProfileActivitiesComponent.builder()
				.appComponent(appComponent)
				.userModule(new UserModule())
				.appStateModule(new AppStateModule())
				.build()
				.injectUserAccessCalendar(this);
		this.saveUser(appComponent, this.user);
		this.attachPresenter();
		this.accessTime = this.getExtraObject(this.navigator, UserAccessTime.class);
		// Without an extra, an empty UserAccessTime is used, so the grid is built from its times
		// and onViewClicked still has an object to fill.
		if (this.accessTime == null)
			this.accessTime = new UserAccessTime();
		TableHeader tableHeader = new TableHeader.Builder().addColumn("", 2).addColumn("MON", 1).addColumn("TUE", 1).addColumn("WED", 1).
				addColumn("THU", 1).addColumn("FRI", 1).addColumn("SAT", 1).addColumn("SUN", 1).build();
		// onViewClicked reads the table rows back through buildAccessTimeFrames, so that method
		// and buildWeeklyGrid must agree on the row layout for times to survive a round trip.
		ArrayList<DaySchedule> schedules = AccessTimeFrames.buildWeeklyGrid(this.accessTime.getTimes());
		this.dataTable.setHeader(tableHeader);
		this.dataTable.setRows(schedules);
		this.dataTable.inflate(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Leaving by the up arrow sets no result, so the caller receives RESULT_CANCELED and
			// the edits are dropped.
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels any pending presenter request once the screen is no longer visible.
		this.presenter.cancelRequest();
	}

	@OnClick({R.id.btnUpdate})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.btnUpdate) {
			// Any times already on the object are replaced wholesale by the frames rebuilt from
			// the current table rows.
			this.accessTime.setTimes(AccessTimeFrames.buildAccessTimeFrames(this.dataTable.getRows()));
			Intent intent = new Intent();
			// The caller reads the edited object back from the "result_data" extra as a JSON
			// string.
			intent.putExtra("result_data", navigator.toJson(this.accessTime));
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void showMessage(String s, String message) {

	}

	@Override
	public void showWarning(String s, String s1) {
		// Warnings are shown through the inherited two-argument showProgress rather than a
		// separate dialog.
		this.showProgress(s, s1);
	}

	@Override
	public void hideProgress() {
		this.dismissProgressDialog();
	}

	@Override
	public void showProgress() {
		this.progressDialog.show();
	}

	@Override
	public void showVendorDetails(VendorPublicDetails vendorPublicDetails) {

	}

	@Override
	public void showUserIds(Set<Long> userIds) {

	}

	@Override
	public void showUserCreated(User u2) {

	}

	@Override
	public void showUserUpdated(User user) {
		// Finishes without setResult, so a caller waiting for a result gets RESULT_CANCELED on
		// this path.
		this.showToast("User updated successfully!");
		this.finish();
	}

	@Override
	public void showUserDetails(User user) {

	}

	@Override
	public void showEmptyState() {

	}

	@Override
	public void showVendorAccountUpdated(VendorAccount vendorAccount) {

	}

	@Override
	public void showUserBlocked(User user) {

	}

	@Override
	public void showUserPin(String pin) {

	}

	@Override
	public void showVendorAccount(VendorAccount vendorAccount) {

	}

	@Override
	public void showUserId(long timestamp) {

	}
}
