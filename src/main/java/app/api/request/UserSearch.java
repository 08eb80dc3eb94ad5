/*
 * Loads user lists from TrackingApi in three ways: for one user, by search query, or by group and
 * optional user type, where the group comes from setGroupId.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.USER_TYPE;
import com.midavio.android.gpstracker.mvp.model.User;
import io.reactivex.Observable;

import java.util.List;

public class UserSearch {

    private TrackingApi api;
    private long groupId;

    public UserSearch(TrackingApi api) {
        this.api = api;
    }

    public Observable<List<User>> loadUsersOfGroup(long userId) {
        return this.api.getUsersOfUser(userId);
    }

    public Observable<List<User>> loadAllUsers() {
        // Passes null as the type, unlike loadUsersByType; groupId is 0 if setGroupId was never
        // called.
        return this.api.getUsersByType(groupId, null);
    }
    public Observable<List<User>> loadUsersByType(USER_TYPE userType) {
        return this.api.getUsersByType(groupId, userType);
    }

    public Observable<List<User>> searchUsers(SearchQuery searchQuery) {
        return api.searchUsers(searchQuery);
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
