/*
 * Lists users either for a device passed in the launching intent or, without one, by a user type
 * picked from a chip cloud in a bottom filter sheet. Loads go through UserListPresenter, whose
 * list callbacks hand results to showUsers2, which sorts them and builds a new UserQuickAdapter
 * each time. The search view filters that adapter, and UserEvent posts on EventBus remove or
 * replace entries in it. Tapping a user opens MILLI_UserShowActivity; a long press opens a
 * WhatsApp link for the user's phone.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adroitandroid.chipcloud.ChipCloud;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.midavio.android.gpstracker.adapters.UserQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.USER_TYPE;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserEvent;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;

import app.di.AppComponent;
import app.di.UserCollectionComponent;

import app.di2.AppStateModule;
import app.di2.ProviderModuleI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.inject.Inject;

import listener.ItemActionListener;

import app.presenter.UserListPresenter;

import org.greenrobot.eventbus.EventBus;
import view.UserListView;

import org.greenrobot.eventbus.Subscribe;

public class MILLI_UserCollectionActivity extends com.midavio.android.gpstracker.UtilActivity implements UserListView, ItemActionListener<User> {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.searchView)
	MaterialSearchView searchView;
	@BindView(R.id.usersChipCloud)
	ChipCloud usersChipCloud;
	@BindView(R.id.users_filter_sheet)
	NestedScrollView users_filter_sheet;
	@Inject
	public User currentUser;
	@Inject
	public UserListPresenter presenter;
	@Inject
	public com.google.gson.Gson navigator;
	/**
	 * Null until the first list arrives; search, event handling and onRestart all check it before
	 * use.
	 */
	UserQuickAdapter userAdapter;
	/**
	 * Set from the intent extra; when non-null it takes priority in loadUsers, hides the filter
	 * menu, and builds the adapter without item selection or action listener.
	 */
	Device device;
	BottomSheetBehavior filterSheetBehavior;
	/**
	 * Stays null until a chip is tapped; loadUsers passes it as is when no device is set.
	 */
	USER_TYPE userType;
	@Inject
	public AppStates appStates;

	private void setupSearchView() {
		this.searchView.setBackIcon(androidx.core.content.ContextCompat.getDrawable(this, android.R.drawable.ic_menu_search));
		this.searchView.setHint(this.getString(R.string.milli_search_hint_user));
		View view = this.findViewById(R.id.action_up_btn);
		view.setOnClickListener(null);
		// Handler() uses the looper of the thread running onCreate, so closeSearch runs there 100
		// ms later.
		new Handler().postDelayed(this::closeSearch, 100);
		this.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
			@Override
			public boolean a(String newText) {
				// The adapter does not exist before the first load, so text typed earlier is
				// dropped rather than queued.
				if (EmptyChecks.isNotNullOrEmptyObject(userAdapter)) {
					userAdapter.filter(newText);
				}
				return true;
			}

			@Override
			public boolean b(String query) {
				if (EmptyChecks.isNotNullOrEmptyObject(userAdapter)) {
					userAdapter.filter(query);
				}
				return true;
			}
		});
	}

	private void loadUsers() {
		if (this.device == null) {
			this.presenter.loadUsersByType(this.userType);
		} else {
			this.presenter.loadUsersByDevice(this.device);
		}
	}

	private void attachPresenter() {
		this.presenter.attachView(this);
	}

	private void setupChipCloud() {
		// Chips appear in the HashSet's iteration order, not the order added. types is copied from
		// the same unchanged set, so its indexes line up with the chip indexes.
		Set<USER_TYPE> userTypes = new HashSet<>();
		userTypes.add(USER_TYPE.ALL);
		userTypes.add(USER_TYPE.DISTRIBUTOR);
		userTypes.add(USER_TYPE.MANAGER);
		userTypes.add(USER_TYPE.CUSTOMER);
		Set<String> userTypeList = new HashSet<>();
		for (USER_TYPE type : userTypes) {
			userTypeList.add(type.name());
		}
		this.usersChipCloud.addChips(userTypeList.toArray(new String[userTypeList.size()]));
		List<String> types = new ArrayList<>(userTypeList);
		this.usersChipCloud.setChipListener(new com.adroitandroid.chipcloud.ChipListener() {
			@Override
			public void a(int index) {
				// Chip labels are enum names, so valueOf maps the tapped index back. If the chip
				// at index 2 reads "MANAGER", userType becomes USER_TYPE.MANAGER before the sheet
				// hides and users reload.
				userType = USER_TYPE.valueOf(types.get(index));
				collapseFilterSheet();
				loadUsers();
			}

			@Override
			public void b(int index) {
			}
		});
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.milli_activity_collection_user_search);
		ButterKnife.bind(this);
		super.setTitleAndSubtitle("All Users", null, true);
		// Needs ButterKnife.bind first, since users_filter_sheet is a bound view.
		this.filterSheetBehavior = BottomSheetBehavior.from(this.users_filter_sheet);
		AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
		// Injection must precede saveUser and attachPresenter, which read currentUser and
		// presenter.
		UserCollectionComponent.builder()
				.appComponent(appComponent)
				.providerModuleI(new ProviderModuleI())
				.appStateModule(new AppStateModule())
				.build()
				.injectUserCollectionActivity(this);
		this.saveUser(appComponent, this.currentUser);
		this.attachPresenter();
		this.device = this.getExtraObject(this.navigator, Device.class);
		super.setActionBarTitle(this.device != null ? "Assigned Users" : "All Users");
		this.setupSearchView();
		// Only device lists and limited sub-users load at once; other users see nothing until they
		// pick a chip.
		if (this.device != null || UserPermissions.isLimitedSubUser(this.currentUser)) {
			this.collapseFilterSheet();
			this.loadUsers();
		}
		// Paired with unregister in onDestroy, so events reach this activity even while it is
		// stopped.
		EventBus.getDefault().register(this);
		this.setupChipCloud();
	}

	private void onUserClicked(List<User> users, BaseQuickAdapter adapter, View view, int position) {
		// users is the list captured when the adapter was built, so position indexes that list.
		this.startActivityWithObject(this.navigator, users.get(position), null, MILLI_UserShowActivity.class, false);
	}

	private boolean onUserLongClicked(List<User> users, BaseQuickAdapter adapter, View view, int position) {
		User user = users.get(position);
		// A blank phone shows the same toast as a failed launch.
		if (EmptyChecks.isNotBlank(user.getPhone())) {
			this.openWhatsApp(user.getPhone(), null);
		} else {
			this.showToast("Whatsapp not installed!");
		}
		return true;
	}

	private void closeSearch() {
		this.searchView.A();
		this.searchView.clearFocus();
	}

	private void openWhatsApp(String number, String text) {
		try {
			// The number is prefixed with +91, so it is expected without a country code; "12345"
			// gives phone=+9112345.
			String url = "https://api.whatsapp.com/send?phone=+91" + number;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} catch (Exception e) {
			this.showToast("Whatsapp not installed!");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = this.getMenuInflater();
		menuInflater.inflate(R.menu.milli_user_collection_menu, menu);
		MenuItem filterItem = menu.findItem(R.id.action_filter);
		// The filter is offered only on the all-users list and only to administrators or
		// distributors.
		filterItem.setVisible(this.device == null && (UserPermissions.isAdministrator(this.currentUser) || UserPermissions.isDistributor(this.currentUser)));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onMessageEvent(UserEvent event) {
		// Every entry with the event user's id is removed, and only an EDIT re-inserts the event's
		// user, so other operations leave it removed. Events for users not in the list change
		// nothing, since the adapter is notified only after a match.
		if (!EmptyChecks.isNullOrEmptyObject(this.userAdapter)) {
			boolean shouldUpdate = false;
			for (ListIterator<User> iterator = this.userAdapter.getData().listIterator(); iterator.hasNext(); ) {
				User user = iterator.next();
				if (user.getId() == event.getUser().getId()) {
					shouldUpdate = true;
					iterator.remove();
				}
			}
			if (shouldUpdate) {
				if (event.getOperation().equals(OBJECT_OPERATION.EDIT)) {
					// Inserted at index 0, the edited user stays out of sort order until the next
					// load.
					this.userAdapter.getData().add(0, event.getUser());
				}
				this.userAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_filter:
				this.toggleFilterSheet();
				return true;
			case R.id.action_refresh:
				this.loadUsers();
				return true;
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads on return only if no list has been shown yet and the same auto-load rule as
		// onCreate applies.
		if (this.userAdapter == null && (this.device != null || UserPermissions.isLimitedSubUser(this.currentUser))) {
			this.loadUsers();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels the in-flight load when hidden; onRestart reloads only while the adapter is
		// still null.
		this.presenter.cancelRequest();
	}

	public void toggleFilterSheet() {
		// Switches only between EXPANDED and HIDDEN; any other state, such as collapsed or
		// settling, is left as is.
		if (this.filterSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
			this.filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
		} else if (this.filterSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
			this.filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	public void collapseFilterSheet() {
		// Sets the sheet to STATE_HIDDEN, the same state toggleFilterSheet treats as closed.
		this.filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
	}

	@Override
	public void showMessage(String title, String message) {
		// Messages use the loading dialog, while warnings go to the two-argument showProgress.
		this.showLoadingDialog(title, message);
	}

	@Override
	public void showWarning(String title, String message) {
		this.showProgress(title, message);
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
	public void openUserDetails(User user) {
		this.startActivityWithObject(this.navigator, user, null, MILLI_UserActivity.class, false);
	}

	@Override
	public void openDeviceCollection(User user) {
		this.startActivityWithObject(this.navigator, user, null, MILLI_DeviceCollectionActivity.class, false);
	}

	/**
	 * This callback ignores its list; the disabled, active and admin callbacks display theirs.
	 */
	@Override
	public void showUsers(List<User> users) {

	}

	@Override
	public void showDisabledUsers(List<User> disabledUsers) {
		this.showUsers2(disabledUsers);
	}

	@Override
	public void showActiveUsers(List<User> activeUsers) {
		this.showUsers2(activeUsers);
	}

	@Override
	public void showAdminUsers(List<User> adminUsers) {
		// The signed-in user is left out of the list
		for (ListIterator<User> iterator = adminUsers.listIterator(); iterator.hasNext(); ) {
			User user = iterator.next();
			if (user.getId() == this.currentUser.getId()) {
				iterator.remove();
				// Stops at the first match, so only one entry with the signed-in user's id is
				// removed, and the caller's list is changed in place.
				break;
			}
		}
		this.showUsers2(adminUsers);
	}

	private void showUsers2(List<User> users) {
		// Sorts the passed list in place with BaseModel.compareTo before it is shown.
		Collections.sort(users, BaseModel::compareTo);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// With a device, items are not selectable and no action listener is passed, so this
		// activity receives no item action callbacks.
		boolean isItemSelectReqd = this.device == null;
		this.userAdapter = new UserQuickAdapter(this.currentUser, users, this.device == null ? this : null, isItemSelectReqd);
		this.userAdapter.openLoadAnimation();

		this.recyclerView.setAdapter(userAdapter);
		// Both listeners index users, the same sorted list given to the adapter.
		this.userAdapter.setOnItemClickListener((adapter, view, position) -> this.onUserClicked(users, adapter, view, position));
		this.userAdapter.setOnItemLongClickListener((adapter, view, position) -> this.onUserLongClicked(users, adapter, view, position));
	}
}
