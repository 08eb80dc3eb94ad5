/*
 * Supplies a GeofenceRequest by handing the TrackingApi from its provider to
 * ZoneConverterModule.provide, which constructs a new request each call. ZoneFactory takes this
 * type to build GeofenceEditPresenter.
 */
package app.di2;

import app.api.request.GeofenceRequest;
import app.presenter2.TrackingApi;

public final class TripFactory implements javax.inject.Provider<GeofenceRequest> {
    private final ZoneConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public TripFactory(ZoneConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TripFactory create(ZoneConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new TripFactory(module, provider);
    }

    @Override
    public GeofenceRequest get() {
        // A null request from provide throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
