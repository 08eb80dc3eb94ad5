/*
 * Static setters assign app state, a Gson, the user and a VendorBillingSchedulerPresenter to a
 * MILLI_VendorBillingSchedulerActivity's public fields, one field per setter. Each stores its
 * argument, null included, and the calls can come in any order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.VendorBillingSchedulerPresenter;

public final class VendorBillingSchedulerInjector {
  public static void setAppStates(MILLI_VendorBillingSchedulerActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setJsonMapper(MILLI_VendorBillingSchedulerActivity target,
      Gson jsonMapper) {
    target.jsonMapper = jsonMapper;
  }

  public static void setUser(MILLI_VendorBillingSchedulerActivity target, User user) {
    target.user = user;
  }

  public static void setBillingStore(MILLI_VendorBillingSchedulerActivity target,
      VendorBillingSchedulerPresenter billingStore) {
    // The billingStore argument is written to billingPresenter.
    target.billingPresenter = billingStore;
  }
}
