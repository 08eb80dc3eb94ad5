package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import types.AttributeType;
import app.presenter.PasswordResetPresenter;

/**
 * Static setters that store dependencies directly in the reset-pin activity's fields, with no
 * checks on what is passed.
 */
public final class ResetPinActivityInjector {
    public static void setAppStates(final MILLI_ResetPinActivity resetPinActivity, final AppStates mAppStates) {
        resetPinActivity.mAppStates = mAppStates;
    }

    /**
     * Despite its name, this assigns mViewHelper.
     */
    public static void setSessionCallback(final MILLI_ResetPinActivity resetPinActivity, final AttributeType mViewHelper) {
        resetPinActivity.mViewHelper = mViewHelper;
    }

    /**
     * Assigns the reset presenter to mPresenter.
     */
    public static void setNetworkCallback(final MILLI_ResetPinActivity resetPinActivity, final PasswordResetPresenter mPresenter) {
        resetPinActivity.mPresenter = mPresenter;
    }

    public static void setLoggedUser(final MILLI_ResetPinActivity resetPinActivity, final User mUser) {
        resetPinActivity.mUser = mUser;
    }
}
