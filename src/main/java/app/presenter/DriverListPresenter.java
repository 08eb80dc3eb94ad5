/*
 * Loads a driver list through a DriverListRequest and routes the result to one of four
 * DriverListView methods. The user, group and device setters each call reset first, so only the
 * last of them stays set. loadDrivers copies that context and the flags into the repository, shows
 * progress and subscribes on an io thread, with results observed on the main thread. The callback
 * reads the same fields when data arrives, so the context at response time picks the view method.
 * attachView must run before loadDrivers, because the callback and showProgress both use the view
 * field, and detachView disposes the latest request.
 */
package app.presenter;

import app.api.request.DriverListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.UserPermissions;
import io.reactivex.disposables.Disposable;
import view.DriverListView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DriverListPresenter {

    private DriverListView view;
    private DriverListRequest repository;
    private Disposable subscription;

    private boolean showInactive;
    private boolean userFilterEnabled;
    private boolean driversOnly = false;

    private Device device;
    private User user;
    private Group group;


    public DriverListPresenter(DriverListRequest listRepository) {
        repository = listRepository;
    }

    /**
     * Checks driversOnly first, then user, group and device, so driversOnly wins over any context.
     * When all four are unset, the data is dropped without any view call.
     */
    private ApiCallback<List<Driver>> createDriverListObserver() {
        return new ApiCallback<List<Driver>>(view) {
            @Override
            public void onSuccessData(List<Driver> data) {
                if (driversOnly) {
                    view.showDrivers(data);
                } else if (user != null) {
                    view.showAvailableDrivers(data);
                } else if (group != null) {
                    view.showBusyDrivers(data);
                } else if (device != null) {
                    view.showDriverHistory(data);
                }
            }
        };
    }

    public void attachView(DriverListView view) {
        this.view = view;
    }

    /**
     * Only the context that is set writes its id; the others keep the zero values that reset
     * wrote. For example, after setGroup(g) the only calls before the fetch are setToId(g.getId())
     * and setIncludeHidden.
     */
    public void loadDrivers() {
        if (user != null) {
            if (userFilterEnabled) {
                userFilterEnabled = UserPermissions.isManager(user);
                repository.setIncludeDeleted(userFilterEnabled);
            }
            repository.setFromId(user.getId());
        }

        if (device != null) {
            repository.setGroupId(device.getId());
        }

        if (group != null) {
            repository.setToId(group.getId());
        }

        repository.setIncludeHidden(showInactive);

        view.showProgress();
        // The new Disposable replaces the stored one without disposing it, so an earlier request
        // still in flight can also reach the view.
        subscription = repository.fetchDrivers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDriverListObserver());
    }

    public void detachView() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Clears both the presenter fields and the repository filters, so a new context does not
     * inherit ids from the previous one.
     */
    public void reset() {
        user = null;
        device = null;
        group = null;
        showInactive = false;
        userFilterEnabled = false;
        driversOnly = false;
        repository.setIncludeDeleted(false);
        repository.setIncludeHidden(showInactive);
        repository.setGroupId(0);
        repository.setToId(0);
        repository.setFromId(0);
    }

    public void setDevice(Device device) {
        reset();
        this.device = device;
    }

    public void setGroup(Group group) {
        reset();
        this.group = group;
    }

    /**
     * This does not reset, and setUser, setGroup and setDevice reset it to false, so call it after
     * choosing the context.
     */
    public void setLoadAll(boolean filterDriversOnly) {
        driversOnly = filterDriversOnly;
    }

    /**
     * Also cleared by the context setters; read only when loadDrivers runs.
     */
    public void setForAttach(boolean showInactive) {
        this.showInactive = showInactive;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }
}
