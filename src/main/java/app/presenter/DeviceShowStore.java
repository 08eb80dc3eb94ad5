package app.presenter;

import app.api.request.AttributeListRequest;

/**
 * The attribute presenter (AttributePresenter) under the name DeviceShowInjector uses.
 */
public class DeviceShowStore extends presenter.AttributeListPresenter {

    public DeviceShowStore(AttributeListRequest repository) {
        super(repository);
    }
}
