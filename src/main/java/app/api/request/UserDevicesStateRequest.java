/*
 * Fetches a UserDevicesState for the held user's id, passing flag alongside. setUser must run
 * first: with no user, user.getId() throws NullPointerException when fetchState is called.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;

public class UserDevicesStateRequest {

    private User user;
    private boolean flag;

    private TrackingApi api;

    public UserDevicesStateRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<UserDevicesState> fetchState() {
        // flag goes out as false unless setFlag has run.
        return api.getUserDevicesState(user.getId(), flag);
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
