package app.injectors;

import app.json.AttributeType;

import com.midavio.android.gpstracker.MILLI_MapPerDeviceActivity;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;

import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;

/**
 * Static setters for the per-device map activity. Each overwrites one field without a null check,
 * and the setter names do not follow the fields.
 */
public final class MapPerDeviceInjector {
  public static void setAppStates(MILLI_MapPerDeviceActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  /**
   * Writes commandListPresenter.
   */
  public static void setMapPerDeviceStore(MILLI_MapPerDeviceActivity target,
      CommandListPresenter mapPerDeviceStore) {
    target.commandListPresenter = mapPerDeviceStore;
  }

  /**
   * A config value rather than a presenter; stored as given.
   */
  public static void setCommandPinConfig(MILLI_MapPerDeviceActivity target,
      CommandPinConfig commandPinConfig) {
    target.commandPinConfig = commandPinConfig;
  }

  /**
   * Writes sendCommandPresenter.
   */
  public static void setMapPerDeviceSettings(MILLI_MapPerDeviceActivity target,
      SendCommandPresenter mapPerDeviceSettings) {
    target.sendCommandPresenter = mapPerDeviceSettings;
  }

  /**
   * Writes liveTrackingPresenter.
   */
  public static void setMapPerDeviceFilter(MILLI_MapPerDeviceActivity target,
      LiveTrackingPresenter mapPerDeviceFilter) {
    target.liveTrackingPresenter = mapPerDeviceFilter;
  }

  /**
   * Writes devicePresenter.
   */
  public static void setMapPerDeviceHelper(MILLI_MapPerDeviceActivity target,
      DevicePresenter mapPerDeviceHelper) {
    target.devicePresenter = mapPerDeviceHelper;
  }

  /**
   * Writes geofenceListPresenter.
   */
  public static void setMapPerDeviceLoader(MILLI_MapPerDeviceActivity target,
      GeofenceListPresenter mapPerDeviceLoader) {
    target.geofenceListPresenter = mapPerDeviceLoader;
  }

  public static void setJsonMapper(MILLI_MapPerDeviceActivity target, AttributeType jsonMapper) {
    target.jsonMapper = jsonMapper;
  }

  /**
   * Writes playbackMapPresenter.
   */
  public static void setMapPerDeviceCallback(MILLI_MapPerDeviceActivity target,
      PlaybackMapPresenter mapPerDeviceCallback) {
    target.playbackMapPresenter = mapPerDeviceCallback;
  }

  /**
   * Writes locationPresenter.
   */
  public static void setMapPerDeviceProvider(MILLI_MapPerDeviceActivity target,
      LocationPresenter mapPerDeviceProvider) {
    target.locationPresenter = mapPerDeviceProvider;
  }

  /**
   * Writes reportPresenter.
   */
  public static void setMapPerDeviceReceiver(MILLI_MapPerDeviceActivity target,
      ReportPresenter mapPerDeviceReceiver) {
    target.reportPresenter = mapPerDeviceReceiver;
  }

  /**
   * A config value rather than a presenter; stored as given.
   */
  public static void setReportsConfig(MILLI_MapPerDeviceActivity target, ReportsConfig reportsConfig) {
    target.reportsConfig = reportsConfig;
  }

  public static void setUser(MILLI_MapPerDeviceActivity target, User user) {
    target.user = user;
  }
}
