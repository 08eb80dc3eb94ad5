/*
 * Builds route objects from the tracking API in two steps: createCatalog wraps an API in a
 * RouteRequest, and createCatalogAdapter wraps that request in a PlaybackMapPresenter.
 */
package app.di2;

import app.api.request.RouteRequest;
import app.presenter.PlaybackMapPresenter;
import app.presenter2.TrackingApi;

public class CatalogModule {

    public RouteRequest createCatalog(TrackingApi api) {
        return new RouteRequest(api);
    }

    public PlaybackMapPresenter createCatalogAdapter(RouteRequest request) {
        return new PlaybackMapPresenter(request);
    }
}
