/*
 * Static setters assign app state, a DeviceShiftPresenter, a Gson and a User to a
 * DeviceShiftActivity's public fields. Each one overwrites its field, accepts null and depends on
 * no other call.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.DeviceShiftActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DeviceShiftPresenter;

public final class DeviceShiftInjector {
  public static void setAppStates(DeviceShiftActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setShiftStore(DeviceShiftActivity target, DeviceShiftPresenter shiftStore) {
    target.shiftPresenter = shiftStore;
  }

  public static void setJsonMapper(DeviceShiftActivity target, Gson jsonMapper) {
    target.jsonMapper = jsonMapper;
  }

  public static void setUser(DeviceShiftActivity target, User user) {
    target.user = user;
  }
}
