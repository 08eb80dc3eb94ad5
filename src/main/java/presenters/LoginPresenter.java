package presenters;

import app.api.request.LoginRequest;

/**
 * The login presenter (presenter.LoginPresenter) under the name LoginActivityInjector uses.
 */
public class LoginPresenter extends presenter.LoginPresenter {

    public LoginPresenter(LoginRequest repository) {
        super(repository);
    }
}
