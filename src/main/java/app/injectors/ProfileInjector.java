/*
 * Static setters that fill MILLI_ProfileActivity's fields with app states, Gson, a Picasso
 * instance, VendorPresenter and the user. Every setter assigns one field directly, with no null
 * check and no required order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ProfileActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import app.presenter.VendorPresenter;

public final class ProfileInjector
{
    public static void setAppStates(MILLI_ProfileActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_ProfileActivity activity, Gson gson)
    {
        // The Gson instance is stored as loaderHelper.
        activity.loaderHelper = gson;
    }

    public static void setPicasso(MILLI_ProfileActivity activity, Picasso picasso)
    {
        // This is the only setter among these screens that supplies a Picasso instance.
        activity.picasso = picasso;
    }

    public static void setVendorPresenter(MILLI_ProfileActivity activity, VendorPresenter vendorPresenter)
    {
        // VendorPresenter is held in the generic field presenter.
        activity.presenter = vendorPresenter;
    }

    public static void setUser(MILLI_ProfileActivity activity, User user)
    {
        activity.user = user;
    }
}
