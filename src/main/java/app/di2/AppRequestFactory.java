/*
 * Turns a TrackingApi provider into AppRequest values by calling AppSettingsModule.provide on each
 * get(), with nothing cached in between.
 */
package app.di2;

import app.api.request.AppRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new AppRequest from AppSettingsModule on each get().
 */
public final class AppRequestFactory implements Provider<AppRequest> {
    private final AppSettingsModule module;

    private final Provider<TrackingApi> provider;

    public AppRequestFactory(AppSettingsModule module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AppRequestFactory create(AppSettingsModule module,
            Provider<TrackingApi> provider) {
        return new AppRequestFactory(module, provider);
    }

    @Override
    public AppRequest get() {
        // Pulls a fresh TrackingApi from the provider each time; a null from provide() throws
        // NullPointerException carrying the given message.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
