package app.di;

import com.midavio.android.gpstracker.MILLI_GroupSelectActivity;

/**
 * Injection entry point for the group picker screen.
 */
public interface GroupSelectMembersInjector {
    void injectGroupSelectActivity(MILLI_GroupSelectActivity activity);
}
