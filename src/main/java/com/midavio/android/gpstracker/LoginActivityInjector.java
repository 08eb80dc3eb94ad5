package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import types.AttributeType;
import presenters.LoginPresenter;

/**
 * Static setters that assign dependencies straight into the login activity's fields. Each one only
 * stores the reference it is given, and a null is stored as is.
 */
public final class LoginActivityInjector {
    public static void setAppStates(final MILLI_LoginActivity loginActivity, final AppStates mAppStates) {
        loginActivity.mAppStates = mAppStates;
    }

    /**
     * Despite its name, this assigns mSessionStore.
     */
    public static void setSessionCallback(final MILLI_LoginActivity loginActivity, final AttributeType mSessionStore) {
        loginActivity.mSessionStore = mSessionStore;
    }

    /**
     * Despite its name, this assigns the login presenter to mLoginPresenter.
     */
    public static void setNetworkCallback(final MILLI_LoginActivity loginActivity, final LoginPresenter mLoginPresenter) {
        loginActivity.mLoginPresenter = mLoginPresenter;
    }

    public static void setPicasso(final MILLI_LoginActivity loginActivity, final Picasso mPicasso) {
        loginActivity.mPicasso = mPicasso;
    }

    public static void setLoggedUser(final MILLI_LoginActivity loginActivity, final User mLoggedUser) {
        loginActivity.mLoggedUser = mLoggedUser;
    }

    public static void setVendorDetails(final MILLI_LoginActivity loginActivity, final VendorPublicDetails mVendorDetails) {
        loginActivity.mVendorDetails = mVendorDetails;
    }
}
