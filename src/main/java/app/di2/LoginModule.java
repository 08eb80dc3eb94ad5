package app.di2;

import app.api.request.LoginRequest;
import app.presenter.LoginPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds LoginRequest from TrackingApi and a LoginPresenter around it, new on each call. Also
 * known as ProviderModuleK and PasswordResetModule (subclasses).
 */
public class LoginModule {

    public LoginRequest provide(TrackingApi api) {
        return new LoginRequest(api);
    }

    public LoginPresenter wrap(LoginRequest request) {
        return new LoginPresenter(request);
    }
}
