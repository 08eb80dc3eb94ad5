package app.di;

import com.midavio.android.gpstracker.MILLI_GroupCollectionActivity;

/**
 * Injection entry point for the group tree screen.
 */
public interface GroupCollectionComponent {
    void inject(MILLI_GroupCollectionActivity activity);
}
