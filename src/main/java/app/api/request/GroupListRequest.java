/*
 * Sends a hidden flag and a starting id to TrackingApi.getGroups when fetchGroups runs; unset,
 * they go out as false and 0.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Group;

import java.util.List;

public class GroupListRequest {

    private long fromId;

    private boolean includeHidden;

    private TrackingApi api;

    public GroupListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<List<Group>> fetchGroups() {
        // includeHidden comes before fromId in this call.
        return api.getGroups(includeHidden, fromId);
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }
}
