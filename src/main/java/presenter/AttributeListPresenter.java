package presenter;

import app.api.request.AttributeListRequest;

/**
 * The attribute presenter (app.presenter.AttributePresenter) under the name MILLI_DeviceShowActivity uses.
 */
public class AttributeListPresenter extends app.presenter.AttributePresenter {

    public AttributeListPresenter(AttributeListRequest repository) {
        super(repository);
    }
}
