/*
 * Streams high-accuracy location updates to a LocationView after the RxLocation settings check.
 * The constructor fixes a 20-second default timeout and a request with a 20000 ms interval.
 * startLocationUpdates checks the location settings and resolves them if needed. When they are
 * satisfied, it shows progress, subscribes to updates on an io thread, passes each Location to
 * showLocation and flat-maps it through resolveAddress, whose items go to showAddress. Otherwise
 * it clears the subscriptions and shows the unavailable state. attachView creates the
 * CompositeDisposable that startLocationUpdates adds to, so it must come first.
 */
package app.presenter;

import android.location.Address;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import view.LocationView;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>LocationPresenter</class> connects the RxLocation client and the LocationView.
 *
 */
public class LocationPresenter {

    private LocationView view;
    private final RxLocation locationClient;
    private CompositeDisposable subscriptions;
    private final LocationRequest locationRequest;

    public LocationPresenter(RxLocation locationClient) {
        this.locationClient = locationClient;
        locationClient.setDefaultTimeout(20, TimeUnit.SECONDS);

        locationRequest = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(20000);
    }

    private Observable<Address> resolveAddress(Location data) {
        return null;
    }

    /**
     * The boolean comes from the settings check. False returns an empty stream, so the outer chain
     * completes without any address.
     */
    private Observable<Address> createLocationObservable(boolean locationAvailable) {

        if (locationAvailable) {
            view.showLocationProgress();

            return locationClient.location()
                    .updates(locationRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(view::showLocation)
                    .flatMap(data -> resolveAddress(data));
        }
        else {
            // clear disposes the added subscriptions but leaves the container open for later
            // additions, unlike the dispose in detachView.
            subscriptions.clear();
            view.showLocationUnavailable();
            return Observable.empty();
        }
    }

    /**
     * Errors are only logged; the view gets no error call.
     */
    private static void logError(Throwable e) throws Exception {
        Log.e("LocationPresenter", "Error fetching location/address updates", e);
    }

    public void attachView(LocationView view) {
        this.view = view;
        subscriptions = new CompositeDisposable();
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so attachView must run again
     * before startLocationUpdates.
     */
    public void detachView() {
        view = null;
        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    public void startLocationUpdates() {
        subscriptions.add(locationClient.settings()
                        .checkAndHandleResolution(locationRequest)
                        .flatMapObservable(maybeAvailable -> createLocationObservable(
                                // Create the location pipeline if the location is available.
                                maybeAvailable))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::showAddress, e -> logError(e))
        );
    }
}
