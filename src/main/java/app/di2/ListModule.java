/*
 * Builds driver-save objects in two steps: createListRequest wraps a TrackingApi in a
 * DriverRequest, and createList wraps that request in a DriverSavePresenter.
 */
package app.di2;

import app.api.request.DriverRequest;
import app.presenter.DriverSavePresenter;
import app.presenter2.TrackingApi;

public class ListModule {

    public DriverSavePresenter createList(DriverRequest request) {
        return new DriverSavePresenter(request);
    }

    public DriverRequest createListRequest(TrackingApi api) {
        return new DriverRequest(api);
    }
}
