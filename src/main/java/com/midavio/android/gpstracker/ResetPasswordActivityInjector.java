package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import types.AttributeType;
import app.presenter.PasswordResetPresenter;

/**
 * Static setters that store dependencies directly in the reset-password activity's fields, with no
 * checks on what is passed.
 */
public final class ResetPasswordActivityInjector {
    public static void setAppStates(final MILLI_ResetPasswordActivity resetPasswordActivity, final AppStates mAppStates) {
        resetPasswordActivity.mAppStates = mAppStates;
    }

    /**
     * Assigns mSessionStore.
     */
    public static void setSessionCallback(final MILLI_ResetPasswordActivity resetPasswordActivity, final AttributeType mSessionStore) {
        resetPasswordActivity.mSessionStore = mSessionStore;
    }

    /**
     * Assigns the reset presenter to mPresenter.
     */
    public static void setNetworkCallback(final MILLI_ResetPasswordActivity resetPasswordActivity, final PasswordResetPresenter mPresenter) {
        resetPasswordActivity.mPresenter = mPresenter;
    }

    public static void setLoggedUser(final MILLI_ResetPasswordActivity resetPasswordActivity, final User mUser) {
        resetPasswordActivity.mUser = mUser;
    }
}
