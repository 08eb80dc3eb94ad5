/*
 * Sends a user and its FCM token update together through TrackingApi.updateFcmToken. Both are set
 * beforehand and sent as held, null if not set.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.midavio.android.gpstracker.mvp.model.User;

public class UserFcmTokenRequest {

    private User user;
    private FcmTokenUpdateData fcmTokenData;

    private final TrackingApi api;

    public UserFcmTokenRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Both fields are read at call time and passed as a pair.
     */
    public Observable<User> updateFcmToken() {
        return api.updateFcmToken(user, fcmTokenData);
    }

    public void setFcmTokenData(FcmTokenUpdateData fcmTokenData) {
        this.fcmTokenData = fcmTokenData;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
