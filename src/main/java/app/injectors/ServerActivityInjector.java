/*
 * Static setters that assign app state, a Gson instance, an AppSettingsPresenter and the user to
 * public fields of a MILLI_ServerActivity; each stores its argument unchecked, null included.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ServerActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AppSettingsPresenter;

public final class ServerActivityInjector {
    public static void setAppStates(MILLI_ServerActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * The Gson goes into the field viewHelper.
     */
    public static void setViewHelper(MILLI_ServerActivity instance, Gson viewHelper) {
        instance.viewHelper = viewHelper;
    }

    public static void setPresenter(MILLI_ServerActivity instance, AppSettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setUser(MILLI_ServerActivity instance, User user) {
        instance.user = user;
    }
}
