package app.api.request;

import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.USER_TYPE;
import com.midavio.android.gpstracker.mvp.model.User;
import lc.i_2;

import java.util.List;

/**
 * Stores the group id read by loadAllUsers and loadUsersByType. Set it first, or they query group
 * 0.
 */
public class UserSearch {

    private TrackingApi api;
    private long groupId;

    public UserSearch(TrackingApi api) {
        this.api = api;
    }

    /**
     * Uses the userId argument, not the stored groupId.
     */
    public i_2<List<User>> loadUsersOfGroup(long userId) {
        return this.api.getUsersOfUser(userId);
    }

    public i_2<List<User>> loadAllUsers() {
        // Same call as loadUsersByType, but with a null type.
        return this.api.getUsersByType(groupId, null);
    }
    public i_2<List<User>> loadUsersByType(USER_TYPE userType) {
        return this.api.getUsersByType(groupId, userType);
    }

    public i_2<List<User>> searchUsers(SearchQuery searchQuery) {
        return api.searchUsers(searchQuery);
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
