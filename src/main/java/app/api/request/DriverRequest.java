/*
 * Holds one Driver and sends it to TrackingApi: fetchDriver passes it to createDriver and
 * fetchDriverById to updateDriver. setDriver must run first or null is sent.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Driver;

public class DriverRequest {

    private Driver driver;

    private TrackingApi api;

    public DriverRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Driver> fetchDriver() {
        return api.createDriver(driver);
    }


    public Observable<Driver> fetchDriverById() {
        return api.updateDriver(driver);
    }


    public void setDriver(Driver driver) {
        this.driver = driver;
    }
}
