/*
 * Static setters that each assign one object to a field of the given
 * MILLI_DeviceCollectionActivity, so those fields must be public because the activity is in
 * another package. No setter checks its argument. A repeated call replaces the earlier value, and
 * nothing here requires the setters to run in any order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.AttributePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.PermissionPresenter;

public final class DeviceCollectionInjector {
    public static void setAppStates(MILLI_DeviceCollectionActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * The AttributePresenter passed here is stored in the activity's permissionPresenter field.
     */
    public static void setPermissionPresenter(MILLI_DeviceCollectionActivity instance, AttributePresenter presenter) {
        instance.permissionPresenter = presenter;
    }

    /**
     * Stores a CommandListPresenter into attributePresenter.
     */
    public static void setAttributePresenter(MILLI_DeviceCollectionActivity instance, CommandListPresenter presenter) {
        instance.attributePresenter = presenter;
    }

    public static void setDevicePresenter(MILLI_DeviceCollectionActivity instance, DeviceSearchPresenter presenter) {
        instance.devicePresenter = presenter;
    }

    public static void setSession(MILLI_DeviceCollectionActivity instance, Gson session) {
        instance.session = session;
    }

    /**
     * Stores a PermissionPresenter into commandPresenter.
     */
    public static void setCommandPresenter(MILLI_DeviceCollectionActivity instance, PermissionPresenter presenter) {
        instance.commandPresenter = presenter;
    }

    public static void setCurrentUser(MILLI_DeviceCollectionActivity instance, User currentUser) {
        instance.currentUser = currentUser;
    }
}
