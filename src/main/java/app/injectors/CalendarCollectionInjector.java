/*
 * Static setters plug an AppStates, a CalendarPresenter, a Gson and a User into a
 * CalendarCollectionActivity by writing its public fields directly. Each call overwrites its field
 * and stores null unchanged, and the setters can run in any order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.CalendarCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CalendarPresenter;

public final class CalendarCollectionInjector {
  public static void setAppStates(CalendarCollectionActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setCalendarStore(CalendarCollectionActivity target,
      CalendarPresenter calendarStore) {
    target.calendarPresenter = calendarStore;
  }

  public static void setJsonMapper(CalendarCollectionActivity target, Gson jsonMapper) {
    target.jsonMapper = jsonMapper;
  }

  public static void setUser(CalendarCollectionActivity target, User user) {
    target.user = user;
  }
}
