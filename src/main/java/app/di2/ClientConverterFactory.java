/*
 * Supplies a CommandListRequest: the TrackingApi from its provider is passed to
 * ConverterModule.provide, which makes a new request per call. ClientFactory2 takes this type to
 * build CommandListPresenter.
 */
package app.di2;

import app.api.request.CommandListRequest;
import app.presenter2.TrackingApi;

public final class ClientConverterFactory implements javax.inject.Provider<CommandListRequest> {
    private final ConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public ClientConverterFactory(ConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientConverterFactory create(ConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new ClientConverterFactory(module, provider);
    }

    @Override
    public CommandListRequest get() {
        // The TrackingApi is resolved on every get(). A null from provide throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
