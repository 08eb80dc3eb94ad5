/*
 * Builds attribute-list objects in two steps: createRepository wraps a TrackingApi in an
 * AttributeListRequest, and createRepositoryAdapter wraps that request in an
 * AttributeListPresenter.
 */
package app.di2;

import app.api.request.AttributeListRequest;
import app.presenter.AttributeListPresenter;
import app.presenter2.TrackingApi;

public class RepositoryModule {

    public AttributeListRequest createRepository(TrackingApi api) {
        return new AttributeListRequest(api);
    }

    public AttributeListPresenter createRepositoryAdapter(AttributeListRequest request) {
        return new AttributeListPresenter(request);
    }
}
