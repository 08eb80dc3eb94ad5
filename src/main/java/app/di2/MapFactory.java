/*
 * Supplies a SendCommandPresenter by passing the CommandRequest from its provider to
 * MapConverterModule.convert. MapModelFactory supplies that request type, and no presenter is
 * cached between calls.
 */
package app.di2;

import app.api.request.CommandRequest;
import app.presenter.SendCommandPresenter;

public final class MapFactory implements javax.inject.Provider<SendCommandPresenter> {
    private final MapConverterModule module;

    private final javax.inject.Provider<CommandRequest> provider;

    public MapFactory(MapConverterModule module, javax.inject.Provider<CommandRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MapFactory create(MapConverterModule module,
      javax.inject.Provider<CommandRequest> provider) {
        return new MapFactory(module, provider);
    }

    @Override
    public SendCommandPresenter get() {
        // A null presenter from convert is rejected with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
