/*
 * Declares one inject method that takes the user activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_UserActivity;

public abstract interface UserComponent {
  public abstract void inject(MILLI_UserActivity activity);
}
