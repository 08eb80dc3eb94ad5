/*
 * Static setters assign app state, a Gson, the user and a VendorAccountTransactionPresenter to a
 * MILLI_VendorAccountTransactionActivity's public fields, one field per setter. Each stores its
 * argument, null included, and the calls are independent.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_VendorAccountTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.VendorAccountTransactionPresenter;

public final class VendorAccountTransactionInjector {
  public static void setAppStates(MILLI_VendorAccountTransactionActivity target,
      AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setJsonMapper(MILLI_VendorAccountTransactionActivity target,
      Gson jsonMapper) {
    target.jsonMapper = jsonMapper;
  }

  public static void setUser(MILLI_VendorAccountTransactionActivity target, User user) {
    target.user = user;
  }

  public static void setVendorStore(MILLI_VendorAccountTransactionActivity target,
      VendorAccountTransactionPresenter store) {
    // The presenter parameter is named store but lands in transactionPresenter.
    target.transactionPresenter = store;
  }
}
