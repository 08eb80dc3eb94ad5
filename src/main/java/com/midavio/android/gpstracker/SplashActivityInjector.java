/*
 * Writes collaborators into fields of a MILLI_SplashActivity through static setters, one field per
 * method, with no checks and no call order. A null argument is stored as given, and calling a
 * setter again replaces the earlier value.
 */
package com.midavio.android.gpstracker;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import com.google.gson.Gson;
import app.presenter.VendorPresenter;

public final class SplashActivityInjector {
    public static void setAppStates(final MILLI_SplashActivity splashActivity, final AppStates mAppStates) {
        splashActivity.appStates = mAppStates;
    }

    /**
     * Despite its name, this assigns viewHelper.
     */
    public static void setSessionCallback(final MILLI_SplashActivity splashActivity, final Gson mViewHelper) {
        splashActivity.viewHelper = mViewHelper;
    }

    /**
     * The Picasso instance goes into the imageLoader field; the activity has no field named
     * picasso that is set here.
     */
    public static void setPicasso(final MILLI_SplashActivity splashActivity, final Picasso mPicasso) {
        splashActivity.imageLoader = mPicasso;
    }

    /**
     * Sets the user field to the given User.
     */
    public static void setLoggedUser(final MILLI_SplashActivity splashActivity, final User mLoggedUser) {
        splashActivity.user = mLoggedUser;
    }

    /**
     * Despite its name, this assigns the vendor presenter to presenter.
     */
    public static void setTimerCallback(final MILLI_SplashActivity splashActivity, final VendorPresenter mVendorPresenter) {
        splashActivity.presenter = mVendorPresenter;
    }

    /**
     * Stores the details in vendorDetails.
     */
    public static void setVendorDetails(final MILLI_SplashActivity splashActivity, final VendorPublicDetails mPublicDetails) {
        splashActivity.vendorDetails = mPublicDetails;
    }
}
