package app.di2;

import app.api.request.DeviceRequests;
import app.presenter.DevicePresenter;
import app.presenter2.TrackingApi;

/**
 * Builds DeviceRequests from TrackingApi and a DevicePresenter around them, new on each call.
 * Also known as app.modules.DevicePresenterModule and ProviderModuleF (subclasses).
 */
public class DeviceModule {

    public DeviceRequests provide(TrackingApi api) {
        return new DeviceRequests(api);
    }

    public DevicePresenter wrap(DeviceRequests request) {
        return new DevicePresenter(request);
    }
}
