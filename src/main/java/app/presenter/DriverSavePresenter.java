/*
 * Sends one Driver to the server through a DriverRequest and reports the saved driver back to a
 * DriverView. A create goes through fetchDriver and an update through fetchDriverById. setView and
 * setDriver must run first. Each action hands the stored driver to the repository, shows progress
 * and subscribes on an io thread, with the callback observed on the main thread. cancelRequest
 * disposes only the latest subscription.
 */
package app.presenter;

import app.api.request.DriverRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Driver;
import io.reactivex.disposables.Disposable;
import view.DriverView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DriverSavePresenter {

    private DriverView view;
    private DriverRequest repository;
    private Disposable subscription;

    private Driver driver;

    public DriverSavePresenter(DriverRequest listRepository) {
        repository = listRepository;
    }

    /**
     * Used by createDriver: the returned driver goes to showDriver, followed by a success message.
     */
    private ApiCallback<Driver> createDriverObserver() {
        return new ApiCallback<Driver>(view) {
            @Override
            public void onSuccessData(Driver data) {
                view.showDriver(data);
                view.showMessage("Success", "Driver created successfully!");
            }
        };
    }

    /**
     * Used by updateDriver: the returned driver goes to showDriverUpdate rather than showDriver,
     * so the view can tell an edit from a new entry.
     */
    private ApiCallback<Driver> updateDriverObserver() {
        return new ApiCallback<Driver>(view) {
            @Override
            public void onSuccessData(Driver data) {
                view.showDriverUpdate(data);
                view.showMessage("Success", "Driver updated successfully!");
            }
        };
    }

    public void setView(DriverView view) {
        this.view = view;
    }

    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void createDriver() {
        repository.setDriver(driver);

        view.showProgress();
        // Overwrites subscription without disposing the previous one, so cancelRequest stops only
        // this most recent request.
        subscription = repository.fetchDriver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDriverObserver());
    }

    /**
     * Only stores the driver; nothing reaches the repository until createDriver or updateDriver
     * runs.
     */
    public void setDriver(Driver device) {
        driver = device;
    }

    public void updateDriver() {
        repository.setDriver(driver);

        view.showProgress();
        subscription = repository.fetchDriverById()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(updateDriverObserver());
    }
}
