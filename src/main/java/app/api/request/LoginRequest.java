/*
 * Groups the sign-in related TrackingApi calls. Only fetchUser uses held state, the credential
 * from setCredential, which it passes to api.login; the password-recovery steps and the vendor
 * lookup forward their arguments and keep nothing.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordOtpData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordResponse;
import com.midavio.android.gpstracker.mvp.model.LoginCredential;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;

public class LoginRequest {

    private LoginCredential credential;

    private TrackingApi api;

    public LoginRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Sends null if setCredential has not run.
     */
    public Observable<User> fetchUser() {
        return api.login(credential);
    }

    /**
     * Each recovery step is a separate call; nothing here links the OTP check to an earlier
     * request.
     */
    public Observable<ForgotPasswordResponse> requestForgotPassword(ForgotPasswordData data) {
        return api.requestForgotPassword(data);
    }

    public Observable<ForgotPasswordResponse> verifyForgotPasswordOtp(ForgotPasswordOtpData data) {
        return api.verifyForgotPasswordOtp(data);
    }

    /**
     * The key string goes to getVendorPublicDetails unchanged.
     */
    public Observable<VendorPublicDetails> fetchVendorDetails(String key) {
        return api.getVendorPublicDetails(key);
    }

    public void setCredential(LoginCredential credential) {
        this.credential = credential;
    }
}
