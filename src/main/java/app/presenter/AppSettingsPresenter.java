/*
 * Drives a settings screen: each public action shows progress on the attached ServerView, starts
 * one repository call on the io scheduler, and hands the result on the main thread to a callback
 * that picks which view method to update. Every request goes into one CompositeDisposable, so
 * cancelRequest stops all pending calls at once. attachView must run before any action, because
 * each action calls the view first and passes it to its callback. The stored server and the
 * fcmEnabled flag are shared between the request methods and the callbacks that read them later.
 */
package app.presenter;

import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.AppInfoRequest;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.midavio.android.gpstracker.mvp.model.FcmSwitchData;
import com.midavio.android.gpstracker.mvp.model.LogoutData;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;

import app.api.request.AppRequest;

import app.presenter2.ApiCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import java.util.List;

import view.ServerView;

import retrofit2.Response;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppSettingsPresenter {

    /**
     * Source of every request. The stored server is pushed into it with setServer before
     * checkServer and updatePushSwitch run.
     */
    private final AppRequest repository;
    /**
     * Holds only the latest request. Each action overwrites it and then adds it to subscriptions,
     * which is the container cancelRequest acts on.
     */
    private Disposable subscription;
    /**
     * CompositeDisposable.clear disposes every added request but leaves the container usable, so
     * actions still work after cancelRequest.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private ServerView view;
    /**
     * Assigned only in updateServer. saveServer and updatePushNotifications send whatever was last stored, which
     * is null before the first update.
     */
    private Server server;
    /**
     * Written in updatePushNotifications before the request and read when the response arrives. A second toggle
     * before the first reply changes the message the first reply shows.
     */
    private boolean fcmEnabled;

    public AppSettingsPresenter(AppRequest repository) {
        this.repository = repository;
    }

    /**
     * Handles the addFuelReading reply. The view gets a message titled Attribute rather than a
     * dedicated display method.
     */
    private ApiCallback<DeviceFuelReadingAttributeValue> createFuelAttributeObserver() {
        return new ApiCallback<DeviceFuelReadingAttributeValue>(view) {
            @Override
            public void onSuccessData(DeviceFuelReadingAttributeValue data) {
                view.showMessage("Attribute", new String(k4.c_2.a(data.getValue())));
            }
        };
    }

    private ApiCallback<List<ModelWithPort>> createModelPortObserver() {
        return new ApiCallback<List<ModelWithPort>>(view) {
            @Override
            public void onSuccessData(List<ModelWithPort> data) {
                view.showServerPorts(data);
            }
        };
    }

    private ApiCallback<ThirdPartyUsefulLinks> createLinksObserver() {
        return new ApiCallback<ThirdPartyUsefulLinks>(view) {
            @Override
            public void onSuccessData(ThirdPartyUsefulLinks response) {
                view.showUsefulLinksUpdated(response);
            }
        };
    }

    /**
     * Reads fcmEnabled when the reply arrives, not when the request was made. With true, the
     * view's server control is set disabled and "Enabled successfully!" is shown. With false, it
     * is set enabled and "Disabled successfully!" is shown.
     */
    private ApiCallback<Response<Void>> createFcmToggleObserver() {
        return new ApiCallback<Response<Void>>(view) {
            @Override
            public void onSuccessData(Response<Void> response) {
                if (fcmEnabled) {
                    view.setServerEnabled(false);
                    view.showMessage("Success", "Enabled successfully!");
                } else {
                    view.setServerEnabled(true);
                    view.showMessage("Success", "Disabled successfully!");
                }
            }
        };
    }

    /**
     * On any successful logout reply the view is reset to its empty state, and the response itself
     * is not read.
     */
    private ApiCallback<Response<Void>> createLogoutObserver() {
        return new ApiCallback<Response<Void>>(view) {
            @Override
            public void onSuccessData(Response<Void> response) {
                view.showEmptyState();
            }
        };
    }

    /**
     * isError picks the view method when the callback is built. loadSupportNumber passes its
     * optimize flag here, so true sends the string to showServerError.
     */
    private ApiCallback<String> createTokenObserver(boolean isError) {
        return new ApiCallback<String>(view) {
            @Override
            public void onSuccessData(String data) {
                if (isError)
                    view.showServerError(data);
                else
                    view.showServerName(data);
            }
        };
    }

    private ApiCallback<ThirdPartyUsefulLinks> createUsefulLinksObserver() {
        return new ApiCallback<ThirdPartyUsefulLinks>(view) {
            @Override
            public void onSuccessData(ThirdPartyUsefulLinks data) {
                view.showUsefulLinks(data);
            }
        };
    }

    /**
     * Used by loadServer. The checkServer reply from saveServer goes to createServerUpdateObserver
     * instead, which also shows a success message.
     */
    private ApiCallback<Server> createServerObserver() {
        return new ApiCallback<Server>(view) {
            @Override
            public void onSuccessData(Server data) {
                view.showServerSaved(data);
            }
        };
    }

    private ApiCallback<Server> createServerUpdateObserver() {
        return new ApiCallback<Server>(view) {
            @Override
            public void onSuccessData(Server data) {
                view.showServerDetails(data);
                view.showMessage("Success", "Server updated successfully!");
            }
        };
    }

    private ApiCallback<AppInfo> createAppInfoObserver() {
        return new ApiCallback<AppInfo>(view) {
            @Override
            public void onSuccessData(AppInfo appInfo) {
                view.showAppInfo(appInfo);
            }
        };
    }

    /**
     * Must be called before any action, or view.showProgress throws a NullPointerException. Each
     * ApiCallback is built with the view that is attached when its request starts.
     */
    public void attachView(ServerView view) {
        this.view = view;
    }

    public void addFuelReading(String data, boolean optimize, List<DeviceFuelReading> readingList) {
        view.showProgress();
        // subscribeWith returns the callback itself, so the stored Disposable is the ApiCallback.
        // subscribeOn puts the upstream call on the io pool, and observeOn moves delivery to the
        // main thread regardless of their order in the chain.
        subscription = repository.loadFuelReading(data, optimize, readingList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createFuelAttributeObserver());
        subscriptions.add(subscription);
    }

    public void checkAppUpdate(AppInfoRequest appInfoRequest) {
        view.showProgress();
        subscription = repository.loadAppInfo(appInfoRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createAppInfoObserver());
        subscriptions.add(subscription);
    }

    /**
     * Issues the same repository call as loadRcValidation. Only the receiving view method differs.
     */
    public void loadDlValidation() {
        view.showProgress();
        subscription = repository.loadUsefulLinks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createLinksObserver());
        subscriptions.add(subscription);
    }

    /**
     * Only deviceId goes to the repository. optimize stays on the client and just selects the view
     * method in the callback.
     */
    public void loadSupportNumber(long deviceId, boolean optimize) {
        view.showProgress();
        subscription = repository.loadStringById(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createTokenObserver(optimize));
        subscriptions.add(subscription);
    }

    public void loadRcValidation() {
        view.showProgress();
        subscription = repository.loadUsefulLinks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUsefulLinksObserver());
        subscriptions.add(subscription);
    }

    public void loadServer() {
        view.showProgress();
        subscription = repository.loadServer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createServerObserver());
        subscriptions.add(subscription);
    }

    public void loadModels() {
        view.showProgress();
        subscription = repository.loadModelsWithPort()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createModelPortObserver());
        subscriptions.add(subscription);
    }

    public void logout(LogoutData logoutData) {
        view.showProgress();
        subscription = repository.logout(logoutData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createLogoutObserver());
        subscriptions.add(subscription);
    }

    public void updatePushNotifications(String token, boolean enabled) {
        fcmEnabled = enabled;
        repository.setServer(server);
        view.showProgress();
        FcmSwitchData switchData = new FcmSwitchData();
        // The request carries the inverse of the flag, so enabled true sends disable false.
        switchData.setDisable(!enabled);
        switchData.setToken(token);
        subscription = repository.updatePushSwitch(switchData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createFcmToggleObserver());
        subscriptions.add(subscription);
    }

    /**
     * Disposes every request added so far, so their callbacks receive no further results.
     */
    public void cancelRequest() {
        subscriptions.clear();
    }

    /**
     * Stores the server, so later saveServer and updatePushNotifications calls reuse it.
     */
    public void updateServer(Server server) {
        this.server = server;
        saveServer();
    }

    /**
     * Sets the stored server on the repository and asks it to check that server. The reply is
     * shown as server details along with a success message.
     */
    public void saveServer() {
        repository.setServer(server);
        view.showProgress();
        subscription = repository.checkServer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createServerUpdateObserver());
        subscriptions.add(subscription);
    }
}
