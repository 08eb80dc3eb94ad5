/*
 * Static setters fill a MILLI_DeviceCheckAPIActivity's public fields with app state, a Gson, the
 * user and four presenters. Each assignment is independent and unchecked, so callers must make
 * every call they need before the activity reads these fields. A null argument is stored as null.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceCheckAPIActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.SendCommandPresenter;

public final class DeviceCheckInjector {
  public static void setAppStates(MILLI_DeviceCheckAPIActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setDeviceCheckStore(MILLI_DeviceCheckAPIActivity target,
      CommandListPresenter deviceCheckStore) {
    target.commandListPresenter = deviceCheckStore;
  }

  public static void setDeviceCheckSettings(MILLI_DeviceCheckAPIActivity target,
      SendCommandPresenter deviceCheckSettings) {
    target.sendCommandPresenter = deviceCheckSettings;
  }

  public static void setDeviceCheckFilter(MILLI_DeviceCheckAPIActivity target,
      LiveTrackingPresenter deviceCheckFilter) {
    // A LiveTrackingPresenter goes into liveTrackingPresenter even though the method is named
    // setDeviceCheckFilter.
    target.liveTrackingPresenter = deviceCheckFilter;
  }

  public static void setDeviceCheckHelper(MILLI_DeviceCheckAPIActivity target,
      DevicePresenter deviceCheckHelper) {
    target.devicePresenter = deviceCheckHelper;
  }

  public static void setJsonMapper(MILLI_DeviceCheckAPIActivity target, Gson navigator) {
    // The parameter is named navigator, but it holds the Gson that is written to jsonMapper.
    target.jsonMapper = navigator;
  }

  public static void setUser(MILLI_DeviceCheckAPIActivity target, User user) {
    target.user = user;
  }
}
