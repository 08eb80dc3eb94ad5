package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_GroupSelectActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Only app states, the Gson instance and the user are set; this screen gets no presenters.
 */
public final class GroupSelectInjector
{
    public static void setAppStates(MILLI_GroupSelectActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_GroupSelectActivity activity, Gson gson)
    {
        activity.gson = gson;
    }

    public static void setUser(MILLI_GroupSelectActivity activity, User user)
    {
        activity.user = user;
    }
}
