/*
 * Adapts ProviderModuleC.provide into a Provider, building a GroupRequest from a TrackingApi
 * fetched on each get().
 */
package app.di2;

import app.api.request.GroupRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new GroupRequest from ProviderModuleC on each get().
 */
public final class ProvidedValueFactory8 implements Provider<GroupRequest> {
    private final ProviderModuleC module;

    private final Provider<TrackingApi> provider;

    public ProvidedValueFactory8(ProviderModuleC module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidedValueFactory8 create(ProviderModuleC module,
            Provider<TrackingApi> provider) {
        return new ProvidedValueFactory8(module, provider);
    }

    @Override
    public GroupRequest get() {
        // Its output type matches the request ProvidedValueFactory5 wraps; a null from provide
        // throws NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
