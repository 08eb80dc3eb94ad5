package app.presenter;

import app.api.request.LoginRequest;

/**
 * The login presenter (presenter.LoginPresenter) under the name VendorCodeActivity uses.
 */
public class VendorCodePresenter extends presenters.LoginPresenter {

    public VendorCodePresenter(LoginRequest repository) {
        super(repository);
    }
}
