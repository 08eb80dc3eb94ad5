package app.presenter;

import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;

/**
 * The notification presenter that FenceConverterModule builds. It adds nothing: the behaviour is in
 * presenter.NotificationPresenter, and being the last subclass it fits every name the presenter is
 * injected under.
 */
public class NotificationListPresenter extends NotificationPresenter {

    public NotificationListPresenter(NotificationListRequest repository) {
        super(repository);
    }

    public NotificationListPresenter(NotificationListRequest repository, NotificationRequest notificationRequest) {
        super(repository, notificationRequest);
    }
}
