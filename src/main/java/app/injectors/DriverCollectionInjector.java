package app.injectors;

import b7.f_2;

import com.midavio.android.gpstracker.MILLI_DriverCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DriverListPresenter;
import app.presenter.DriverSavePresenter;

/**
 * Direct field setters for the driver screen; every call overwrites its field, and null is stored
 * as given.
 */
public final class DriverCollectionInjector
{
    public static void setAppStates(MILLI_DriverCollectionActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_DriverCollectionActivity activity, f_2 gson)
    {
        // Kept as jsonMapper, matching the field name most other screens use.
        activity.jsonMapper = gson;
    }

    public static void setDriverListPresenter(MILLI_DriverCollectionActivity activity, DriverListPresenter driverListPresenter)
    {
        activity.driverListPresenter = driverListPresenter;
    }

    public static void setDriverSavePresenter(MILLI_DriverCollectionActivity activity, DriverSavePresenter driverSavePresenter)
    {
        activity.driverSavePresenter = driverSavePresenter;
    }

    public static void setUser(MILLI_DriverCollectionActivity activity, User user)
    {
        // Holds the same User reference, not a copy.
        activity.user = user;
    }
}
