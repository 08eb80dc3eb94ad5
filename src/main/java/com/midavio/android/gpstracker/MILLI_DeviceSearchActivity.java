/*
 * Runs a device search screen: typed queries go through an RxJava stream that drops the first
 * emission, samples and debounces input, and ignores queries under four characters. Each remaining
 * query asks the presenter for the first ten matches, which are sorted and shown in a new adapter.
 * A tap either returns the chosen device's position to the calling activity or opens the device
 * menu, and both paths go through sendSelection and showDeviceCumPositions. DeviceEvent messages
 * from the EventBus remove edited or deleted devices from the shown list, and an edited device is
 * put back at the top.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.midavio.android.gpstracker.adapters.DeviceQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.DeviceEvent;
import com.midavio.android.gpstracker.mvp.model.DeviceForGeofenceCreation;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.SearchViewUtils;

import app.injectors.DeviceMenuHelper;
import app.di.AppComponent;
import app.di.DeviceSearchComponent;
import listener.ModelActionListener;
import app.di2.AddressConverterModule;
import app.di2.AppStateModule;
import app.presenter.DeviceSearchPresenter;
import org.greenrobot.eventbus.EventBus;
import view.DeviceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Acts both as the presenter's DeviceView and as the ModelActionListener handed to the adapter,
 * which calls onDeviceOpened and onDeviceUsers.
 */
public class MILLI_DeviceSearchActivity extends DeviceMenuHelper implements DeviceView, ModelActionListener<Device> {

	private static final String TAG = MILLI_DeviceSearchActivity.class.getName();
	/**
	 * Used only after inject() has run in onCreate; attachView, sendSelection, searchDevices and
	 * onStop all call it.
	 */
	public DeviceSearchPresenter presenter;

