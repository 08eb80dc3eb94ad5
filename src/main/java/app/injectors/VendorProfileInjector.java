package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_VendorProfileActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import app.presenter.VendorPresenter;

/**
 * Static setters that write straight into the activity's fields. There are no null checks, and a
 * later call overwrites an earlier value. The picasso field takes the Picasso type as given.
 */
public final class VendorProfileInjector {
    public static void setAppStates(MILLI_VendorProfileActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    public static void setSession(MILLI_VendorProfileActivity instance, Gson session) {
        instance.session = session;
    }

    public static void setPicasso(MILLI_VendorProfileActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setUser(MILLI_VendorProfileActivity instance, User user) {
        instance.user = user;
    }

    public static void setPresenter(MILLI_VendorProfileActivity instance, VendorPresenter presenter) {
        instance.presenter = presenter;
    }
}
