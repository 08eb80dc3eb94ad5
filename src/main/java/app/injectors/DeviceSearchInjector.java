/*
 * Static setters give a MILLI_DeviceSearchActivity its app state, DeviceSearchPresenter, Gson and
 * user by direct assignment to public fields. Each call replaces the previous value, and none
 * checks for null.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceSearchActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DeviceSearchPresenter;

public final class DeviceSearchInjector {
  public static void setAppStates(MILLI_DeviceSearchActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setDeviceSearchStore(MILLI_DeviceSearchActivity target,
      DeviceSearchPresenter deviceSearchStore) {
    target.presenter = deviceSearchStore;
  }

  /**
   * The Gson lands in the navigator field, not in a jsonMapper field.
   */
  public static void setJsonMapper(MILLI_DeviceSearchActivity target, Gson jsonMapper) {
    target.navigator = jsonMapper;
  }

  public static void setUser(MILLI_DeviceSearchActivity target, User user) {
    // Only the reference is kept, so the activity sees later changes made to the same User object.
    target.user = user;
  }
}
