/*
 * Holds notification-list filters for one device and sends them through
 * TrackingApi.getNotifications. Unset ids go as 0, flags as false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Notification;

import java.util.List;

public class NotificationListRequest {

    private long fromId;
    private long deviceId;
    private long toId;

    private boolean includeHidden;
    private boolean includeDeleted;

    private TrackingApi api;

    public NotificationListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<List<Notification>> fetchNotifications() {
        // deviceId first, then the id range, then includeDeleted before includeHidden, all read at
        // call time.
        return api.getNotifications(deviceId, fromId, toId, includeDeleted, includeHidden);
    }

    public void setIncludeDeleted(boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }
}
