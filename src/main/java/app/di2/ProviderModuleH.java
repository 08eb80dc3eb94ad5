package app.di2;

import app.api.request.UserPasswordRequest;
import app.presenter.PasswordResetPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds UserPasswordRequest from TrackingApi and a PasswordResetPresenter around it, new on
 * each call. Also known as modules.ResetPasswordModule (subclass).
 */
public class ProviderModuleH {

    public UserPasswordRequest provide(TrackingApi api) {
        return new UserPasswordRequest(api);
    }

    public PasswordResetPresenter wrap(UserPasswordRequest request) {
        return new PasswordResetPresenter(request);
    }
}
