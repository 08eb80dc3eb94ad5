/*
 * Builds the geofence edit chain: provide wraps a TrackingApi in a new GeofenceRequest, and
 * convert wraps that request in a new GeofenceEditPresenter.
 */
package app.di2;

import app.api.request.GeofenceRequest;
import app.presenter.GeofenceEditPresenter;
import app.presenter2.TrackingApi;

public class ZoneConverterModule {

    public GeofenceEditPresenter convert(GeofenceRequest model) {
        return new GeofenceEditPresenter(model);
    }

    public GeofenceRequest provide(TrackingApi repository) {
        return new GeofenceRequest(repository);
    }
}
