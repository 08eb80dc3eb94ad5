/*
 * Adapts ProviderModuleH.wrap into a Provider, wrapping the UserPasswordRequest from the given
 * provider in a PasswordResetPresenter on every get().
 */
package app.di2;

import app.api.request.UserPasswordRequest;
import app.presenter.PasswordResetPresenter;
import javax.inject.Provider;

/**
 * Supplies a new PasswordResetPresenter around the provider's UserPasswordRequest.
 */
public final class PasswordResetPresenterFactory implements Provider<PasswordResetPresenter> {
    private final ProviderModuleH module;

    private final Provider<UserPasswordRequest> provider;

    public PasswordResetPresenterFactory(ProviderModuleH module, Provider<UserPasswordRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PasswordResetPresenterFactory create(ProviderModuleH module,
            Provider<UserPasswordRequest> provider) {
        return new PasswordResetPresenterFactory(module, provider);
    }

    @Override
    public PasswordResetPresenter get() {
        // Caches nothing itself; ResetPinComponentBuilder wraps it in DoubleCheck, which is why
        // its screens share one presenter. A null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
