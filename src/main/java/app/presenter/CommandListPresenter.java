/*
 * Loads lists of commands through a CommandListRequest and sends each result to one of four
 * CommandView methods. Callers choose one target with setUser, setGroup or setDevice, then set any
 * flags, then call load. Each target setter calls reset first, so only the latest target is kept.
 * loadDeviceCommands does the reset, the device target and the fetch in one step, using a separate
 * repository call. The request object is shared state: load writes the target ids and flags into
 * it before fetching, and reset sets them back to zero and false. Each fetch runs on the io
 * scheduler, delivers on the Android main thread, and keeps its Disposable so unsubscribe can
 * cancel it.
 */
package app.presenter;

import app.api.request.CommandListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.UserPermissions;
import io.reactivex.disposables.Disposable;
import view.CommandView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommandListPresenter {
    /**
     * Holds the Disposable of the most recent fetch; unsubscribe disposes it.
     */
    private Disposable subscription;
    private CommandView view;
    private CommandListRequest repository;
    private User user;
    private Device device;
    private Group group;
    private boolean userFlagged;
    private boolean listAll = false;
    private boolean reloading;
    private boolean expanded;

    /**
     * A new callback is built for each fetch. It reads listAll, user, group and device when the
     * result arrives, not when the fetch starts, so changing the target in between changes which
     * view method gets the list. If none of the four is set, no view method is called.
     */
    private ApiCallback<List<Command>> newCommandsObserver() {
        return new ApiCallback<List<Command>>(view) {
            @Override
            public void onSuccessData(List<Command> commands) {
                // The branch order picks the view method, and listAll wins over any target. reset
                // clears listAll, so setLoadAll must be called after the target setter.
                if(listAll) {
                    view.showSentCommands(commands);
                }else if(user != null) {
                    view.showCommands(commands);
                } else if(group != null) {
                    view.showCommandResults(commands);
                } else if(device != null) {
                    view.showCommandHistory(commands);
                }
            }
        };
    }

    public CommandListPresenter(CommandListRequest repository) {
        this.repository = repository;
    }

    public void attachView(CommandView view) {
        this.view = view;
    }

    public void load() {
        if(user != null) {
            if (userFlagged) {
               // Only managers may keep the flag set
               userFlagged = UserPermissions.isManager(user);
               repository.setIncludeDeleted(userFlagged);
            }
            // The user's id is sent as the from id on every load that has a user, whether or not
            // the flag branch ran.
            repository.setFromId(user.getId());
        }
        // Only the targets that are set are written. The others keep what the request already
        // holds, which is 0 after reset.
        if(device != null) {
            repository.setDeviceId( device.getId());
        }
        if(group != null) {
            repository.setToId(group.getId());
        }
        // expanded is sent on every load. The target setters reset it to false, so call
        // setForAttach after them.
        repository.setIncludeHidden(expanded);
        view.hideProgress();
        // Every target goes through fetchCommands here; only loadDeviceCommands uses
        // fetchCommandsByDevice.
        subscription = repository.fetchCommands()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(newCommandsObserver());

    }
    /**
     * Because this starts with reset, any setLoadAll or setForAttach call made before it is
     * cleared. With every other field cleared, the result falls through the branch order to
     * showCommandHistory.
     */
    public void loadDeviceCommands(Device device) {
        reset();
        this.device = device;
        repository.setDeviceId(this.device.getId());
        view.hideProgress();
        subscription = repository.fetchCommandsByDevice()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(newCommandsObserver());
    }
    public void unsubscribe() {
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Clears every target and flag and writes neutral values into the request: false for both
     * include options and 0 for the three ids. A fetch already in flight is not cancelled, and its
     * result is routed by the fields as they are when it arrives.
     */
    public void reset() {
        user = null;
        device = null;
        group = null;
        expanded = false;
        userFlagged = false;
        listAll = false;
        reloading = false;
        repository.setIncludeDeleted(false);
        repository.setIncludeHidden(expanded);
        repository.setDeviceId(0);
        repository.setToId(0);
        repository.setFromId(0);
    }

    /**
     * Each target setter calls reset first, so setDevice followed by setGroup leaves only the
     * group.
     */
    public void setDevice(Device device) {
        reset();
        this.device = device;
    }

    public void setGroup(Group group) {
        reset();
        this.group = group;
    }

    public void setLoadAll(boolean listAll) {
        this.listAll = listAll;
    }

    public void setForAttach(boolean expanded) {
        this.expanded = expanded;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }

}
