package app.api.request;

import app.presenter2.TrackingApi;
import call.ApiCall;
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

    public ApiCall<User> fetchUser() {
        // Sends the stored credential; setCredential must run first or null is passed.
        return api.login(credential);
    }

    public ApiCall<ForgotPasswordResponse> requestForgotPassword(ForgotPasswordData data) {
        // This call and the next two take their data as arguments and ignore the stored
        // credential.
        return api.requestForgotPassword(data);
    }

    public ApiCall<ForgotPasswordResponse> verifyForgotPasswordOtp(ForgotPasswordOtpData data) {
        return api.verifyForgotPasswordOtp(data);
    }

    public ApiCall<VendorPublicDetails> fetchVendorDetails(String key) {
        // key is passed unchanged.
        return api.getVendorPublicDetails(key);
    }

    public void setCredential(LoginCredential credential) {
        this.credential = credential;
    }
}
