package app.di2;

import app.api.request.GeofenceRequest;
import app.presenter2.TrackingApi;

/**
 * Produces the GeofenceRequest type ZoneFactory takes; ZoneConverterModule.provide builds a new
 * one per call.
 */
public final class TripFactory implements od.a_2<GeofenceRequest> {
    private final ZoneConverterModule module;

    private final od.a_2<TrackingApi> provider;

    public TripFactory(ZoneConverterModule module, od.a_2<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TripFactory create(ZoneConverterModule module,
      od.a_2<TrackingApi> provider) {
        return new TripFactory(module, provider);
    }

    @Override
    public GeofenceRequest get() {
        // TrackingApi is looked up every call.
        return ec.b_2.b(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
