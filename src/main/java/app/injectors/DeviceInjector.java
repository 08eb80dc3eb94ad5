/*
 * Static setters that wire MILLI_DeviceActivity: app states, Gson, eleven presenters and the user.
 * Every setter copies its argument into one activity field, with no null check and no required
 * order. Several field names do not match the presenter type they hold, so when you change this
 * class, check the target field rather than the setter name.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AppSettingsPresenter;
import app.presenter.AttributePresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;

public final class DeviceInjector
{
    public static void setAppStates(MILLI_DeviceActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_DeviceActivity activity, Gson gson)
    {
        // The Gson instance is kept as jsonSerializer.
        activity.jsonSerializer = gson;
    }

    public static void setAttributePresenter(MILLI_DeviceActivity activity, AttributePresenter attributePresenter)
    {
        activity.attributePresenter = attributePresenter;
    }

    public static void setCalendarPresenter(MILLI_DeviceActivity activity, CalendarPresenter calendarPresenter)
    {
        activity.calendarPresenter = calendarPresenter;
    }

    public static void setNotificationListPresenter(MILLI_DeviceActivity activity, NotificationListPresenter notificationPresenter)
    {
        // The parameter type is NotificationListPresenter, but the field is notificationPresenter.
        activity.notificationPresenter = notificationPresenter;
    }

    public static void setCommandListPresenter(MILLI_DeviceActivity activity, CommandListPresenter commandListPresenter)
    {
        activity.commandPresenter = commandListPresenter;
    }

    public static void setSendCommandPresenter(MILLI_DeviceActivity activity, SendCommandPresenter sendCommandPresenter)
    {
        // SendCommandPresenter is stored in positionPresenter, not in a field named after
        // commands.
        activity.positionPresenter = sendCommandPresenter;
    }

    public static void setPermissionPresenter(MILLI_DeviceActivity activity, PermissionPresenter permissionPresenter)
    {
        activity.permissionPresenter = permissionPresenter;
    }

    public static void setAppSettingsPresenter(MILLI_DeviceActivity activity, AppSettingsPresenter appSettingsPresenter)
    {
        // AppSettingsPresenter lands in modelPresenter.
        activity.modelPresenter = appSettingsPresenter;
    }

    public static void setLiveTrackingPresenter(MILLI_DeviceActivity activity, LiveTrackingPresenter liveTrackingPresenter)
    {
        // LiveTrackingPresenter lands in accumulatorsPresenter.
        activity.accumulatorsPresenter = liveTrackingPresenter;
    }

    public static void setDevicePresenter(MILLI_DeviceActivity activity, DevicePresenter devicePresenter)
    {
        activity.devicePresenter = devicePresenter;
    }

    public static void setDriverListPresenter(MILLI_DeviceActivity activity, DriverListPresenter driverListPresenter)
    {
        activity.driverPresenter = driverListPresenter;
    }

    public static void setGeofenceListPresenter(MILLI_DeviceActivity activity, GeofenceListPresenter geofenceListPresenter)
    {
        activity.geofencePresenter = geofenceListPresenter;
    }

    public static void setGroupListPresenter(MILLI_DeviceActivity activity, GroupListPresenter groupListPresenter)
    {
        // GroupListPresenter lands in sharePresenter, not in a group-named field.
        activity.sharePresenter = groupListPresenter;
    }

    public static void setUser(MILLI_DeviceActivity activity, User user)
    {
        // The user goes into currentUser here, while many other screens use a field named user.
        activity.currentUser = user;
    }
}
