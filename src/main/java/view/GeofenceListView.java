/*
 * View contract for Geofence lists; four callbacks share List<Geofence>, so the method chosen
 * marks the list as the plain set, a listing, updates or alerts.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Geofence;

import java.util.List;

/**
 * Geofence list view for displaying multiple geofences.
 */
public interface GeofenceListView extends BaseView {
    void showGeofences(List<Geofence> geofences);
    void showGeofenceList(List<Geofence> geofences);
    void showGeofenceUpdates(List<Geofence> geofences);
    void showGeofenceAlerts(List<Geofence> geofences);
}
