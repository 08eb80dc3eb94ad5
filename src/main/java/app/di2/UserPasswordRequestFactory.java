/*
 * Supplies a UserPasswordRequest on each get(). It fetches TrackingApi from the provider and hands
 * it to ProviderModuleH.provide, which wraps it in a new request. The module instance is kept for
 * as long as the factory lives.
 */
package app.di2;

import app.api.request.UserPasswordRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new UserPasswordRequest from ProviderModuleH on each get().
 */
public final class UserPasswordRequestFactory implements Provider<UserPasswordRequest> {
    private final ProviderModuleH module;

    private final Provider<TrackingApi> provider;

    public UserPasswordRequestFactory(ProviderModuleH module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserPasswordRequestFactory create(ProviderModuleH module,
            Provider<TrackingApi> provider) {
        return new UserPasswordRequestFactory(module, provider);
    }

    @Override
    public UserPasswordRequest get() {
        // A subclass of ProviderModuleH may override provide. If it returns null, this fails here
        // with a NullPointerException rather than passing null to the caller.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
