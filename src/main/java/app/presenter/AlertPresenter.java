package app.presenter;

import app.api.request.AttributeListRequest;

/**
 * The attribute presenter (AttributePresenter) under the name the device components use for alerts.
 */
public class AlertPresenter extends presenter.AttributePresenter {

    public AlertPresenter(AttributeListRequest repository) {
        super(repository);
    }
}
