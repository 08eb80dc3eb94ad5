/*
 * Static setters that write app state, a Gson instance, the user and a VendorPresenter into public
 * fields of a MILLI_UserAccessCalendarActivity, one plain assignment each with no validation.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_UserAccessCalendarActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.VendorPresenter;

public final class UserAccessCalendarInjector {
    public static void setAppStates(MILLI_UserAccessCalendarActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * The field receiving the Gson is named navigator.
     */
    public static void setNavigator(MILLI_UserAccessCalendarActivity instance, Gson navigator) {
        instance.navigator = navigator;
    }

    public static void setUser(MILLI_UserAccessCalendarActivity instance, User user) {
        instance.user = user;
    }

    public static void setPresenter(MILLI_UserAccessCalendarActivity instance, VendorPresenter presenter) {
        instance.presenter = presenter;
    }
}
