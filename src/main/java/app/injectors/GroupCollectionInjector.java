/*
 * Static setters that wire MILLI_GroupCollectionActivity: app states, Gson, eight presenters and
 * the user. Every setter assigns one field directly, with no null check and no required order. For
 * several presenters the field name differs from the presenter type, so check the target field
 * when you change this class.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_GroupCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AttributePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupEditPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.PermissionPresenter;

public final class GroupCollectionInjector
{
    public static void setAppStates(MILLI_GroupCollectionActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_GroupCollectionActivity activity, Gson gson)
    {
        // The Gson instance is kept as gson; some other screens keep it under different field
        // names.
        activity.gson = gson;
    }

    public static void setAttributePresenter(MILLI_GroupCollectionActivity activity, AttributePresenter attributePresenter)
    {
        activity.attributePresenter = attributePresenter;
    }

    public static void setNotificationListPresenter(MILLI_GroupCollectionActivity activity, NotificationListPresenter notificationPresenter)
    {
        // NotificationListPresenter is stored in notificationPresenter.
        activity.notificationPresenter = notificationPresenter;
    }

    public static void setCommandListPresenter(MILLI_GroupCollectionActivity activity, CommandListPresenter commandListPresenter)
    {
        activity.commandPresenter = commandListPresenter;
    }

    public static void setPermissionPresenter(MILLI_GroupCollectionActivity activity, PermissionPresenter permissionPresenter)
    {
        activity.permissionPresenter = permissionPresenter;
    }

    public static void setDriverListPresenter(MILLI_GroupCollectionActivity activity, DriverListPresenter driverListPresenter)
    {
        // DriverListPresenter goes into driverPresenter.
        activity.driverPresenter = driverListPresenter;
    }

    public static void setGeofenceListPresenter(MILLI_GroupCollectionActivity activity, GeofenceListPresenter geofenceListPresenter)
    {
        // GeofenceListPresenter goes into geofencePresenter.
        activity.geofencePresenter = geofenceListPresenter;
    }

    public static void setGroupListPresenter(MILLI_GroupCollectionActivity activity, GroupListPresenter groupListPresenter)
    {
        // GroupListPresenter goes into groupPresenter.
        activity.groupPresenter = groupListPresenter;
    }

    public static void setGroupEditPresenter(MILLI_GroupCollectionActivity activity, GroupEditPresenter groupEditPresenter)
    {
        // GroupEditPresenter goes into groupItemsPresenter, a name that does not mention editing.
        activity.groupItemsPresenter = groupEditPresenter;
    }

    public static void setUser(MILLI_GroupCollectionActivity activity, User user)
    {
        activity.user = user;
    }
}
