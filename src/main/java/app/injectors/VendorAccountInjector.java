/*
 * Static setters that fill MILLI_VendorAccountActivity's fields with app states, Gson,
 * VendorPresenter and the user. Every setter assigns one field directly, with no null check and in
 * any order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_VendorAccountActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.VendorPresenter;

public final class VendorAccountInjector
{
    public static void setAppStates(MILLI_VendorAccountActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_VendorAccountActivity activity, Gson gson)
    {
        activity.navigator = gson;
    }

    public static void setVendorPresenter(MILLI_VendorAccountActivity activity, VendorPresenter vendorPresenter)
    {
        activity.presenter = vendorPresenter;
    }

    public static void setUser(MILLI_VendorAccountActivity activity, User user)
    {
        // The user goes into currentUser.
        activity.currentUser = user;
    }
}
