/*
 * Supplies a DeviceSearchPresenter by taking a DeviceListRequest from its provider and passing it
 * to AddressConverterModule.convert. Nothing is cached, so each get() builds a new presenter.
 */
package app.di2;

import app.api.request.DeviceListRequest;
import app.presenter.DeviceSearchPresenter;

public final class AddressFactory implements javax.inject.Provider<DeviceSearchPresenter> {
    private final AddressConverterModule module;

    private final javax.inject.Provider<DeviceListRequest> provider;

    public AddressFactory(AddressConverterModule module, javax.inject.Provider<DeviceListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AddressFactory create(AddressConverterModule module,
      javax.inject.Provider<DeviceListRequest> provider) {
        return new AddressFactory(module, provider);
    }

    @Override
    public DeviceSearchPresenter get() {
        // provider.get() runs before convert on every call. If convert returned null, checkNotNull
        // would throw NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
