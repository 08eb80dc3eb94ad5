package app.di2;

import app.api.request.GroupListRequest;
import app.presenter2.TrackingApi;

/**
 * Produces the GroupListRequest type SensorFactory takes; SensorConverterModule.provide builds a
 * new one per call.
 */
public final class SensorModelFactory implements od.a_2<GroupListRequest> {
    private final SensorConverterModule module;

    private final od.a_2<TrackingApi> provider;

    public SensorModelFactory(SensorConverterModule module, od.a_2<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SensorModelFactory create(SensorConverterModule module,
      od.a_2<TrackingApi> provider) {
        return new SensorModelFactory(module, provider);
    }

    @Override
    public GroupListRequest get() {
        // TrackingApi is looked up on every get().
        return ec.b_2.b(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
