/*
 * Static setters that fill MILLI_DriverCollectionActivity's fields with app states, Gson, two
 * driver presenters and the user. Every setter assigns one field directly, without null checks or
 * ordering constraints.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DriverCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DriverListPresenter;
import app.presenter.DriverSavePresenter;

public final class DriverCollectionInjector
{
    public static void setAppStates(MILLI_DriverCollectionActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_DriverCollectionActivity activity, Gson gson)
    {
        // Kept as navigator, the field this screen reads.
        activity.navigator = gson;
    }

    public static void setDriverListPresenter(MILLI_DriverCollectionActivity activity, DriverListPresenter driverListPresenter)
    {
        // The list presenter and the save presenter go into two separate fields, so one instance
        // is not used for both roles.
        activity.driverListPresenter = driverListPresenter;
    }

    public static void setDriverSavePresenter(MILLI_DriverCollectionActivity activity, DriverSavePresenter driverSavePresenter)
    {
        activity.driverSavePresenter = driverSavePresenter;
    }

    public static void setUser(MILLI_DriverCollectionActivity activity, User user)
    {
        activity.user = user;
    }
}
