/*
 * Declares five separately named inject methods, one each for the splash, user access calendar,
 * vendor profile, report week calendar and profile activities, all returning nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_ProfileActivity;
import com.midavio.android.gpstracker.MILLI_ReportWeekCalendarActivity;
import com.midavio.android.gpstracker.MILLI_SplashActivity;
import com.midavio.android.gpstracker.MILLI_UserAccessCalendarActivity;
import com.midavio.android.gpstracker.MILLI_VendorProfileActivity;

public abstract interface ProfileActivitiesComponent2 {
  public abstract void injectSplash(MILLI_SplashActivity activity);

  public abstract void injectUserAccessCalendar(MILLI_UserAccessCalendarActivity activity);

  public abstract void injectVendorProfile(MILLI_VendorProfileActivity activity);

  public abstract void injectReportWeekCalendar(MILLI_ReportWeekCalendarActivity activity);

  public abstract void injectProfile(MILLI_ProfileActivity activity);
}
