/*
 * Declares one inject method that takes the dashboard activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_DashboardActivity;

public abstract interface DashboardComponent2 {
  public abstract void inject(MILLI_DashboardActivity activity);
}
