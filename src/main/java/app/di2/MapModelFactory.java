/*
 * Supplies a CommandRequest by handing the TrackingApi from its provider to
 * MapConverterModule.provide, which creates a new request each call. MapFactory takes this type to
 * build SendCommandPresenter.
 */
package app.di2;

import app.api.request.CommandRequest;
import app.presenter2.TrackingApi;

public final class MapModelFactory implements javax.inject.Provider<CommandRequest> {
    private final MapConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public MapModelFactory(MapConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MapModelFactory create(MapConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new MapModelFactory(module, provider);
    }

    @Override
    public CommandRequest get() {
        // The TrackingApi is resolved on each call. A null request throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
