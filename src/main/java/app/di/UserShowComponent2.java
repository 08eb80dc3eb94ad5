/*
 * Declares one inject method that takes the user show activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_UserShowActivity;

public abstract interface UserShowComponent2 {
  public abstract void inject(MILLI_UserShowActivity activity);
}
