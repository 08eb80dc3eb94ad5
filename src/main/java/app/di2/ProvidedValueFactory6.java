/*
 * Adapts ProviderModuleA.provide into a Provider, building a ScheduleRequest from a TrackingApi
 * fetched on each get().
 */
package app.di2;

import app.api.request.ScheduleRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new ScheduleRequest from ProviderModuleA on each get().
 */
public final class ProvidedValueFactory6 implements Provider<ScheduleRequest> {
    private final ProviderModuleA module;

    private final Provider<TrackingApi> provider;

    public ProvidedValueFactory6(ProviderModuleA module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidedValueFactory6 create(ProviderModuleA module,
            Provider<TrackingApi> provider) {
        return new ProvidedValueFactory6(module, provider);
    }

    @Override
    public ScheduleRequest get() {
        // Its output type matches the request ProvidedValueFactory3 wraps; a null from provide
        // throws NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
