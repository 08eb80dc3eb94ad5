/*
 * Writes collaborators straight into fields of a MILLI_ResetPasswordActivity, one field per static
 * setter. Values are stored without checks, null included, and the calls can come in any order.
 * Calling a setter again replaces the earlier value.
 */
package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import com.google.gson.Gson;
import app.presenter.PasswordResetPresenter;

public final class ResetPasswordActivityInjector {
    public static void setAppStates(final MILLI_ResetPasswordActivity resetPasswordActivity, final AppStates mAppStates) {
        resetPasswordActivity.appStates = mAppStates;
    }

    /**
     * Assigns sessionStore.
     */
    public static void setSessionCallback(final MILLI_ResetPasswordActivity resetPasswordActivity, final Gson mSessionStore) {
        resetPasswordActivity.sessionStore = mSessionStore;
    }

    /**
     * Assigns the reset presenter to resetPresenter.
     */
    public static void setNetworkCallback(final MILLI_ResetPasswordActivity resetPasswordActivity, final PasswordResetPresenter mPresenter) {
        resetPasswordActivity.resetPresenter = mPresenter;
    }

    /**
     * Sets the user field to the given User.
     */
    public static void setLoggedUser(final MILLI_ResetPasswordActivity resetPasswordActivity, final User mUser) {
        resetPasswordActivity.user = mUser;
    }
}
