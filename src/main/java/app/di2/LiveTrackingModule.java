package app.di2;

import app.api.request.PositionRequest;
import app.presenter.LiveTrackingPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds PositionRequest from TrackingApi and a LiveTrackingPresenter around it, new on each
 * call. Also known as app.modules.LiveTrackingModule and ProviderModuleB (subclasses).
 */
public class LiveTrackingModule {

    public PositionRequest provide(TrackingApi api) {
        return new PositionRequest(api);
    }

    public LiveTrackingPresenter wrap(PositionRequest request) {
        return new LiveTrackingPresenter(request);
    }
}