	@BindView(R.id.searchView)
	MaterialSearchView searchView;
	@BindView(R.id.searchRecyclerView)
	RecyclerView searchRecyclerView;
	/**
	 * Set once in onCreate and read by the click handlers, the adapter choice and
	 * showDeviceCumPositions to pick between returning a result and opening other screens.
	 */
	boolean forResult = false;
	/**
	 * Stays null until the first list is shown, which is why onMessageEvent and filterQuery check
	 * it before touching its data.
	 */
	DeviceQuickAdapter adapter;
	public User user;
	public AppStates appStates;
	/**
	 * A Gson instance used to serialize a device or a result object into intent extras.
	 */
	public com.google.gson.Gson navigator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.milli_activity_search_online);
		// Order matters here: the views must be bound before setupSearchView uses searchView, and
		// injection must come before attachView and any other use of presenter or navigator.
		ButterKnife.bind(this);
		setTitleAndSubtitle("Search Devices", null, true);
		inject();
		attachView();
		detectResultMode();
		setupSearchView();
		// Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls together.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void inject() {
		AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
		DeviceSearchComponent.builder()
				.appComponent(appComponent)
				.addressConverterModule(new AddressConverterModule())
				.appStateModule(new AppStateModule())
				.build()
				.inject(this);
		// Called after inject(this), so the user value passed here is whatever the injection left
		// in the field.
		saveUser(appComponent, user);
	}

	private void attachView() {
		presenter.setView(this);
	}

	// Started for a result: a tap returns the device's position instead of opening its menu
	private void detectResultMode() {
		if (getCallingActivity() != null)
			forResult = true;
	}

	/**
	 * Wraps the single id in a list because the presenter takes a list of ids; the loaded
	 * positions come back through showDeviceCumPositions.
	 */
	private void sendSelection(Device device) {
		List<Long> ids = new ArrayList<>();
		ids.add(device.getId());
		presenter.setDeviceIds(ids);
		presenter.loadPositions();
	}

	@Override
	public void showDevices(List<Device> devices) {
	}

	@Override
	public void showDeviceUpdates(List<Device> devices) {
	}

	/**
	 * The full list and the offline list are both shown through showDevices3, so the one that
	 * arrives later replaces the other.
	 */
	@Override
	public void showDeviceList(List<Device> devices) {
		showDevices3(devices);
	}

	@Override
	public void showOfflineDevices(List<Device> devices) {
		showDevices3(devices);
	}

	@Override
	public void showActiveDevices(List<Device> devices) {
	}

	@Override
	public void showDeviceCumPositions(List<DeviceCumPosition> items) {
		// Only the first item is read, so the list must not be empty; this matches sendSelection,
		// which asks for exactly one device.
		DeviceCumPosition item = items.get(0);
		// With no position, a result-mode caller gets RESULT_CANCELED and no data, while in normal
		// mode only the warning is shown.
		if (EmptyChecks.isNullOrEmptyObject(item.getPosition())) {
			showWarning("No Data");
			if (forResult) {
				setResult(RESULT_CANCELED);
				finish();
			}
			return;
		}

		if (forResult) {
			Position position = item.getPosition();
			DeviceForGeofenceCreation deviceForGeofenceCreation =
					new DeviceForGeofenceCreation(position.getLatitude(), position.getLongitude(), position.getDeviceId());

			Intent intent = new Intent();
			// The caller reads the Gson JSON of the latitude, longitude and device id under the
			// "result_data" key.
			intent.putExtra(
					"result_data",
					navigator.toJson(deviceForGeofenceCreation));
			setResult(RESULT_OK, intent);
			finish();
		} else {
			startActivityWithObject(navigator, item.getDevice(), null, MILLI_MapPerDeviceActivity.class, false);
		}
	}

	@Override
	public void onDeviceOpened(Device device) {
		startActivityWithObject(navigator, device, null, MILLI_DeviceActivity.class, false);
	}

	@Override
	public void onDeviceUsers(Device device) {
		startActivityWithObject(navigator, device, null, MILLI_UserCollectionActivity.class, false);
	}

	/**
	 * The position indexes into the same list object that was given to showDevices3 when its
	 * listeners were set up.
	 */
	private void onDeviceClicked(List<Device> devices, BaseQuickAdapter adapter1, View view, int position) {
		if (forResult) {
			sendSelection(devices.get(position));
		} else {
			openDeviceMenu(
					(this::sendSelection),
					navigator,
					user,
					devices.get(position));
		}
	}

	/**
	 * Returns true in every case, so the long click is consumed even when nothing opens, for
	 * example in result mode or for a user who is not an administrator.
	 */
	private boolean onDeviceLongClicked(List<Device> devices, BaseQuickAdapter adapter1, View view, int position) {

		if (!forResult) {
			if (UserPermissions.isAdministrator(user)) {
				startActivityWithObject(navigator, devices.get(position), null, MILLI_DeviceCheckAPIActivity.class, false);
			}
		}
		return true;
	}

	private void showDevices3(List<Device> devices) {
		// Sorts the caller's list in place, with each pair compared through BaseModel.compareTo.
		Collections.sort(devices, BaseModel::compareTo);
		searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// In result mode no ModelActionListener is passed, so the adapter has no handler to call
		// onDeviceOpened or onDeviceUsers.
		adapter = forResult ? new DeviceQuickAdapter(user, devices, null) :
				new DeviceQuickAdapter(user, devices, this);
		adapter.openLoadAnimation();
		searchRecyclerView.setAdapter(adapter);
		// Each call builds a new adapter and sets its listeners again, so the click handlers
		// always point at the most recently shown list.
		adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onDeviceClicked(devices, baseQuickAdapter, view, position));
		adapter.setOnItemLongClickListener((baseQuickAdapter, view, i) -> onDeviceLongClicked(devices, baseQuickAdapter, view, i));
	}

	@Override
	public void showMessage(String m, String t) {
		showLoadingDialog(m, t);
	}

	@Override
	public void showWarning(String m, String t) {
		showProgress(m, t);
	}

	@Override
	public void showProgress() {
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		dismissProgressDialog();
	}

	@Subscribe
	public void onMessageEvent(DeviceEvent event) {
		if (EmptyChecks.isNullOrEmptyObject(adapter))
			return;

		boolean removed = false;
		// Removes every entry whose id matches the event's device, so duplicates of that id are
		// removed as well.
		for (Iterator<Device> iter = adapter.getData().listIterator(); iter.hasNext(); ) {
			Device device = iter.next();
			if (device.getId() == event.getDevice().getId()) {
				removed = true;
				iter.remove();
			}
		}
		// Events for devices that are not in the list change nothing. For a matching id with EDIT,
		// the updated device goes to index 0. For any other operation, such as DELETE, the device
		// is simply gone.
		if (removed) {
			if (event.getOperation().equals(OBJECT_OPERATION.EDIT)) {
				adapter.getData().add(0, event.getDevice());
			}
			adapter.notifyDataSetChanged();
		}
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
	protected void onStop() {
		super.onStop();
		// Cancels the presenter's work when the screen stops. The search stream subscription made
		// in bindSearchStream is not touched here.
		presenter.unsubscribe();
	}

	private void closeSearch() {
		searchView.A();
		searchView.clearFocus();
	}

	private void bindSearchStream(MaterialSearchView searchView) {
		// The pipeline drops the first emitted query and keeps the last value from each 100 ms
		// window. A query passes on only after 200 ms with no newer value. It then moves to the
		// main thread, because filterQuery changes the adapter. concatMap runs one request at a
		// time, in query order, so a slow request holds back the ones after it.
		SearchViewUtils.observeSearchQuery(searchView)
				.skip(1L)
				.doOnNext(MILLI_DeviceSearchActivity::logSearch)
				.throttleLast(100L, TimeUnit.MILLISECONDS)
				.debounce(200L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.filter(this::filterQuery)
				.concatMap(this::searchDevices)
				.doOnNext(MILLI_DeviceSearchActivity::logResults)
				.subscribe(this::handleResults, MILLI_DeviceSearchActivity::logError);
	}

	/**
	 * The up button's click listener is cleared. closeSearch is posted to run 100 ms later on this
	 * thread's looper, and the query stream is bound straight away.
	 */
	private void setupSearchView() {
		searchView.setBackIcon(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_search));
		searchView.setHint(getString(R.string.milli_search_hint_device));
		findViewById(R.id.action_up_btn).setOnClickListener(null);
		new Handler().postDelayed(this::closeSearch, 100L);
		bindSearchStream(searchView);
	}

	private static void logSearch(String s) throws Exception {
		Log.v(TAG, "Searching: " + s);
	}

	// Queries shorter than 4 characters clear the list and are not sent
	private boolean filterQuery(String s) throws Exception {
		// For example, "abc" (3 characters) clears the shown list and returns false, while "abcd"
		// passes on to searchDevices without touching the list.
		boolean hideView = TextUtils.isEmpty(s) || s.length() < 4;
		if (hideView) {
			Log.v(TAG, "empty view");
			BaseQuickAdapter currentAdapter = adapter;
			if (currentAdapter != null) {
				currentAdapter.getData().clear();
				adapter.notifyDataSetChanged();
			}
		}
		return !hideView;
	}

	private ObservableSource<List<Device>> searchDevices(String s) throws Exception {
		Log.v(TAG, "requesting " + s);
		SearchQuery searchQuery = new SearchQuery();
		searchQuery.setPage(0);
		searchQuery.setSize(10);
		searchQuery.setSearch(s);
		// Only the first page of 10 matches is requested; there is no paging. A failed request is
		// printed and ends only this query, so the search goes on.
		return presenter.searchDevices(searchQuery)
				.doOnError(MILLI_DeviceSearchActivity::logError)
				.onErrorResumeNext(Observable.empty());
	}

	private static void logResults(List devices) throws Exception {
		Log.v(TAG, "Got data");
	}

	/**
	 * Results of any length replace the list. An empty result keeps the previous list on screen
	 * and only shows a message.
	 */
	private void handleResults(List list) throws Exception {
		if (!list.isEmpty()) {
			showDevices3(list);
		} else
			showInfoMessage("No result found");
	}

	/**
	 * Errors from a single request are caught inside searchDevices, so this handler sees only
	 * errors raised by the outer stream itself, and such an error ends the subscription.
	 */
	private static void logError(Throwable error) throws Exception {
		error.printStackTrace();
	}

}
