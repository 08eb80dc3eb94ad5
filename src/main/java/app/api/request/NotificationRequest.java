/*
 * Holds one Notification for delete, create and update calls on TrackingApi; fetchNotification
 * passes it to createNotification and fetchNotificationDetails to updateNotification. fetchTypes
 * is independent of the field.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Typed;
import retrofit2.Response;

import java.util.List;

public class NotificationRequest {

    private Notification notification;

    private final TrackingApi api;

    public NotificationRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Sends the held notification and yields a Response with no body; null is sent if
     * setNotification has not run.
     */
    public Observable<Response<Void>> deleteNotification() {
        return api.deleteNotification(notification);
    }

    public Observable<Notification> fetchNotification() {
        return api.createNotification(notification);
    }

    public Observable<Notification> fetchNotificationDetails() {
        return api.updateNotification(notification);
    }

    /**
     * Needs no setup; the notification field is not read.
     */
    public Observable<List<Typed>> fetchTypes() {
        return api.getTypes();
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }
}
