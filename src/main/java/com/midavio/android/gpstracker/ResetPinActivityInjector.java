/*
 * Writes collaborators straight into fields of a MILLI_ResetPinActivity, one field per setter. The
 * pin activity takes the same PasswordResetPresenter type as the password screen. Each value is
 * stored unchecked, null included, and a repeated call overwrites the earlier value.
 */
package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import com.google.gson.Gson;
import app.presenter.PasswordResetPresenter;

public final class ResetPinActivityInjector {
    public static void setAppStates(final MILLI_ResetPinActivity resetPinActivity, final AppStates mAppStates) {
        resetPinActivity.appStates = mAppStates;
    }

    /**
     * Despite its name, this assigns viewHelper.
     */
    public static void setSessionCallback(final MILLI_ResetPinActivity resetPinActivity, final Gson mViewHelper) {
        resetPinActivity.viewHelper = mViewHelper;
    }

    /**
     * Assigns the reset presenter to presenter.
     */
    public static void setNetworkCallback(final MILLI_ResetPinActivity resetPinActivity, final PasswordResetPresenter mPresenter) {
        resetPinActivity.presenter = mPresenter;
    }

    /**
     * Sets the user field to the given User.
     */
    public static void setLoggedUser(final MILLI_ResetPinActivity resetPinActivity, final User mUser) {
        resetPinActivity.user = mUser;
    }
}
