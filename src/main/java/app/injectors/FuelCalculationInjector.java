/*
 * Static setters that fill MILLI_FuelCalculationActivity's fields with app states, Gson, one
 * presenter and the user, each by direct assignment.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_FuelCalculationActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AppSettingsPresenter;

public final class FuelCalculationInjector
{
    public static void setAppStates(MILLI_FuelCalculationActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_FuelCalculationActivity activity, Gson gson)
    {
        activity.navigator = gson;
    }

    public static void setAppSettingsPresenter(MILLI_FuelCalculationActivity activity, AppSettingsPresenter appSettingsPresenter)
    {
        // AppSettingsPresenter is held in the generic field presenter.
        activity.presenter = appSettingsPresenter;
    }

    public static void setUser(MILLI_FuelCalculationActivity activity, User user)
    {
        activity.user = user;
    }
}
