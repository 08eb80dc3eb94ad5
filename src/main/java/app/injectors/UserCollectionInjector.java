/*
 * Static setters wire a MILLI_UserCollectionActivity with app state, the user, a Gson and a
 * UserListPresenter by direct assignment to its public fields. Each call overwrites the earlier
 * value, and none checks for null.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_UserCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.UserListPresenter;

public final class UserCollectionInjector {
  public static void setAppStates(MILLI_UserCollectionActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  /**
   * The Gson lands in the navigator field.
   */
  public static void setJsonMapper(MILLI_UserCollectionActivity target,
      Gson jsonMapper) {
    target.navigator = jsonMapper;
  }

  public static void setUser(MILLI_UserCollectionActivity target, User user) {
    // The User is written to currentUser.
    target.currentUser = user;
  }

  public static void setUserStore(MILLI_UserCollectionActivity target, UserListPresenter userStore) {
    // The UserListPresenter goes into the field named presenter.
    target.presenter = userStore;
  }
}
