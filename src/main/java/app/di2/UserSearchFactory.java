package app.di2;

import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * ServiceFactory3 (UserSearch from UserSearchModule.provide) under the name the user components use.
 */
public final class UserSearchFactory {
    private UserSearchFactory() {
    }

    public static ServiceFactory3 create(UserSearchModule module, Provider<TrackingApi> provider) {
        return ServiceFactory3.create(module, provider);
    }
}
