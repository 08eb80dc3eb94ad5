/*
 * Loads user lists for one view, where filter fields decide which view method receives a result.
 * setUser and setDevice clear every filter, including the group id on the repository, before
 * storing their value, so at most one of user and device is set at a time. Replies are routed by
 * the fields as they stand when the reply arrives, checked in the order user, device, searchQuery.
 * searchUsers returns an Observable for the caller to subscribe to, outside the stored
 * subscription.
 */
package app.presenter;

import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.USER_TYPE;
import com.midavio.android.gpstracker.mvp.model.User;

import app.api.request.UserSearch;

import app.presenter2.ApiCallback;

import io.reactivex.disposables.Disposable;
import java.util.List;

import io.reactivex.Observable;

import view.UserListView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserListPresenter {

    private UserSearch repository;
    private UserListView view;
    private Disposable subscription;

    private User user;
    private Device device;
    private SearchQuery searchQuery;

    public UserListPresenter(UserSearch repository) {
        this.repository = repository;
    }

    /**
     * Example: after setUser, any load's reply goes to showActiveUsers. After clearFilters with no
     * user, device or query set, it goes to showAdminUsers.
     */
    private ApiCallback<List<User>> createUsersObserver() {
        return new ApiCallback<List<User>>(view) {
            @Override
            public void onSuccessData(List<User> data) {
                if (user != null) {
                    view.showActiveUsers(data);
                } else if (device != null) {
                    view.showDisabledUsers(data);
                } else if (searchQuery != null) {
                    view.showUsers(data);
                } else {
                    view.showAdminUsers(data);
                }

            }
        };
    }

    public void attachView(UserListView view) {
        this.view = view;
    }

    /**
     * Sets no filter, so routing follows whatever setUser or setDevice left in place.
     */
    public void loadUsersByType(USER_TYPE userType) {
        view.showProgress();
        subscription = repository.loadUsersByType(userType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUsersObserver());
    }

    /**
     * setDevice runs first, clearing the filters and the repository group id. device must be
     * non-null, because its id is read right after.
     */
    public void loadUsersByDevice(Device device) {
        setDevice(device);
        view.showProgress();
        subscription = repository.loadUsersOfGroup(device.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUsersObserver());
    }

    /**
     * Needs a user from setUser, otherwise user.getId() throws. The user's id becomes the
     * repository group id, and the reply goes to showActiveUsers.
     */
    public void loadManagedUsers() {
        repository.setGroupId(user.getId());
        view.showProgress();
        subscription = repository.loadAllUsers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUsersObserver());
    }

    /**
     * Disposes only the most recent load, and never the Observable returned by searchUsers.
     */
    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
    }

    public void clearFilters() {
        this.device = null;
        this.user = null;
        this.searchQuery = null;

        // Also resets the group id that loadManagedUsers sets on the repository.
        repository.setGroupId(0);
    }

    /**
     * Applies the same schedulers as the load methods but does not subscribe, so the caller owns
     * the subscription and cancelRequest cannot stop it.
     */
    public Observable<List<User>> searchUsers(SearchQuery searchQuery) {
        return repository.searchUsers(searchQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /* Setters */
    public void setDevice(Device device) {
        clearFilters();
        this.device = device;
    }

    public void setUser(User user) {
        clearFilters();
        this.user = user;
    }
}
