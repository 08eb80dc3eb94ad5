package app.di;

import com.midavio.android.gpstracker.MILLI_GeofenceCollectionActivity;

/**
 * Injection entry point for the geofence list screen.
 */
public interface GeofenceCollectionComponent {
    void inject(MILLI_GeofenceCollectionActivity activity);
}
