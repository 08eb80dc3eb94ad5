/*
 * Builds vendor objects in two steps: createUserRequest wraps a TrackingApi in a UserRequests, and
 * createUser wraps that in a VendorPresenter.
 */
package app.di2;

import app.api.request.UserRequests;
import app.presenter.VendorPresenter;
import app.presenter2.TrackingApi;

public class UserModule {

    public VendorPresenter createUser(UserRequests requests) {
        return new VendorPresenter(requests);
    }

    public UserRequests createUserRequest(TrackingApi api) {
        return new UserRequests(api);
    }
}
