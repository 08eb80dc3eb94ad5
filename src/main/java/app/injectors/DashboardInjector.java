package app.injectors;

import app.json.AttributeType;

import com.midavio.android.gpstracker.MILLI_DashboardActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.squareup.picasso.q_2;

import app.presenter.AppSettingsPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.FcmTokenPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserSettingsPresenter;
import app.presenter.VendorPresenter;

/**
 * Static setters for the dashboard activity. Each one overwrites a single field with no null
 * check. The setter names do not follow the field names, so go by the assignment.
 */
public final class DashboardInjector {
  public static void setAppStates(MILLI_DashboardActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  /**
   * The CommandListPresenter goes into commandListPresenter.
   */
  public static void setDashboardStore(MILLI_DashboardActivity target,
      CommandListPresenter dashboardStore) {
    target.commandListPresenter = dashboardStore;
  }

  public static void setCommandPinConfig(MILLI_DashboardActivity target,
      CommandPinConfig commandPinConfig) {
    target.commandPinConfig = commandPinConfig;
  }

  /**
   * The SendCommandPresenter goes into sendCommandPresenter.
   */
  public static void setDashboardSettings(MILLI_DashboardActivity target,
      SendCommandPresenter dashboardSettings) {
    target.sendCommandPresenter = dashboardSettings;
  }

  /**
   * The DevicePresenter goes into devicePresenter.
   */
  public static void setDashboardHelper(MILLI_DashboardActivity target,
      DevicePresenter dashboardHelper) {
    target.devicePresenter = dashboardHelper;
  }

  /**
   * The FcmTokenPresenter goes into fcmTokenPresenter.
   */
  public static void setDashboardAdapter(MILLI_DashboardActivity target,
      FcmTokenPresenter dashboardAdapter) {
    target.fcmTokenPresenter = dashboardAdapter;
  }

  public static void setJsonMapper(MILLI_DashboardActivity target, AttributeType jsonMapper) {
    target.jsonMapper = jsonMapper;
  }

  public static void setPicassoLoader(MILLI_DashboardActivity target, q_2 picassoLoader) {
    target.picassoLoader = picassoLoader;
  }

  /**
   * The ReportPresenter goes into reportPresenter.
   */
  public static void setDashboardFilter(MILLI_DashboardActivity target,
      ReportPresenter dashboardFilter) {
    target.reportPresenter = dashboardFilter;
  }

  /**
   * The AppSettingsPresenter goes into appSettingsPresenter.
   */
  public static void setDashboardProvider(MILLI_DashboardActivity target,
      AppSettingsPresenter dashboardProvider) {
    target.appSettingsPresenter = dashboardProvider;
  }

  public static void setUser(MILLI_DashboardActivity target, User user) {
    target.user = user;
  }

  /**
   * The UserSettingsPresenter goes into userSettingsPresenter.
   */
  public static void setDashboardReceiver(MILLI_DashboardActivity target,
      UserSettingsPresenter dashboardReceiver) {
    target.userSettingsPresenter = dashboardReceiver;
  }

  /**
   * The VendorPresenter goes into vendorPresenter.
   */
  public static void setDashboardCallback(MILLI_DashboardActivity target,
      VendorPresenter dashboardCallback) {
    target.vendorPresenter = dashboardCallback;
  }

  public static void setVendorPublicDetails(MILLI_DashboardActivity target,
      VendorPublicDetails details) {
    target.vendorPublicDetails = details;
  }
}
