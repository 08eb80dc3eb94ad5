/*
 * Builds the group list chain: provide wraps a TrackingApi in a new GroupListRequest, and convert
 * wraps that request in a new GroupListPresenter.
 */
package app.di2;

import app.api.request.GroupListRequest;
import app.presenter.GroupListPresenter;
import app.presenter2.TrackingApi;

public class SensorConverterModule {

    public GroupListPresenter convert(GroupListRequest model) {
        return new GroupListPresenter(model);
    }

    public GroupListRequest provide(TrackingApi repository) {
        return new GroupListRequest(repository);
    }
}
