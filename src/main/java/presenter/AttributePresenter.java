package presenter;

import app.api.request.AttributeListRequest;

/**
 * The attribute presenter (app.presenter.AttributePresenter) under the name DeviceShowComponent uses.
 */
public class AttributePresenter extends app.presenter.DeviceShowStore {

    public AttributePresenter(AttributeListRequest repository) {
        super(repository);
    }
}
