/*
 * Holds a user plus two kinds of password data and offers two resets through TrackingApi.
 * resetPassword sends the user with the own-password data and resetPinPassword the user with the
 * PIN data; each needs setUser and its own data setter first, or null is sent.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordData;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordResponse;

public class UserPasswordRequest {

    private User user;
    private ResetOwnPasswordData ownPasswordData;
    private ResetPinPasswordData pinPasswordData;

    private final TrackingApi api;

    public UserPasswordRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Does not read pinPasswordData.
     */
    public Observable<User> resetPassword() {
        return api.resetOwnPassword(user, ownPasswordData);
    }

    public void setOwnPasswordData(ResetOwnPasswordData ownPasswordData) {
        this.ownPasswordData = ownPasswordData;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Shares the user field with resetPassword, so one setUser call serves both resets.
     */
    public Observable<ResetPinPasswordResponse> resetPinPassword() {
        return api.resetPinPassword(user, pinPasswordData);
    }

    public void setPinPasswordData(ResetPinPasswordData pinPasswordData) {
        this.pinPasswordData = pinPasswordData;
    }
}
