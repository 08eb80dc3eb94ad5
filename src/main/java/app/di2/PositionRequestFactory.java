/*
 * Adapts LiveTrackingModule.provide into a Provider, building a PositionRequest from a TrackingApi
 * fetched on each get().
 */
package app.di2;

import app.api.request.PositionRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new PositionRequest from LiveTrackingModule on each get().
 */
public final class PositionRequestFactory implements Provider<PositionRequest> {
    private final LiveTrackingModule module;

    private final Provider<TrackingApi> provider;

    public PositionRequestFactory(LiveTrackingModule module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PositionRequestFactory create(LiveTrackingModule module,
            Provider<TrackingApi> provider) {
        return new PositionRequestFactory(module, provider);
    }

    @Override
    public PositionRequest get() {
        // LiveTrackingModule creates a new PositionRequest per call, so two get() calls give two
        // requests; a null would throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
