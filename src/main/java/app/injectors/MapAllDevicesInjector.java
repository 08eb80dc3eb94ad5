/*
 * Static setters hand a MILLI_MapAllDevicesActivity its app state, user, Gson and seven presenters
 * by assigning public fields. Field names and argument types often differ. The assignment in each
 * body, checked by the compiler against the field's declared type, is what fixes the wiring.
 * Nothing checks for null, and repeated calls overwrite.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_MapAllDevicesActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DeviceSearchPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.UserSettingsPresenter;

public final class MapAllDevicesInjector {
  public static void setAppStates(MILLI_MapAllDevicesActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setMapStore(MILLI_MapAllDevicesActivity target,
      DeviceSearchPresenter mapStore) {
    // A DeviceSearchPresenter is stored in positionPresenter.
    target.positionPresenter = mapStore;
  }

  public static void setMapFilter(MILLI_MapAllDevicesActivity target,
      LiveTrackingPresenter mapFilter) {
    // A LiveTrackingPresenter goes into devicePresenter.
    target.devicePresenter = mapFilter;
  }

  public static void setMapLoader(MILLI_MapAllDevicesActivity target,
      GeofenceListPresenter mapLoader) {
    target.geofencePresenter = mapLoader;
  }

  /**
   * The Gson is stored in attributeType.
   */
  public static void setJsonMapper(MILLI_MapAllDevicesActivity target, Gson jsonMapper) {
    target.attributeType = jsonMapper;
  }

  public static void setMapCallback(MILLI_MapAllDevicesActivity target,
      PlaybackMapPresenter mapCallback) {
    // The PlaybackMapPresenter lands in reportPresenter, while setMapReceiver puts the
    // ReportPresenter into playbackPresenter, so the two are easy to confuse when editing.
    target.reportPresenter = mapCallback;
  }

  public static void setMapProvider(MILLI_MapAllDevicesActivity target,
      LocationPresenter mapProvider) {
    // A LocationPresenter is written to trackingPresenter.
    target.trackingPresenter = mapProvider;
  }

  public static void setMapReceiver(MILLI_MapAllDevicesActivity target,
      ReportPresenter mapReceiver) {
    target.playbackPresenter = mapReceiver;
  }

  public static void setUser(MILLI_MapAllDevicesActivity target, User user) {
    target.user = user;
  }

  public static void setMapHelper(MILLI_MapAllDevicesActivity target,
      UserSettingsPresenter mapHelper) {
    // A UserSettingsPresenter fills clusterPresenter.
    target.clusterPresenter = mapHelper;
  }
}
