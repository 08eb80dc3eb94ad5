/*
 * Static setters that wire MILLI_UserActivity with app states, Gson, thirteen presenters and the
 * user. Every setter copies its argument into one activity field, with no null check and no
 * required order. Some field names are shortened or differ from the presenter type, so check the
 * target field when you change this class.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_UserActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AttributePresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.NotificationPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserListPresenter;
import app.presenter.VendorPresenter;

public final class UserInjector
{
    public static void setAppStates(MILLI_UserActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_UserActivity activity, Gson gson)
    {
        // The Gson instance is kept as attributeType.
        activity.attributeType = gson;
    }

    public static void setAttributePresenter(MILLI_UserActivity activity, AttributePresenter attributePresenter)
    {
        activity.attributePresenter = attributePresenter;
    }

    public static void setCalendarPresenter(MILLI_UserActivity activity, CalendarPresenter calendarPresenter)
    {
        activity.calendarPresenter = calendarPresenter;
    }

    public static void setNotificationPresenter(MILLI_UserActivity activity, NotificationPresenter notificationPresenter)
    {
        // This screen takes NotificationPresenter, not NotificationListPresenter.
        activity.notificationPresenter = notificationPresenter;
    }

    public static void setCommandListPresenter(MILLI_UserActivity activity, CommandListPresenter commandListPresenter)
    {
        // CommandListPresenter goes into commandPresenter, while SendCommandPresenter keeps its
        // full name as a field.
        activity.commandPresenter = commandListPresenter;
    }

    public static void setSendCommandPresenter(MILLI_UserActivity activity, SendCommandPresenter sendCommandPresenter)
    {
        activity.sendCommandPresenter = sendCommandPresenter;
    }

    public static void setDeviceSearchPresenter(MILLI_UserActivity activity, DeviceSearchPresenter deviceSearchPresenter)
    {
        // DeviceSearchPresenter is stored in devicePresenter.
        activity.devicePresenter = deviceSearchPresenter;
    }

    public static void setPermissionPresenter(MILLI_UserActivity activity, PermissionPresenter permissionPresenter)
    {
        activity.permissionPresenter = permissionPresenter;
    }

    public static void setReportPresenter(MILLI_UserActivity activity, ReportPresenter reportPresenter)
    {
        activity.reportPresenter = reportPresenter;
    }

    public static void setUserListPresenter(MILLI_UserActivity activity, UserListPresenter userListPresenter)
    {
        // UserListPresenter and VendorPresenter keep field names that match their types.
        activity.userListPresenter = userListPresenter;
    }

    public static void setVendorPresenter(MILLI_UserActivity activity, VendorPresenter vendorPresenter)
    {
        activity.vendorPresenter = vendorPresenter;
    }

    public static void setDriverListPresenter(MILLI_UserActivity activity, DriverListPresenter driverListPresenter)
    {
        // DriverListPresenter goes into driverPresenter.
        activity.driverPresenter = driverListPresenter;
    }

    public static void setGeofenceListPresenter(MILLI_UserActivity activity, GeofenceListPresenter geofenceListPresenter)
    {
        // GeofenceListPresenter goes into geofencePresenter.
        activity.geofencePresenter = geofenceListPresenter;
    }

    public static void setGroupListPresenter(MILLI_UserActivity activity, GroupListPresenter groupListPresenter)
    {
        // GroupListPresenter goes into groupPresenter.
        activity.groupPresenter = groupListPresenter;
    }

    public static void setUser(MILLI_UserActivity activity, User user)
    {
        // The user is stored as currentUser.
        activity.currentUser = user;
    }
}
