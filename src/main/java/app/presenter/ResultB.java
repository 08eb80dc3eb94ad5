/*
 * Both constructors pass their arguments straight to presenter.NotificationPresenter and add
 * nothing, so NotificationPresenter and NotificationListPresenter, which extend this class, get
 * that presenter's behaviour unchanged.
 */
package app.presenter;

import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;

/**
 * The notification presenter (presenter.NotificationPresenter) under the name
 * MILLI_DeviceGenericUpdatesActivity uses.
 */
public class ResultB extends presenter.NotificationPresenter {

    public ResultB(NotificationListRequest repository) {
        super(repository);
    }

    public ResultB(NotificationListRequest repository, NotificationRequest notificationRequest) {
        super(repository, notificationRequest);
    }
}
