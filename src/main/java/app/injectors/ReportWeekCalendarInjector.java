package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ReportWeekCalendarActivity;
import com.midavio.android.gpstracker.mvp.model.User;

/**
 * Sets only the Gson and User fields. Each call replaces the earlier value, and null is
 * stored as is.
 */
public final class ReportWeekCalendarInjector {
  public static void setJsonMapper(MILLI_ReportWeekCalendarActivity target, Gson jsonMapper) {
    target.attributeType = jsonMapper;
  }

  public static void setUser(MILLI_ReportWeekCalendarActivity target, User user) {
    target.user = user;
  }
}
