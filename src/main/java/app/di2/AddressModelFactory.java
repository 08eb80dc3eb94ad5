/*
 * Supplies a DeviceListRequest by resolving a TrackingApi from its provider and handing it to
 * AddressConverterModule.provide, which creates a new request on every get(). AddressFactory takes
 * this type as its input.
 */
package app.di2;

import app.api.request.DeviceListRequest;
import app.presenter2.TrackingApi;

public final class AddressModelFactory implements javax.inject.Provider<DeviceListRequest> {
    private final AddressConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public AddressModelFactory(AddressConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AddressModelFactory create(AddressConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new AddressModelFactory(module, provider);
    }

    @Override
    public DeviceListRequest get() {
        // A null from provide makes checkNotNull throw NullPointerException instead of returning
        // it.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
