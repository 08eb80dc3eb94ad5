/*
 * Static setters configure a MILLI_MapPerDeviceActivity with app state, a command PIN config, a
 * reports config, the user, a Gson and eight presenters, each by a direct write to one public
 * field. The method names follow a store/settings/filter pattern that does not tell which field
 * they write, so the body of each setter shows the real target. Each call is independent, none
 * checks for null, and repeating a call replaces the field.
 */
package app.injectors;

import com.google.gson.Gson;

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

public final class MapPerDeviceInjector {
  public static void setAppStates(MILLI_MapPerDeviceActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  /**
   * Writes obdPresenter.
   */
  public static void setMapPerDeviceStore(MILLI_MapPerDeviceActivity target,
      CommandListPresenter mapPerDeviceStore) {
    target.obdPresenter = mapPerDeviceStore;
  }

  public static void setCommandPinConfig(MILLI_MapPerDeviceActivity target,
      CommandPinConfig commandPinConfig) {
    // The CommandPinConfig is kept by reference, exactly as passed.
    target.commandPinConfig = commandPinConfig;
  }

  /**
   * Writes commandsPresenter.
   */
  public static void setMapPerDeviceSettings(MILLI_MapPerDeviceActivity target,
      SendCommandPresenter mapPerDeviceSettings) {
    target.commandsPresenter = mapPerDeviceSettings;
  }

  /**
   * Writes mapPresenter.
   */
  public static void setMapPerDeviceFilter(MILLI_MapPerDeviceActivity target,
      LiveTrackingPresenter mapPerDeviceFilter) {
    target.mapPresenter = mapPerDeviceFilter;
  }

  /**
   * Writes liveLocationPresenter.
   */
  public static void setMapPerDeviceHelper(MILLI_MapPerDeviceActivity target,
      DevicePresenter mapPerDeviceHelper) {
    target.liveLocationPresenter = mapPerDeviceHelper;
  }

  /**
   * Writes geofencePresenter.
   */
  public static void setMapPerDeviceLoader(MILLI_MapPerDeviceActivity target,
      GeofenceListPresenter mapPerDeviceLoader) {
    target.geofencePresenter = mapPerDeviceLoader;
  }

  public static void setJsonMapper(MILLI_MapPerDeviceActivity target, Gson jsonMapper) {
    // The Gson is written to dataStore.
    target.dataStore = jsonMapper;
  }

  /**
   * Writes routePresenter.
   */
  public static void setMapPerDeviceCallback(MILLI_MapPerDeviceActivity target,
      PlaybackMapPresenter mapPerDeviceCallback) {
    target.routePresenter = mapPerDeviceCallback;
  }

  public static void setMapPerDeviceProvider(MILLI_MapPerDeviceActivity target,
      LocationPresenter mapPerDeviceProvider) {
    // A LocationPresenter goes into liveTrackingPresenter, while setMapPerDeviceFilter puts the
    // LiveTrackingPresenter into mapPresenter.
    target.liveTrackingPresenter = mapPerDeviceProvider;
  }

  public static void setMapPerDeviceReceiver(MILLI_MapPerDeviceActivity target,
      ReportPresenter mapPerDeviceReceiver) {
    // setMapPerDeviceReceiver stores the ReportPresenter in reportPresenter.
    target.reportPresenter = mapPerDeviceReceiver;
  }

  public static void setReportsConfig(MILLI_MapPerDeviceActivity target, ReportsConfig reportsConfig) {
    // The ReportsConfig is stored as the same reference the caller holds.
    target.reportsConfig = reportsConfig;
  }

  public static void setUser(MILLI_MapPerDeviceActivity target, User user) {
    // The User goes into currentUser.
    target.currentUser = user;
  }
}
