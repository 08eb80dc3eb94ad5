/*
 * Fetches a user's settings and device state in one request and splits the result across several
 * view callbacks. The user and the skip flag are stored by setters and copied into the
 * UserDevicesStateRequest on every load.
 */
package app.presenter;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;

import app.api.request.UserDevicesStateRequest;
import app.presenter2.ApiCallback;
import io.reactivex.disposables.Disposable;
import view.UserDevicesView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserSettingsPresenter {

    private final UserDevicesStateRequest dataSource;
    private UserDevicesView view;
    private Disposable subscription;
    private User user;
    private boolean skipDevices;

    public UserSettingsPresenter(UserDevicesStateRequest dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Settings are shown first, device positions only when skipDevices is false, and the whole
     * state last.
     */
    private ApiCallback<UserDevicesState> createSettingsObserver() {
        return new ApiCallback<UserDevicesState>(view) {
            @Override
            public void onSuccessData(UserDevicesState data) {
                view.showServer(data.getSettings());
                if (!skipDevices) {
                    view.showDeviceCumPositions2(data.getDeviceCumPositionList());
                }
                view.showUserDevicesState(data);
            }
        };
    }

    public void setView(UserDevicesView view) {
        this.view = view;
    }

    /**
     * setView must run first, because showProgress is called on the view; the user is passed as
     * given, even if null.
     */
    public void loadUserSettings() {
        dataSource.setUser(user);
        dataSource.setFlag(skipDevices);
        view.showProgress();
        subscription = dataSource.fetchState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createSettingsObserver());
    }

    /**
     * Only disposes the pending request; the view reference is kept.
     */
    public void detachView() {
        Disposable localSubscription = subscription;
        if (localSubscription != null && !localSubscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void reset(){
    }

    public void setSkipDevices(boolean skipDevices) {
        this.skipDevices = skipDevices;
    }

    /**
     * Stores the user before loading, because loadUserSettings reads the field.
     */
    public void setUserAndLoad(User user) {
        this.user = user;
        loadUserSettings();
    }
}
