package app.api.request;

import app.presenter2.TrackingApi;
import call.ApiCall;
import com.midavio.android.gpstracker.mvp.model.Driver;

/**
 * Both calls send the stored driver, so setDriver must run first; otherwise null is passed.
 */
public class DriverRequest {

    private Driver driver;

    private TrackingApi api;

    public DriverRequest(TrackingApi api) {
        this.api = api;
    }

    public ApiCall<Driver> fetchDriver() {
        return api.createDriver(driver);
    }


    public ApiCall<Driver> fetchDriverById() {
        return api.updateDriver(driver);
    }


    public void setDriver(Driver driver) {
        this.driver = driver;
    }
}
