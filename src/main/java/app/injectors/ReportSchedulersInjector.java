/*
 * Static setters that wire MILLI_ReportSchedulersActivity with app states, Gson, four presenters
 * and the user. Every setter assigns one field directly. Most field names here do not match the
 * presenter types, so when you change this class, check the target field rather than the setter
 * name.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ReportSchedulersActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CalendarPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.ReportSchedulersPresenter;

public final class ReportSchedulersInjector
{
    public static void setAppStates(MILLI_ReportSchedulersActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_ReportSchedulersActivity activity, Gson gson)
    {
        activity.jsonMapper = gson;
    }

    public static void setCalendarPresenter(MILLI_ReportSchedulersActivity activity, CalendarPresenter calendarPresenter)
    {
        // CalendarPresenter is stored in reportPresenter.
        activity.reportPresenter = calendarPresenter;
    }

    public static void setDeviceSearchPresenter(MILLI_ReportSchedulersActivity activity, DeviceSearchPresenter deviceSearchPresenter)
    {
        // DeviceSearchPresenter is stored in groupPresenter.
        activity.groupPresenter = deviceSearchPresenter;
    }

    public static void setReportSchedulersPresenter(MILLI_ReportSchedulersActivity activity, ReportSchedulersPresenter reportSchedulersPresenter)
    {
        activity.schedulersPresenter = reportSchedulersPresenter;
    }

    public static void setGroupListPresenter(MILLI_ReportSchedulersActivity activity, GroupListPresenter groupListPresenter)
    {
        // GroupListPresenter is stored in userPresenter.
        activity.userPresenter = groupListPresenter;
    }

    public static void setUser(MILLI_ReportSchedulersActivity activity, User user)
    {
        // The user goes into sessionUser, a name used only by this screen.
        activity.sessionUser = user;
    }
}
