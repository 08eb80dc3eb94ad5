package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import types.AttributeType;
import app.presenter.VendorPresenter;

/**
 * Static setters that store dependencies directly in the splash activity's fields. Each only
 * stores the reference it receives.
 */
public final class SplashActivityInjector {
    public static void setAppStates(final MILLI_SplashActivity splashActivity, final AppStates mAppStates) {
        splashActivity.mAppStates = mAppStates;
    }

    /**
     * Despite its name, this assigns mViewHelper.
     */
    public static void setSessionCallback(final MILLI_SplashActivity splashActivity, final AttributeType mViewHelper) {
        splashActivity.mViewHelper = mViewHelper;
    }

    public static void setPicasso(final MILLI_SplashActivity splashActivity, final Picasso mPicasso) {
        splashActivity.mPicasso = mPicasso;
    }

    public static void setLoggedUser(final MILLI_SplashActivity splashActivity, final User mLoggedUser) {
        splashActivity.mLoggedUser = mLoggedUser;
    }

    /**
     * Despite its name, this assigns the vendor presenter to mVendorPresenter.
     */
    public static void setTimerCallback(final MILLI_SplashActivity splashActivity, final VendorPresenter mVendorPresenter) {
        splashActivity.mVendorPresenter = mVendorPresenter;
    }

    /**
     * Stores the details in mPublicDetails.
     */
    public static void setVendorDetails(final MILLI_SplashActivity splashActivity, final VendorPublicDetails mPublicDetails) {
        splashActivity.mPublicDetails = mPublicDetails;
    }
}
