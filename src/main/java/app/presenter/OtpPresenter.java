package app.presenter;

import app.api.request.LoginRequest;

/**
 * The login presenter (presenter.LoginPresenter) under the name the OTP screens use.
 */
public class OtpPresenter extends VendorCodePresenter {

    public OtpPresenter(LoginRequest repository) {
        super(repository);
    }
}
