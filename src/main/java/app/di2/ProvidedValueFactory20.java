/*
 * Adapts DeviceShiftListModule.wrap into a Provider, wrapping the DeviceShiftListRequest from the
 * given provider in a presenter on every get().
 */
package app.di2;

import app.api.request.DeviceShiftListRequest;
import app.presenter.DeviceShiftPresenter;
import javax.inject.Provider;

/**
 * Supplies a new DeviceShiftPresenter around the provider's DeviceShiftListRequest.
 */
public final class ProvidedValueFactory20 implements Provider<DeviceShiftPresenter> {
    private final DeviceShiftListModule module;

    private final Provider<DeviceShiftListRequest> provider;

    public ProvidedValueFactory20(DeviceShiftListModule module, Provider<DeviceShiftListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidedValueFactory20 create(DeviceShiftListModule module,
            Provider<DeviceShiftListRequest> provider) {
        return new ProvidedValueFactory20(module, provider);
    }

    @Override
    public DeviceShiftPresenter get() {
        // DeviceShiftListModule builds a new DeviceShiftPresenter per call, so repeated get()
        // calls never share a presenter; a null result would throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
