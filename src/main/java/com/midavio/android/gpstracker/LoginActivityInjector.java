/*
 * Wires collaborators into a MILLI_LoginActivity by writing its fields directly, one field per
 * static setter. The fields must be visible from this package. No setter checks its arguments, so
 * a null value is stored as given, and a null activity throws when the field is written. Nothing
 * ties the calls to any order, and calling a setter again overwrites the field with the new value.
 */
package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import com.google.gson.Gson;
import presenters.LoginPresenter;

public final class LoginActivityInjector {
    public static void setAppStates(final MILLI_LoginActivity loginActivity, final AppStates mAppStates) {
        loginActivity.appStates = mAppStates;
    }

    /**
     * Despite its name, this assigns attributeType.
     */
    public static void setSessionCallback(final MILLI_LoginActivity loginActivity, final Gson mSessionStore) {
        loginActivity.attributeType = mSessionStore;
    }

    /**
     * Despite its name, this assigns the login presenter to presenter.
     */
    public static void setNetworkCallback(final MILLI_LoginActivity loginActivity, final LoginPresenter mLoginPresenter) {
        loginActivity.presenter = mLoginPresenter;
    }

    /**
     * Stores the Picasso image loader in the picasso field.
     */
    public static void setPicasso(final MILLI_LoginActivity loginActivity, final Picasso mPicasso) {
        loginActivity.picasso = mPicasso;
    }

    public static void setLoggedUser(final MILLI_LoginActivity loginActivity, final User mLoggedUser) {
        loginActivity.user = mLoggedUser;
    }

    /**
     * Replaces vendorDetails with the given object, which may be null.
     */
    public static void setVendorDetails(final MILLI_LoginActivity loginActivity, final VendorPublicDetails mVendorDetails) {
        loginActivity.vendorDetails = mVendorDetails;
    }
}
