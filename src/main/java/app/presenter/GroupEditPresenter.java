/*
 * Creates, updates and deletes one Group through a GroupRequest and reports results to a
 * GroupView. setView and setGroup must run first. Each action copies the stored group into the
 * repository, shows progress and subscribes on an io thread, with its own callback observed on the
 * main thread. Create and update receive a Group from the server, while delete receives a retrofit
 * Response with no body. cancelRequest disposes only the latest subscription.
 */
package app.presenter;

import app.api.request.GroupRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Group;
import io.reactivex.disposables.Disposable;
import view.GroupView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>GroupEditPresenter</class> connects the GroupRequest repository and the GroupView items
 * using RxJava Observables.
 *
 */
public class GroupEditPresenter {

    private GroupView view;
    private GroupRequest repository;
    private Disposable subscription;

    private Group group;


    public GroupEditPresenter(GroupRequest groupRepository) {
        repository = groupRepository;
    }

    /**
     * Does not inspect the status code; it runs for any response the callback treats as success.
     * It hands the stored group to the view, because the Void response carries none.
     */
    private ApiCallback<retrofit2.Response<Void>> createDeleteObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> data) {
                view.showGroupCreated(group);
                view.showMessage("Success", "Group deleted successfully!");
            }
        };
    }

    /**
     * Create success: the group returned by the server goes to showGroupUpdated along with the
     * created message.
     */
    private ApiCallback<Group> createCreateObserver() {
        return new ApiCallback<Group>(view) {
            @Override
            public void onSuccessData(Group data) {
                view.showGroupUpdated(data);
                view.showMessage("Success", "Group created successfully!");
            }
        };
    }

    /**
     * Update success: the returned group goes to showGroup.
     */
    private ApiCallback<Group> createUpdateObserver() {
        return new ApiCallback<Group>(view) {
            @Override
            public void onSuccessData(Group data) {
                view.showGroup(data);
                view.showMessage("Success", "Group updated successfully!");
            }
        };
    }

    public void setView(GroupView view) {
        this.view = view;
    }

    public void deleteGroup() {
        repository.setGroup(group);

        view.showProgress();
        // Each action overwrites subscription, so cancelRequest affects only the most recent call.
        subscription = repository.deleteGroup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteObserver());
    }

    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void createGroup() {
        repository.setGroup(group);

        view.showProgress();
        subscription = repository.fetchGroup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createCreateObserver());
    }

    /**
     * Only stores the group; the next action reads it, and so does the delete callback.
     */
    public void setGroup(Group group) {
        this.group = group;
    }

    public void updateGroup() {
        repository.setGroup(group);

        view.showProgress();
        subscription = repository.fetchGroupDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateObserver());
    }
}
