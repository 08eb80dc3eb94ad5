/*
 * Supplies a GeofenceListRequest by handing the TrackingApi from its provider to
 * TrackConverterModule.provide, which constructs a new request each call. PointFactory takes this
 * type to build GeofenceListPresenter.
 */
package app.di2;

import app.api.request.GeofenceListRequest;
import app.presenter2.TrackingApi;

public final class GeofenceFactory implements javax.inject.Provider<GeofenceListRequest> {
    private final TrackConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public GeofenceFactory(TrackConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GeofenceFactory create(TrackConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new GeofenceFactory(module, provider);
    }

    @Override
    public GeofenceListRequest get() {
        // A null from provide makes checkNotNull throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
