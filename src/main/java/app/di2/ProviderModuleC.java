package app.di2;

import app.api.request.GroupRequest;
import app.presenter.GroupEditPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds GroupRequest from TrackingApi and a GroupEditPresenter around it, new on each call.
 */
public class ProviderModuleC {

    public GroupRequest provide(TrackingApi api) {
        return new GroupRequest(api);
    }

    public GroupEditPresenter wrap(GroupRequest request) {
        return new GroupEditPresenter(request);
    }
}
