/*
 * Supplies a VendorAccountTransactionListRequest by passing the TrackingApi from its provider to
 * SettingsFactoryModule.createSettingsItemRequest. SettingsFactory2 takes this type as input for
 * its presenter.
 */
package app.di2;

import app.api.request.VendorAccountTransactionListRequest;
import app.presenter2.TrackingApi;

public final class DeviceFactory implements javax.inject.Provider<VendorAccountTransactionListRequest> {
    private final SettingsFactoryModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public DeviceFactory(SettingsFactoryModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceFactory create(SettingsFactoryModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new DeviceFactory(module, provider);
    }

    @Override
    public VendorAccountTransactionListRequest get() {
        // Nothing is cached: each get() resolves the TrackingApi and calls the module again, and a
        // null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.createSettingsItemRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
