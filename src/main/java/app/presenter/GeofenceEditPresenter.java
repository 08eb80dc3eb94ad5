/*
 * Creates, updates and deletes one Geofence through a GeofenceRequest and reports the outcome to a
 * GeofenceView. setView and setGeofence must run first. Each action copies the stored geofence
 * into the repository, shows progress, runs the repository call on an io thread and delivers the
 * result on the main thread to a callback built for that action. Create and update receive the
 * saved Geofence, while delete receives the raw retrofit Response and decides by status code.
 * cancelRequest disposes the latest subscription.
 */
package app.presenter;

import app.api.request.GeofenceRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import io.reactivex.disposables.Disposable;
import view.GeofenceView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>GeofenceEditPresenter</class> connects the GeofenceRequest repository and the
 * GeofenceView items using RxJava Observables.
 *
 */
public class GeofenceEditPresenter {

    private GeofenceView view;
    private GeofenceRequest repository;
    private Disposable subscription;

    private Geofence geofence;


    public GeofenceEditPresenter(GeofenceRequest geofenceRepository) {
        repository = geofenceRepository;
    }

    /**
     * Maps status codes. A 204 reports the deletion, a 200 shows nothing, and any other code shows
     * a warning only when the error text is not blank. For example, a 404 with an empty error body
     * ends without any message.
     */
    private ApiCallback<retrofit2.Response<Void>> createDeleteObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> data) {
                int statusCode = data.code();
                if (statusCode == 204) {
                    // Passes the presenter's stored geofence, because a 204 response carries no
                    // body to report.
                    view.showGeofenceDeleted(geofence);
                    view.showMessage("Success", "Geofence deleted successfully!");
                } else if (statusCode != 200) {
                    String errorMessage = ApiCallback.getErrorMessage(data);
                    if (EmptyChecks.isNotBlank(errorMessage)) {
                        view.showWarning("Failure", errorMessage);
                    }
                }
            }
        };
    }

    private ApiCallback<Geofence> createCreateObserver() {
        return new ApiCallback<Geofence>(view) {
            @Override
            public void onSuccessData(Geofence data) {
                // Create success: the server's copy of the geofence, not the stored one, goes to
                // the view.
                view.showGeofence(data);
                view.showMessage("Success", "Geofence created successfully!");
            }
        };
    }

    private ApiCallback<Geofence> createUpdateObserver() {
        return new ApiCallback<Geofence>(view) {
            @Override
            public void onSuccessData(Geofence data) {
                view.showGeofenceUpdated(data);
                view.showMessage("Success", "Geofence updated successfully!");
            }
        };
    }

    public void setView(GeofenceView view) {
        this.view = view;
    }

    public void deleteGeofence() {
        repository.setGeofence(geofence);

        view.showProgress();
        // Each action overwrites subscription, so cancelRequest stops only the most recent
        // request.
        subscription = repository.deleteGeofence()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteObserver());
    }

    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void createGeofence() {
        repository.setGeofence(geofence);

        view.showProgress();
        subscription = repository.fetchGeofence()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createCreateObserver());
    }

    /**
     * Stored until the next action, and the delete callback reports this same object on success.
     */
    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public void updateGeofence() {
        repository.setGeofence(geofence);

        view.showProgress();
        // Update uses fetchGeofenceDetails and the update callback, so its success goes to
        // showGeofenceUpdated.
        subscription = repository.fetchGeofenceDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateObserver());
    }
}
