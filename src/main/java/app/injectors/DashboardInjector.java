/*
 * Static setters wire a MILLI_DashboardActivity by assigning its public fields directly: app
 * state, a command PIN config, the user, vendor details, a Gson, a Picasso instance and eight
 * presenters. Most setter names do not match the field they write, so read each body to find its
 * target field. Nothing checks for null or for a missing call. Each setter is independent, and a
 * later call replaces the earlier value.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DashboardActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.squareup.picasso.Picasso;

import app.presenter.AppSettingsPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.FcmTokenPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserSettingsPresenter;
import app.presenter.VendorPresenter;

public final class DashboardInjector {
  public static void setAppStates(MILLI_DashboardActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setDashboardStore(MILLI_DashboardActivity target,
      CommandListPresenter dashboardStore) {
    // The CommandListPresenter is stored in commandPresenter; the name dashboardStore exists only
    // on the parameter.
    target.commandPresenter = dashboardStore;
  }

  public static void setCommandPinConfig(MILLI_DashboardActivity target,
      CommandPinConfig commandPinConfig) {
    // The caller's CommandPinConfig reference is kept as is, so later changes to that object are
    // visible to the activity.
    target.commandPinConfig = commandPinConfig;
  }

  /**
   * The SendCommandPresenter goes into commandSender.
   */
  public static void setDashboardSettings(MILLI_DashboardActivity target,
      SendCommandPresenter dashboardSettings) {
    target.commandSender = dashboardSettings;
  }

  /**
   * The DevicePresenter goes into deviceHandler.
   */
  public static void setDashboardHelper(MILLI_DashboardActivity target,
      DevicePresenter dashboardHelper) {
    target.deviceHandler = dashboardHelper;
  }

  /**
   * The FcmTokenPresenter goes into fcmPresenter.
   */
  public static void setDashboardAdapter(MILLI_DashboardActivity target,
      FcmTokenPresenter dashboardAdapter) {
    target.fcmPresenter = dashboardAdapter;
  }

  public static void setJsonMapper(MILLI_DashboardActivity target, Gson jsonMapper) {
    // The Gson is assigned to the navigator field, so that field's declared type must accept a
    // Gson or this line will not compile.
    target.navigator = jsonMapper;
  }

  public static void setPicassoLoader(MILLI_DashboardActivity target, Picasso picassoLoader) {
    // The Picasso instance is assigned to navigationDrawer, whose declared type must accept
    // Picasso.
    target.navigationDrawer = picassoLoader;
  }

  /**
   * The ReportPresenter goes into documentPresenter.
   */
  public static void setDashboardFilter(MILLI_DashboardActivity target,
      ReportPresenter dashboardFilter) {
    target.documentPresenter = dashboardFilter;
  }

  /**
   * The AppSettingsPresenter goes into accountPresenter.
   */
  public static void setDashboardProvider(MILLI_DashboardActivity target,
      AppSettingsPresenter dashboardProvider) {
    target.accountPresenter = dashboardProvider;
  }

  public static void setUser(MILLI_DashboardActivity target, User user) {
    // The User goes into currentUser, not into a field named user.
    target.currentUser = user;
  }

  /**
   * The UserSettingsPresenter goes into dashboardPresenter.
   */
  public static void setDashboardReceiver(MILLI_DashboardActivity target,
      UserSettingsPresenter dashboardReceiver) {
    target.dashboardPresenter = dashboardReceiver;
  }

  /**
   * The VendorPresenter goes into reportPresenter.
   */
  public static void setDashboardCallback(MILLI_DashboardActivity target,
      VendorPresenter dashboardCallback) {
    target.reportPresenter = dashboardCallback;
  }

  public static void setVendorPublicDetails(MILLI_DashboardActivity target,
      VendorPublicDetails details) {
    // VendorPublicDetails is stored by reference, so the activity holds the same object the caller
    // passed.
    target.vendorDetails = details;
  }
}
