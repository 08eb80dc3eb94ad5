/*
 * Static setters that wire MILLI_UserShowActivity with app states, Gson, eleven presenters and the
 * user. Every setter assigns one field directly, with no null check and no required order. Fields
 * here mostly use Attacher, Repository or Adapter names instead of the presenter type names, so
 * match each setter to its field carefully.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_UserShowActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AttributePresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserListPresenter;
import app.presenter.VendorPresenter;

public final class UserShowInjector
{
    public static void setAppStates(MILLI_UserShowActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_UserShowActivity activity, Gson gson)
    {
        // The Gson instance ends up in navigator.
        activity.navigator = gson;
    }

    public static void setAttributePresenter(MILLI_UserShowActivity activity, AttributePresenter attributePresenter)
    {
        // AttributePresenter goes into attributeAttacher while PermissionPresenter goes into
        // permissionAdapter; the two are easy to swap by mistake.
        activity.attributeAttacher = attributePresenter;
    }

    public static void setCalendarPresenter(MILLI_UserShowActivity activity, CalendarPresenter calendarPresenter)
    {
        // CalendarPresenter is stored in calendarAttacher.
        activity.calendarAttacher = calendarPresenter;
    }

    public static void setCommandListPresenter(MILLI_UserShowActivity activity, CommandListPresenter commandListPresenter)
    {
        // CommandListPresenter is stored as commandRepository and DeviceSearchPresenter as
        // deviceAttacher.
        activity.commandRepository = commandListPresenter;
    }

    public static void setSendCommandPresenter(MILLI_UserShowActivity activity, SendCommandPresenter sendCommandPresenter)
    {
        // SendCommandPresenter is stored in commandSender.
        activity.commandSender = sendCommandPresenter;
    }

    public static void setDeviceSearchPresenter(MILLI_UserShowActivity activity, DeviceSearchPresenter deviceSearchPresenter)
    {
        activity.deviceAttacher = deviceSearchPresenter;
    }

    public static void setPermissionPresenter(MILLI_UserShowActivity activity, PermissionPresenter permissionPresenter)
    {
        activity.permissionAdapter = permissionPresenter;
    }

    public static void setUserListPresenter(MILLI_UserShowActivity activity, UserListPresenter userListPresenter)
    {
        // UserListPresenter is stored in userAttacher.
        activity.userAttacher = userListPresenter;
    }

    public static void setVendorPresenter(MILLI_UserShowActivity activity, VendorPresenter vendorPresenter)
    {
        // VendorPresenter is stored in userRepository, a name that does not mention vendors.
        activity.userRepository = vendorPresenter;
    }

    public static void setDriverListPresenter(MILLI_UserShowActivity activity, DriverListPresenter driverListPresenter)
    {
        // DriverListPresenter is stored in driverAttacher.
        activity.driverAttacher = driverListPresenter;
    }

    public static void setGeofenceListPresenter(MILLI_UserShowActivity activity, GeofenceListPresenter geofenceListPresenter)
    {
        // GeofenceListPresenter is stored in geofenceAttacher.
        activity.geofenceAttacher = geofenceListPresenter;
    }

    public static void setGroupListPresenter(MILLI_UserShowActivity activity, GroupListPresenter groupListPresenter)
    {
        // GroupListPresenter is stored in groupAttacher.
        activity.groupAttacher = groupListPresenter;
    }

    public static void setUser(MILLI_UserShowActivity activity, User user)
    {
        // The user is stored as currentUser.
        activity.currentUser = user;
    }
}
