/*
 * Holds one Group and routes it to TrackingApi: deleteGroup to deleteGroup, fetchGroup to
 * updateGroup, fetchGroupDetails to createGroup. setGroup must run first or null is sent.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Group;
import retrofit2.Response;

public class GroupRequest {

    private Group group;

    private TrackingApi api;

    public GroupRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * The reply is a Retrofit Response with no body.
     */
    public Observable<Response<Void>> deleteGroup() {
        return api.deleteGroup(group);
    }

    public Observable<Group> fetchGroup() {
        return api.updateGroup(group);
    }

    public Observable<Group> fetchGroupDetails() {
        return api.createGroup(group);
    }

    public void setGroup(Group group) {
        this.group = group;
    }
}
