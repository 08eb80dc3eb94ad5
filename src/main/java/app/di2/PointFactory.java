/*
 * Supplies a GeofenceListPresenter by passing the GeofenceListRequest from its provider to
 * TrackConverterModule.convert, which constructs a new presenter each call. GeofenceFactory
 * supplies that request type.
 */
package app.di2;

import app.api.request.GeofenceListRequest;
import app.presenter.GeofenceListPresenter;

public final class PointFactory implements javax.inject.Provider<GeofenceListPresenter> {
    private final TrackConverterModule module;

    private final javax.inject.Provider<GeofenceListRequest> provider;

    public PointFactory(TrackConverterModule module, javax.inject.Provider<GeofenceListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PointFactory create(TrackConverterModule module,
      javax.inject.Provider<GeofenceListRequest> provider) {
        return new PointFactory(module, provider);
    }

    @Override
    public GeofenceListPresenter get() {
        // The request is obtained on each call. A null presenter throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
