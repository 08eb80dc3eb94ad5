package app.presenter;

import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;

/**
 * The notification presenter (presenter.NotificationPresenter) under the name the injectors use.
 */
public class NotificationPresenter extends ResultB {

    public NotificationPresenter(NotificationListRequest repository) {
        super(repository);
    }

    public NotificationPresenter(NotificationListRequest repository, NotificationRequest notificationRequest) {
        super(repository, notificationRequest);
    }
}
