/*
 * Adapts DeviceModule.wrap into a Provider: each get() fetches DeviceRequests from the given
 * provider and wraps them in a presenter.
 */
package app.di2;

import app.api.request.DeviceRequests;
import app.presenter.DevicePresenter;
import javax.inject.Provider;

/**
 * Supplies a new DevicePresenter from DeviceModule around the provider's DeviceRequests.
 */
public final class DevicePresenterFactory implements Provider<DevicePresenter> {
    private final DeviceModule module;

    private final Provider<DeviceRequests> provider;

    public DevicePresenterFactory(DeviceModule module, Provider<DeviceRequests> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DevicePresenterFactory create(DeviceModule module,
            Provider<DeviceRequests> provider) {
        return new DevicePresenterFactory(module, provider);
    }

    @Override
    public DevicePresenter get() {
        // Nothing is cached here; a provider that returns the same DeviceRequests makes every
        // presenter share them, and a null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
