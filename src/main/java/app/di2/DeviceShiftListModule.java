package app.di2;

import app.api.request.DeviceShiftListRequest;
import app.presenter.DeviceShiftPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds DeviceShiftListRequest from TrackingApi and a DeviceShiftPresenter around it, new on
 * each call. Also known as ProviderModuleJ (subclass).
 */
public class DeviceShiftListModule {

    public DeviceShiftListRequest provide(TrackingApi api) {
        return new DeviceShiftListRequest(api);
    }

    public DeviceShiftPresenter wrap(DeviceShiftListRequest request) {
        return new DeviceShiftPresenter(request);
    }
}
