/*
 * Passes each injection call for MILLI_ReportSchedulersActivity to ReportSchedulersInjector
 * unchanged. It holds no state and adds no checks, so any ordering or null handling comes from
 * that class. It exists so that ReportSchedulersComponent can use this name while its own package
 * has another type called ReportSchedulersInjector.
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

/**
 * ReportSchedulersInjector under the name ReportSchedulersComponent uses (its own package has a contract
 * interface of that simple name); every setter hands on to it.
 */
public final class ReportSchedulersActivityInjector {
    /**
     * Private because the class only forwards static calls.
     */
    private ReportSchedulersActivityInjector() {
    }

    /**
     * The seven setters match ReportSchedulersInjector one for one. The component can reach only
     * what is declared here, so a new field there needs a matching forwarder here.
     */
    public static void setAppStates(MILLI_ReportSchedulersActivity activity, AppStates appStates) {
        ReportSchedulersInjector.setAppStates(activity, appStates);
    }

    public static void setGson(MILLI_ReportSchedulersActivity activity, Gson gson) {
        ReportSchedulersInjector.setGson(activity, gson);
    }

    public static void setCalendarPresenter(MILLI_ReportSchedulersActivity activity,
            CalendarPresenter calendarPresenter) {
        // The CalendarPresenter goes through unchanged; this layer creates and copies nothing.
        ReportSchedulersInjector.setCalendarPresenter(activity, calendarPresenter);
    }

    public static void setDeviceSearchPresenter(MILLI_ReportSchedulersActivity activity,
            DeviceSearchPresenter deviceSearchPresenter) {
        ReportSchedulersInjector.setDeviceSearchPresenter(activity, deviceSearchPresenter);
    }

    public static void setReportSchedulersPresenter(MILLI_ReportSchedulersActivity activity,
            ReportSchedulersPresenter reportSchedulersPresenter) {
        // The presenter is the one built by ProviderModuleA.wrap, or by whatever provider the
        // component binds.
        ReportSchedulersInjector.setReportSchedulersPresenter(activity, reportSchedulersPresenter);
    }

    public static void setGroupListPresenter(MILLI_ReportSchedulersActivity activity,
            GroupListPresenter groupListPresenter) {
        ReportSchedulersInjector.setGroupListPresenter(activity, groupListPresenter);
    }

    public static void setUser(MILLI_ReportSchedulersActivity activity, User user) {
        ReportSchedulersInjector.setUser(activity, user);
    }
}
