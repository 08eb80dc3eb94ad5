/*
 * Declares the single injection method for a MILLI_GroupActivity instance.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_GroupActivity;

public interface GroupActivityInjector {
    void injectGroupActivity(MILLI_GroupActivity activity);

}
