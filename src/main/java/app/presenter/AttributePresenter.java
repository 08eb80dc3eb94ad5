package app.presenter;

import app.api.request.AttributeListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.User;
import io.reactivex.disposables.Disposable;
import view.AttributeView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the computed attributes of the target set last and hands them to the AttributeView. The
 * same presenter is injected under several names (AttributeListPresenter, AlertPresenter,
 * DeviceShowStore, presenter.AttributePresenter, presenter.AttributeListPresenter): each is a
 * subclass that adds nothing, and RepositoryModule builds the AttributeListPresenter one.
 *
 * <p>setUser, setDevice and setGroup each call reset first, so at most one target is set, and the
 * flags must be set after the target. With loadAll the whole list (for the attach dialog) goes to
 * showDeletedAttributes; otherwise the items linked to the user, group or device go to
 * showAttributes, showAttributeList or showSavedAttributes.
 */
public class AttributePresenter {

    private AttributeView view;
    private AttributeListRequest repository;
    private Disposable subscription;

    private boolean loadAll;
    private boolean attachMode;

    private User user;
    private Device device;
    private Group group;

    public AttributePresenter(AttributeListRequest repository) {
        this.repository = repository;
    }

    private ApiCallback<List<Attribute>> createAttributeListObserver() {
        return new ApiCallback<List<Attribute>>(view) {
            @Override
            public void onSuccessData(List<Attribute> data) {
                if (loadAll) {
                    view.showDeletedAttributes(data);
                } else if (user != null) {
                    view.showAttributes(data);
                } else if (group != null) {
                    view.showAttributeList(data);
                } else if (device != null) {
                    view.showSavedAttributes(data);
                } else {
                    view.showAttributes(data);
                }
            }
        };
    }

    public void attachView(AttributeView view) {
        this.view = view;
    }

    public void setView(AttributeView view) {
        this.view = view;
    }

    /**
     * Cancels the pending request and drops the view; attachView must run again before a load.
     */
    public void detachView() {
        unsubscribe();
        view = null;
    }

    /**
     * Starts from a clean filter, so a screen coming back to the foreground reloads the full list.
     */
    public void subscribe() {
        reset();
    }

    /**
     * Sends the id of the target (0 when unset) with loadAll as the "all" flag and attachMode as
     * the "refresh" flag. The request's field names do not follow the query: fromId goes out as
     * deviceId, sortOrder as userId, toId as groupId, includeDeleted as all and includeHidden as
     * refresh.
     */
    public void loadAttributes() {
        if (user != null) {
            repository.setSortOrder(user.getId());
        }
        if (device != null) {
            repository.setFromId(device.getId());
        }
        if (group != null) {
            repository.setToId(group.getId());
        }
        repository.setIncludeDeleted(loadAll);
        repository.setIncludeHidden(attachMode);
        view.showProgress();
        subscription = repository.fetchAttributes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createAttributeListObserver());
    }

    public void load() {
        loadAttributes();
    }

    public void loadLinkedItems() {
        loadAttributes();
    }

    public void fetch() {
        loadAttributes();
    }

    /**
     * Acts only on the latest request, the one held in subscription.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void reset() {
        user = null;
        device = null;
        group = null;
        loadAll = false;
        attachMode = false;
        repository.setIncludeDeleted(false);
        repository.setIncludeHidden(false);
        repository.setFromId(0);
        repository.setSortOrder(0);
        repository.setToId(0);
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }

    public void setDevice(Device device) {
        reset();
        this.device = device;
    }

    public void setGroup(Group group) {
        reset();
        this.group = group;
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
    }

    public void setShowAll(boolean showAll) {
        this.loadAll = showAll;
    }

    public void setFetchAll(boolean fetchAll) {
        this.loadAll = fetchAll;
    }

    public void setAttachMode(boolean attachMode) {
        this.attachMode = attachMode;
    }

    public void setForAttach(boolean forAttach) {
        this.attachMode = forAttach;
    }

    public void setLoadForUser(boolean loadForUser) {
        this.attachMode = loadForUser;
    }
}
