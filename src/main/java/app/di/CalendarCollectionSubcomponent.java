package app.di;

import com.midavio.android.gpstracker.CalendarCollectionActivity;

/**
 * Injection entry point for the calendar list screen.
 */
public interface CalendarCollectionSubcomponent {
    void inject(CalendarCollectionActivity activity);
}
