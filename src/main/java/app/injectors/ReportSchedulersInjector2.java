/*
 * Static setters give a MILLI_ReportSchedulersCollectionActivity its app state, user, Gson and two
 * presenters through direct public-field writes. Each replaces its field's value, accepts null and
 * can run in any order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ReportSchedulersCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CalendarPresenter;
import app.presenter.ReportSchedulersPresenter;

public final class ReportSchedulersInjector2 {
  public static void setAppStates(
      MILLI_ReportSchedulersCollectionActivity target, AppStates appStates) {
    target.appStates = appStates;
  }

  public static void setReportScheduleStore(
      MILLI_ReportSchedulersCollectionActivity target, CalendarPresenter scheduleStore) {
    // A CalendarPresenter is stored in collectionPresenter; the ReportSchedulersPresenter goes
    // separately to schedulersPresenter through setReportSettings.
    target.collectionPresenter = scheduleStore;
  }

  /**
   * Despite the method name, the Gson is written to sessionStore.
   */
  public static void setJsonMapper(
      MILLI_ReportSchedulersCollectionActivity target, Gson navigator) {
    target.sessionStore = navigator;
  }

  public static void setReportSettings(
      MILLI_ReportSchedulersCollectionActivity target, ReportSchedulersPresenter schedulerSettings) {
    // The argument named schedulerSettings is written to schedulersPresenter.
    target.schedulersPresenter = schedulerSettings;
  }

  public static void setUser(MILLI_ReportSchedulersCollectionActivity target, User user) {
    target.user = user;
  }
}
