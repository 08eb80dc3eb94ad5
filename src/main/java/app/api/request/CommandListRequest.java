/*
 * Builds command-list queries for one device: setters fill the filters, then either fetch method
 * sends them to TrackingApi. Unset ids are sent as 0 and flags as false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Command;

import java.util.List;

public class CommandListRequest {

    private long fromId;
    private long deviceId;
    private long toId;

    private boolean includeHidden;
    private boolean includeDeleted;

    private TrackingApi api;

    public CommandListRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Sends only deviceId; fromId, toId and both flags have no effect on this path.
     */
    public Observable<List<Command>> fetchCommandsByDevice() {
        return api.getCommandsByDevice(deviceId);
    }

    public Observable<List<Command>> fetchCommands() {
        // Passes every filter, with includeDeleted before includeHidden; values are read at call
        // time.
        return api.getCommands(deviceId, fromId, toId, includeDeleted, includeHidden);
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
