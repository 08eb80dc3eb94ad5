/*
 * Holds one Geofence for three TrackingApi calls: deleteGeofence, fetchGeofence through
 * updateGeofence, and fetchGeofenceDetails through createGeofence. Each sends the field as set,
 * null before setGeofence.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import retrofit2.Response;

public class GeofenceRequest {

    private Geofence geofence;

    private final TrackingApi api;

    public GeofenceRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * The reply is a Retrofit Response with no body, not a geofence.
     */
    public Observable<Response<Void>> deleteGeofence() {
        return api.deleteGeofence(geofence);
    }

    public Observable<Geofence> fetchGeofence() {
        return api.updateGeofence(geofence);
    }

    public Observable<Geofence> fetchGeofenceDetails() {
        return api.createGeofence(geofence);
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }
}
