/*
 * Builds notification objects from a TrackingApi. provide and provideNotificationRequest create
 * the two request types, and the two convert overloads build a NotificationListPresenter from the
 * list request alone or together with a NotificationRequest.
 */
package app.di2;

import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;
import app.presenter.NotificationListPresenter;
import app.presenter2.TrackingApi;

public class FenceConverterModule {

    public NotificationListPresenter convert(NotificationListRequest model) {
        return new NotificationListPresenter(model);
    }

    public NotificationListRequest provide(TrackingApi repository) {
        return new NotificationListRequest(repository);
    }

    public NotificationListPresenter convert(NotificationListRequest model, NotificationRequest request) {
        return new NotificationListPresenter(model, request);
    }

    public NotificationRequest provideNotificationRequest(TrackingApi repository) {
        return new NotificationRequest(repository);
    }
}
