/*
 * Builds permission objects in two steps: createRequest wraps a TrackingApi in a
 * PermissionRequest, and createClient wraps that request in a PermissionPresenter.
 */
package app.di2;

import app.api.request.PermissionRequest;
import app.presenter.PermissionPresenter;
import app.presenter2.TrackingApi;

public class ServiceModule2 {

    public PermissionPresenter createClient(PermissionRequest request) {
        return new PermissionPresenter(request);
    }

    public PermissionRequest createRequest(TrackingApi api) {
        return new PermissionRequest(api);
    }
}
