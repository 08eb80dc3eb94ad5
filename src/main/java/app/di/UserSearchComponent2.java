/*
 * Declares one inject method that takes the user search activity and returns nothing.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_UserSearchActivity;

public abstract interface UserSearchComponent2 {
  public abstract void inject(MILLI_UserSearchActivity activity);
}
