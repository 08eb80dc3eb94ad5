/*
 * Loads a geofence list through a GeofenceListRequest and routes it to one of four
 * GeofenceListView methods. setUser, setGroup and setDevice each call reset, so only the last
 * context set remains, and the flags set before it are cleared. loadGeofences writes the current
 * context id and the hidden flag into the repository, shows progress and fetches on an io thread,
 * with the callback on the main thread. The callback reads the context fields when data arrives to
 * choose the view method. setView must run before loading, and cancelRequest disposes the latest
 * request.
 */
package app.presenter;

import app.api.request.GeofenceListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.UserPermissions;
import io.reactivex.disposables.Disposable;
import view.GeofenceListView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>GeofenceListPresenter</class> connects the GeofenceListRequest repository and the
 * GeofenceListView items using RxJava Observables.
 *
 */
public class GeofenceListPresenter {

    private GeofenceListView view;
    private GeofenceListRequest repository;
    private Disposable subscription;

    private boolean showInactive;
    private boolean userFilterEnabled;
    private boolean geofencesOnly = false;

    private Device device;
    private User user;
    private Group group;


    public GeofenceListPresenter(GeofenceListRequest listRepository) {
        repository = listRepository;
    }

    /**
     * Checks geofencesOnly first, then user, group and device. When none of these is set, the list
     * is dropped without any view call.
     */
    private ApiCallback<List<Geofence>> createGeofenceListObserver() {
        return new ApiCallback<List<Geofence>>(view) {
            @Override
            public void onSuccessData(List<Geofence> data) {
                if (geofencesOnly) {
                    view.showGeofences(data);
                } else if (user != null) {
                    view.showGeofenceUpdates(data);
                } else if (group != null) {
                    view.showGeofenceList(data);
                } else if (device != null){
                    view.showGeofenceAlerts(data);
                }
            }
        };
    }

    public void setView(GeofenceListView view) {
        this.view = view;
    }

    /**
     * Only the set context writes an id; the others keep the zero that reset gave the repository.
     * For example, after setDevice(d), the device id goes to setGroupId and the from and to ids
     * stay 0.
     */
    public void loadGeofences() {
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

        // Written on every load, so a changed setShowInactive value takes effect on the next
        // fetch.
        repository.setIncludeHidden(showInactive);

        view.showProgress();
        // Replaces the stored Disposable without disposing the previous one, so an older request
        // can still deliver.
        subscription = repository.fetchGeofences()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createGeofenceListObserver());
    }

    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Resets the presenter fields and the matching repository filters together, so switching
     * context never leaves a stale id behind.
     */
    public void reset() {
        user = null;
        device = null;
        group = null;
        showInactive = false;
        userFilterEnabled = false;
        geofencesOnly = false;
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
     * Not cleared except by reset, which every context setter calls, so set this after the
     * context.
     */
    public void setGeofencesOnly(boolean filterGeofencesOnly) {
        geofencesOnly = filterGeofencesOnly;
    }

    /**
     * Same ordering as setGeofencesOnly: a later context setter turns it back to false.
     */
    public void setShowInactive(boolean showInactive) {
        this.showInactive = showInactive;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }
}
