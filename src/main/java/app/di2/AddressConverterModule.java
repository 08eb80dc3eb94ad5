/*
 * Builds the device search chain: provide wraps a TrackingApi in a new DeviceListRequest, and
 * convert wraps that request in a new DeviceSearchPresenter.
 */
package app.di2;

import app.api.request.DeviceListRequest;
import app.presenter.DeviceSearchPresenter;
import app.presenter2.TrackingApi;

public class AddressConverterModule {

    public DeviceSearchPresenter convert(DeviceListRequest model) {
        return new DeviceSearchPresenter(model);
    }

    public DeviceListRequest provide(TrackingApi repository) {
        return new DeviceListRequest(repository);
    }
}
