/*
 * Lets the user search for other users by typed text and either opens the chosen user or, when
 * started for a result, returns that user to the caller. Typed text flows through an Rx chain in
 * bindSearchInput to requestUsers, which asks the injected UserListPresenter for a first page
 * filtered by userTypeFilter; results arrive in handleResults or in the presenter callbacks, and
 * both paths go through displayUsers, which builds a fresh adapter. The shared state is
 * userTypeFilter, pickerMode and userAdapter. UserEvent messages posted on the EventBus by other
 * screens edit or drop entries in the adapter currently shown. onCreate needs its steps in order:
 * bind views, inject, attach the presenter, wire the search, then build the filter chips before
 * checking for picker mode.
 */
package com.midavio.android.gpstracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.midavio.android.gpstracker.adapters.UserQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.USER_TYPE;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserEvent;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.SearchViewUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import app.di.AppComponent;
import app.di.UserSearchComponent;
import app.di2.AppStateModule;
import app.di2.ProviderModuleI;

import app.presenter.UserListPresenter;

import org.greenrobot.eventbus.EventBus;
import view.UserListView;

import o9.UserPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.Subscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MILLI_UserSearchActivity extends UtilActivity implements
        UserListView,
        UserPicker<User> {

    private static final String TAG = MILLI_UserSearchActivity.class.getCanonicalName();
    @BindView(R.id.usersChipCloud)
    ChipCloud usersChipCloud;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.userFilter)
    ImageView userFilter;
    @BindView(R.id.users_filter_sheet)
    NestedScrollView users_filter_sheet;
    @Inject
    public User currentUser;
    @Inject
    public com.google.gson.Gson navigator;
    @Inject public AppStates appStates;
    @Inject public UserListPresenter userRepository;
    /**
     * Read by requestUsers each time a query is built, so a chip change or picker mode affects
     * only the next search, not the list already shown.
     */
    USER_TYPE userTypeFilter = USER_TYPE.ALL;
    /**
     * Set only by configureForPicker. It decides what selectUser does and whether showAdminUsers
     * drops the current user, and its negation is passed to each new adapter.
     */
    boolean pickerMode = false;

    /**
     * Stays null until the first displayUsers call and is then replaced on every call, so
     * onSearchTextChanged and onMessageEvent both check it before use.
     */
    UserQuickAdapter userAdapter;
    BottomSheetBehavior filterSheetBehavior;

    /**
     * The position is looked up in the list captured when the click listener was created in
     * displayUsers.
     */
    private void onItemClicked(List users, BaseQuickAdapter adapter, View view, int position) {
        selectUser((User) users.get(position));
    }

    /**
     * Runs once, from the delayed post in setupSearchView.
     */
    private void hideSearchView() {
        searchView.A();
        searchView.clearFocus();
    }

    private static void logSearch(String str) throws Exception {
        Log.v(TAG, "searching: " + str);
    }

    /**
     * Used as the Rx filter. Null, empty or text shorter than 4 characters clears any shown list
     * and returns false, so no request goes out. For example, "abc" (length 3) clears the list and
     * is dropped, while "abcd" is passed on to requestUsers.
     */
    private boolean onSearchTextChanged(String str) throws Exception {
        boolean empty = TextUtils.isEmpty(str) || str.length() < 4;
        if (empty) {
            Log.v(TAG, "empty view");
            if (userAdapter != null) {
                userAdapter.getData().clear();
                userAdapter.notifyDataSetChanged();
            }
        }
        return !empty;
    }

    /**
     * Each query asks for page 0 with a page size of 10, using the filter value in effect at the
     * moment the request is built.
     */
    private ObservableSource<List<User>> requestUsers(String search) throws Exception {
        Log.v(TAG, "requesting " + search);
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.setPage(0);
        searchQuery.setSize(10);
        searchQuery.setSearch(search);
        searchQuery.setUserSearchType(userTypeFilter);
        // A failed request is printed and ends only this query, so the search goes on.
        return userRepository.searchUsers(searchQuery)
                .doOnError(MILLI_UserSearchActivity::logError)
                .onErrorResumeNext(Observable.empty());
    }

    private static void logResults(List users) throws Exception {
        Log.v(TAG, "got data");
    }

    /**
     * An empty result only shows a message, so the adapter keeps whatever list it held before.
     */
    private void handleResults(List results) throws Exception {
        if (!results.isEmpty()) {
            displayUsers(results);
        } else {
            showInfoMessage("No result found");
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Sorts the given list in place with BaseModel.compareTo. It then installs a new layout
     * manager and adapter on every call instead of updating the old adapter.
     */
    private void displayUsers(List<User> users) {
            Collections.sort(users, BaseModel::compareTo);
            searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            userAdapter = new UserQuickAdapter(currentUser, users, this, !pickerMode);
            userAdapter.openLoadAnimation();
            searchRecyclerView.setAdapter(userAdapter);
            userAdapter.setOnItemClickListener((adapter, view, position) -> {
                onItemClicked(users, adapter, view, position);
            });
    }

    private void setupSearchView() {
        searchView.setBackIcon(
                ContextCompat.getDrawable(this, android.R.drawable.ic_menu_search)
        );
        searchView.setHint(getString(R.string.milli_search_hint_user));
        // Clears any click listener on the action_up_btn view.
        findViewById(R.id.action_up_btn).setOnClickListener(null);
        // Posted on a Handler created on the main thread, so it runs 100 ms later, after onCreate
        // has returned.
        new Handler().postDelayed(this::hideSearchView, 100);
        bindSearchInput(searchView);
    }

    /**
     * skip(1) ignores the first value the query observable emits. throttleLast keeps the last text
     * in each 100 ms window, and debounce then waits for 200 ms without new text. observeOn moves
     * the work to the main thread so the filter can safely touch the adapter. concatMap runs the
     * requests one after another in order, so a slow request holds back later ones. Because
     * requestUsers turns its own errors into an empty result, the error handler here only sees
     * failures from elsewhere in the chain.
     */
    private void bindSearchInput(MaterialSearchView searchView) {
        // Searches only once the typed query has settled and is at least 4 characters long
        SearchViewUtils.observeSearchQuery(searchView)
                .skip(1)
                .doOnNext(MILLI_UserSearchActivity::logSearch)
                .throttleLast(100, TimeUnit.MILLISECONDS)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::onSearchTextChanged)
                .concatMap(this::requestUsers)
                .doOnNext(MILLI_UserSearchActivity::logResults)
                .subscribe(this::handleResults, MILLI_UserSearchActivity::logError);
    }


    /**
     * @param user selected user
     */
    private void selectUser(User user) {
        // In picker mode the chosen user is returned as JSON through the injected Gson under
        // "result_data", and the screen closes.
        if (pickerMode) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result_data", navigator.toJson(user));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            // Outside picker mode the user is opened in MILLI_UserShowActivity.
            startActivityWithObject(navigator, user, null, MILLI_UserShowActivity.class, false);
        }
    }

    private void subscribeToUsers() {
        // Registers this activity as the presenter's view, so the UserListView callbacks below
        // receive its results.
        userRepository.attachView(this);
    }

    /**
     * Administrators and distributors get the filter button and four chips. A manager gets the
     * button hidden and no chips. Any other role gets no chips and keeps the button visibility set
     * by the layout. The chip texts and listFilters are both read from the same unchanged HashSet,
     * so they iterate in the same order and chip index i matches listFilters.get(i).
     */
    private void setupFilterChips() {
        Set<USER_TYPE> userTypeFilterEnum = new HashSet<>();
        if (UserPermissions.isAdministrator(currentUser) || UserPermissions.isDistributor(currentUser)) {
            userFilter.setVisibility(View.VISIBLE);
            userFilter.setOnClickListener(this::onFilterClicked);
            userTypeFilterEnum.add(USER_TYPE.ALL);
            userTypeFilterEnum.add(USER_TYPE.DISTRIBUTOR);
            userTypeFilterEnum.add(USER_TYPE.MANAGER);
            userTypeFilterEnum.add(USER_TYPE.CUSTOMER);
        } else if (UserPermissions.isManager(currentUser)) {
            userFilter.setVisibility(View.GONE);
        }
        Set<String> userTypeFilterString = new HashSet<>();
        for (USER_TYPE userType : userTypeFilterEnum) {
            userTypeFilterString.add(userType.name());
        }
        String[] filterListText = userTypeFilterString.toArray(
                new String[userTypeFilterString.size()]
        );
        usersChipCloud.addChips(filterListText);
        List<String> listFilters = new ArrayList<>(userTypeFilterString);
        usersChipCloud.setChipListener(new ChipListener() {
            @Override
            public void chipSelected(int i) {
                // The chip label is an enum name, so valueOf maps it back to the USER_TYPE;
                // picking a chip also hides the sheet.
                userTypeFilter = USER_TYPE.valueOf(listFilters.get(i));
                collapseFilterSheet();
            }

            @Override
            public void chipDeselected(int i) {

            }
        });
    }

    /**
     * getCallingActivity is non-null only when this screen was started for a result. Because this
     * runs after setupFilterChips, it overrides the button visibility set there and forces the
     * DISTRIBUTOR_OR_MANAGER filter.
     */
    private void configureForPicker() {
        if (getCallingActivity() != null) {
            pickerMode = true;
            userFilter.setVisibility(View.GONE);
            userTypeFilter = USER_TYPE.DISTRIBUTOR_OR_MANAGER;
        }
    }

    private void onFilterClicked(View view) {
        toggleFilterSheet();
    }

    @Override
    public void onUserPicked(User model) {
        startActivityWithObject(navigator, model, null, MILLI_UserActivity.class, false);
    }

    @Override
    public void onUserDeviceCollection(User model) {
        startActivityWithObject(navigator, model, null, MILLI_DeviceCollectionActivity.class, false);

    }

    /**
     * Switches only between expanded and hidden; in any other sheet state, such as collapsed or
     * dragging, a tap does nothing.
     */
    public void toggleFilterSheet() {
        if (filterSheetBehavior.getState() ==
            BottomSheetBehavior.STATE_EXPANDED) {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (filterSheetBehavior.getState() ==
                   BottomSheetBehavior.STATE_HIDDEN) {
            filterSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void showMessage(String title, String message) {
        // Presenter messages are shown in the loading dialog, and warnings in the titled progress
        // dialog.
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }
    @Override
    public void showUsers(List<User> userList) {

    }
    @Override
    public void showActiveUsers(List<User> userList) {
        displayUsers(userList);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_user_search_online);
        ButterKnife.bind(this);
        // Needs the views bound by the line above; the sheet then starts hidden.
        filterSheetBehavior = BottomSheetBehavior.from(users_filter_sheet);
        collapseFilterSheet();

        setTitleAndSubtitle("Search Users", null, true);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        UserSearchComponent
                .builder()
                .appComponent(appComponent)
                .providerModuleI(new ProviderModuleI())
                .appStateModule(new AppStateModule())
                .build().inject(this);
        // Uses the currentUser that the injection just provided, so it must come after inject.
        saveUser(appComponent, currentUser);

        subscribeToUsers();
        setupSearchView();
        EventBus.getDefault().register(this);
        setupFilterChips();
        configureForPicker();
    }

    @Override
    protected void onDestroy() {
        // Balances the EventBus registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Removes every adapter entry whose id matches the event's user. Only if something was removed
     * does an EDIT put the updated user back at the top; any other operation leaves it removed.
     * Events for users not in the list are ignored, so no new user is ever inserted, and nothing
     * happens before the first adapter exists.
     */
    @Subscribe
    public void onMessageEvent(UserEvent event) {
        if (!EmptyChecks.isNullOrEmptyObject(userAdapter)) {
            boolean found = false;
            for (ListIterator<User> iterator = userAdapter.getData().listIterator(); iterator.hasNext(); ) {
                User user = iterator.next();
                if (user.getId() == event.getUser().getId()) {
                    found = true;
                    iterator.remove();
                }
            }
            if (found) {
                if (event.getOperation().equals(OBJECT_OPERATION.EDIT)) {
                    userAdapter.getData().add(0, event.getUser());
                }
                userAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the presenter's pending request; the search subscription from bindSearchInput is
        // not touched here.
        userRepository.cancelRequest();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showDisabledUsers(List<User> userList) {
        displayUsers(userList);
    }

    /**
     * Despite the name, this sets the sheet to the hidden state, which is what toggleFilterSheet
     * expects to see.
     */
    public void collapseFilterSheet() {
        filterSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Outside picker mode, only the first entry matching the current user's id is removed before
     * display. In picker mode the list is shown unchanged.
     */
    @Override
    public void showAdminUsers(List<User> userList) {
        if (!pickerMode) {
            // remove current user from list
            for (ListIterator<User> iterator = userList.listIterator(); iterator.hasNext(); ) {
                User user = iterator.next();
                if (user.getId() == currentUser.getId()) {
                    iterator.remove();
                    break;
                }
            }
        }
        displayUsers(userList);
    }
}
