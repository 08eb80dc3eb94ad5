package app.presenter;

import app.api.request.LoginRequest;

/**
 * The login presenter that LoginModule builds. It adds nothing: the behaviour is in
 * presenter.LoginPresenter, and being the last subclass it fits every name the presenter is
 * injected under.
 */
public class LoginPresenter extends OtpPresenter {

    public LoginPresenter(LoginRequest repository) {
        super(repository);
    }
}
