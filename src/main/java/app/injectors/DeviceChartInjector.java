/*
 * Static setters that write each dependency straight into a field of MILLI_DeviceChartActivity:
 * app states, Gson, four presenters and the user. Every setter assigns exactly one field with no
 * null check, and the setters can be called in any order. The activity only sees a value once its
 * setter has run.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceChartActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;

public final class DeviceChartInjector
{
    public static void setAppStates(MILLI_DeviceChartActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_DeviceChartActivity activity, Gson gson)
    {
        // Here the Gson instance goes into jsonMapper, the same field name used by the
        // notification, points and scheduler screens.
        activity.jsonMapper = gson;
    }

    public static void setDeviceSearchPresenter(MILLI_DeviceChartActivity activity, DeviceSearchPresenter deviceSearchPresenter)
    {
        activity.deviceSearchPresenter = deviceSearchPresenter;
    }

    public static void setPlaybackMapPresenter(MILLI_DeviceChartActivity activity, PlaybackMapPresenter playbackMapPresenter)
    {
        activity.playbackMapPresenter = playbackMapPresenter;
    }

    public static void setReportPresenter(MILLI_DeviceChartActivity activity, ReportPresenter reportPresenter)
    {
        activity.reportPresenter = reportPresenter;
    }

    public static void setGroupListPresenter(MILLI_DeviceChartActivity activity, GroupListPresenter groupListPresenter)
    {
        activity.groupListPresenter = groupListPresenter;
    }

    public static void setUser(MILLI_DeviceChartActivity activity, User user)
    {
        activity.user = user;
    }
}
