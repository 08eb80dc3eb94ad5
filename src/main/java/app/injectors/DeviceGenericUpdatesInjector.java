/*
 * Static setters that fill MILLI_DeviceGenericUpdatesActivity's fields with app states, Gson, five
 * presenters and the user. Every setter assigns one field directly and performs no null check. The
 * setters can run in any order, and a field keeps its previous value until its setter is called.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceGenericUpdatesActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CalendarPresenter;
import app.presenter.DevicePresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.NotificationPresenter;
import app.presenter.PermissionPresenter;

public final class DeviceGenericUpdatesInjector
{
    public static void setAppStates(MILLI_DeviceGenericUpdatesActivity activity, AppStates appStates)
    {
        // The target field is appState, singular, whereas most other screens name it appStates.
        activity.appState = appStates;
    }

    public static void setGson(MILLI_DeviceGenericUpdatesActivity activity, Gson gson)
    {
        // The Gson instance is stored as extras.
        activity.extras = gson;
    }

    public static void setCalendarPresenter(MILLI_DeviceGenericUpdatesActivity activity, CalendarPresenter calendarPresenter)
    {
        activity.calendarPresenter = calendarPresenter;
    }

    public static void setNotificationPresenter(MILLI_DeviceGenericUpdatesActivity activity, NotificationPresenter notificationPresenter)
    {
        activity.notificationPresenter = notificationPresenter;
    }

    public static void setPermissionPresenter(MILLI_DeviceGenericUpdatesActivity activity, PermissionPresenter permissionPresenter)
    {
        activity.permissionPresenter = permissionPresenter;
    }

    public static void setDevicePresenter(MILLI_DeviceGenericUpdatesActivity activity, DevicePresenter devicePresenter)
    {
        activity.devicePresenter = devicePresenter;
    }

    public static void setGeofenceListPresenter(MILLI_DeviceGenericUpdatesActivity activity, GeofenceListPresenter geofenceListPresenter)
    {
        // GeofenceListPresenter is stored under the shorter name geofencePresenter.
        activity.geofencePresenter = geofenceListPresenter;
    }

    public static void setUser(MILLI_DeviceGenericUpdatesActivity activity, User user)
    {
        activity.user = user;
    }
}
