/*
 * Supplies a UserFcmTokenRequest by passing the TrackingApi from its provider to
 * SettingsModule.createSettingsRequest. Each get() resolves the TrackingApi and calls the module
 * again.
 */
package app.di2;

import app.api.request.UserFcmTokenRequest;
import app.presenter2.TrackingApi;

public final class RouteFactory implements javax.inject.Provider<UserFcmTokenRequest> {
    private final SettingsModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public RouteFactory(SettingsModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RouteFactory create(SettingsModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new RouteFactory(module, provider);
    }

    @Override
    public UserFcmTokenRequest get() {
        // If createSettingsRequest returned null, checkNotNull would throw NullPointerException
        // with this message rather than return it.
        return dagger.internal.Preconditions.checkNotNull(module.createSettingsRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
