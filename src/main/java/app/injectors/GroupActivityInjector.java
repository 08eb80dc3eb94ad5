/*
 * Static setters that fill the app state, Gson, GroupEditPresenter and user fields of a
 * MILLI_GroupActivity by direct assignment; they accept null and do not depend on being called in
 * any order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_GroupActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.GroupEditPresenter;

public final class GroupActivityInjector {
    public static void setAppStates(MILLI_GroupActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    public static void setGson(MILLI_GroupActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setPresenter(MILLI_GroupActivity instance, GroupEditPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setUser(MILLI_GroupActivity instance, User user) {
        instance.user = user;
    }
}
