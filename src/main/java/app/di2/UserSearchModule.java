package app.di2;

import app.api.request.UserSearch;
import app.presenter.UserListPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds UserSearch from TrackingApi and a UserListPresenter around it, new on each call. Also
 * known as UserListModule and ProviderModuleI (subclasses).
 */
public class UserSearchModule {

    public UserSearch provide(TrackingApi api) {
        return new UserSearch(api);
    }

    public UserListPresenter wrap(UserSearch request) {
        return new UserListPresenter(request);
    }
}
