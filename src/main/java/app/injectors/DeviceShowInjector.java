/*
 * Static setters wire a MILLI_DeviceShowActivity with app state, the user, a Gson and seven
 * presenter-style objects by writing its public fields. Several setter names match neither the
 * field nor the type they write; for example, setDeviceShowStore puts a DeviceShowStore into
 * attributePresenter. The body of each setter is therefore the guide to its target. None validates
 * its argument, and the calls are independent of each other.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceShowActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CommandListPresenter;
import app.presenter.DeviceShowStore;
import app.presenter.DevicePresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;

public final class DeviceShowInjector {
  public static void setAppStates(MILLI_DeviceShowActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setDeviceShowStore(MILLI_DeviceShowActivity target,
      DeviceShowStore deviceShowStore) {
    target.attributePresenter = deviceShowStore;
  }

  public static void setDeviceShowSettings(MILLI_DeviceShowActivity target,
      CommandListPresenter deviceShowSettings) {
    // setDeviceShowSettings writes the CommandListPresenter to commandPresenter.
    target.commandPresenter = deviceShowSettings;
  }

  public static void setDeviceShowFilter(MILLI_DeviceShowActivity target,
      SendCommandPresenter deviceShowFilter) {
    // setDeviceShowFilter writes a SendCommandPresenter into sendCommandPresenter.
    target.sendCommandPresenter = deviceShowFilter;
  }

  public static void setDeviceShowHelper(MILLI_DeviceShowActivity target,
      DevicePresenter deviceShowHelper) {
    target.devicePresenter = deviceShowHelper;
  }

  /**
   * The DriverListPresenter goes into driverPresenter.
   */
  public static void setDeviceShowAdapter(MILLI_DeviceShowActivity target,
      DriverListPresenter deviceShowAdapter) {
    target.driverPresenter = deviceShowAdapter;
  }

  /**
   * The GeofenceListPresenter goes into geofencePresenter.
   */
  public static void setDeviceShowLoader(MILLI_DeviceShowActivity target,
      GeofenceListPresenter deviceShowLoader) {
    target.geofencePresenter = deviceShowLoader;
  }

  /**
   * The Gson lands in the navigator field.
   */
  public static void setJsonMapper(MILLI_DeviceShowActivity target, Gson jsonMapper) {
    target.navigator = jsonMapper;
  }

  public static void setDeviceShowProvider(MILLI_DeviceShowActivity target,
      PermissionPresenter deviceShowProvider) {
    // setDeviceShowProvider stores the PermissionPresenter in permissionPresenter.
    target.permissionPresenter = deviceShowProvider;
  }

  public static void setUser(MILLI_DeviceShowActivity target, User user) {
    target.user = user;
  }
}
