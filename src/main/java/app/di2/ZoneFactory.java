/*
 * Supplies a GeofenceEditPresenter by passing the GeofenceRequest from its provider to
 * ZoneConverterModule.convert, which constructs a new presenter each call. TripFactory supplies
 * that request type.
 */
package app.di2;

import app.api.request.GeofenceRequest;
import app.presenter.GeofenceEditPresenter;

public final class ZoneFactory implements javax.inject.Provider<GeofenceEditPresenter> {
    private final ZoneConverterModule module;

    private final javax.inject.Provider<GeofenceRequest> provider;

    public ZoneFactory(ZoneConverterModule module, javax.inject.Provider<GeofenceRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ZoneFactory create(ZoneConverterModule module,
      javax.inject.Provider<GeofenceRequest> provider) {
        return new ZoneFactory(module, provider);
    }

    @Override
    public GeofenceEditPresenter get() {
        // The request is obtained on each call. A null presenter throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
