/*
 * Builds the geofence list chain: provide wraps a TrackingApi in a new GeofenceListRequest, and
 * convert wraps that request in a new GeofenceListPresenter.
 */
package app.di2;

import app.api.request.GeofenceListRequest;
import app.presenter.GeofenceListPresenter;
import app.presenter2.TrackingApi;

public class TrackConverterModule {

    public GeofenceListPresenter convert(GeofenceListRequest model) {
        return new GeofenceListPresenter(model);
    }

    public GeofenceListRequest provide(TrackingApi repository) {
        return new GeofenceListRequest(repository);
    }
}
