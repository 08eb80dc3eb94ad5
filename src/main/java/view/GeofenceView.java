/*
 * View contract for one Geofence at a time, shown, updated or deleted, each call passing the
 * affected object.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Geofence;

/**
 * Geofence view interface.
 */
public interface GeofenceView extends BaseView {
    void showGeofence(Geofence geofence);
    void showGeofenceUpdated(Geofence geofence);
    void showGeofenceDeleted(Geofence geofence);
}
