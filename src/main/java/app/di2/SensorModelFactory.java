/*
 * Supplies a GroupListRequest by handing the TrackingApi from its provider to
 * SensorConverterModule.provide, which constructs a new request each call. SensorFactory takes
 * this type to build GroupListPresenter.
 */
package app.di2;

import app.api.request.GroupListRequest;
import app.presenter2.TrackingApi;

public final class SensorModelFactory implements javax.inject.Provider<GroupListRequest> {
    private final SensorConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public SensorModelFactory(SensorConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SensorModelFactory create(SensorConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new SensorModelFactory(module, provider);
    }

    @Override
    public GroupListRequest get() {
        // The TrackingApi is resolved on each call. A null request throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
