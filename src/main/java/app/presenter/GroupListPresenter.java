/*
 * Loads group lists through a GroupListRequest for a GroupListView. loadGroups and loadUserGroups
 * both call fetchGroups with the user's id as the from id, and differ in the refreshing flag. The
 * shared callback reads that flag to choose between showGroups and showGroupList. Results are
 * fetched on an io thread and observed on the main thread, and detachView disposes the latest
 * request.
 */
package app.presenter;

import app.api.request.GroupListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.UserPermissions;
import io.reactivex.disposables.Disposable;
import view.GroupListView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>GroupListPresenter</class> connects the GroupListRequest repository and the
 * GroupListView items using RxJava Observables.
 *
 */
public class GroupListPresenter {

    /**
     * attachView and setUser must run before loading. setUser also resets the repository filters.
     */
    private GroupListView view;
    private GroupListRequest repository;
    private Disposable subscription;

    private boolean includeAll;
    private boolean refreshing = false;

    private User user;


    public GroupListPresenter(GroupListRequest listRepository) {
        repository = listRepository;
    }

    private ApiCallback<List<Group>> createGroupListObserver() {
        return new ApiCallback<List<Group>>(view) {
            @Override
            public void onSuccessData(List<Group> data) {
                // The flag is read when the response arrives, so whichever of loadGroups or
                // loadUserGroups started last decides which view method gets the data.
                if (refreshing) {
                    view.showGroups(data);
                } else {
                    view.showGroupList(data);
                }
            }
        };
    }

    public void attachView(GroupListView view) {
        this.view = view;
    }

    /**
     * Tolerates a null user, in which case the repository keeps its last from id, which is 0 after
     * reset.
     */
    public void loadGroups() {
        refreshing = true;
        if (user != null) {
            if (includeAll) {
                includeAll = UserPermissions.isManager(user);
                repository.setIncludeHidden(includeAll);
            }
            repository.setFromId(user.getId());
        }

        view.showProgress();
        // Replaces subscription without disposing the older one, so two overlapping loads can both
        // reach the view.
        subscription = repository.fetchGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createGroupListObserver());
    }

    /**
     * Reads user.getId() without a null check, so a user must be set before this call.
     */
    public void loadUserGroups() {
        refreshing = false;
        repository.setFromId(user.getId());

        view.showProgress();
        subscription = repository.fetchGroups()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createGroupListObserver());
    }

    public void detachView() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Also sets refreshing to false, so until a load runs, the callback would route data to
     * showGroupList.
     */
    public void reset() {
        includeAll = false;
        refreshing = false;
        user = null;
        repository.setFromId(0);
        repository.setIncludeHidden(false);
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }
}
