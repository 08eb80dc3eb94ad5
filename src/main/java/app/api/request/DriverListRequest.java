/*
 * Stores driver-list filters and sends them to TrackingApi.getDrivers when fetchDrivers runs.
 * Unset ids go out as 0 and flags as false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Driver;

import java.util.List;

public class DriverListRequest {

    private long fromId;
    private long groupId;
    private long toId;

    private boolean includeHidden;
    private boolean includeDeleted;

    private TrackingApi api;

    public DriverListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<List<Driver>> fetchDrivers() {
        // groupId leads, then the id range, then includeDeleted before includeHidden, all read at
        // call time.
        return api.getDrivers(groupId, fromId, toId, includeDeleted, includeHidden);
    }

    public void setIncludeDeleted(boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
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
