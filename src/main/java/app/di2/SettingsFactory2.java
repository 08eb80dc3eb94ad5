/*
 * Supplies a VendorAccountTransactionPresenter by passing the VendorAccountTransactionListRequest
 * from its provider to SettingsFactoryModule.createSettingsItem. DeviceFactory supplies that
 * request type from a TrackingApi.
 */
package app.di2;

import app.api.request.VendorAccountTransactionListRequest;
import app.presenter.VendorAccountTransactionPresenter;

public final class SettingsFactory2 implements javax.inject.Provider<VendorAccountTransactionPresenter> {
    private final SettingsFactoryModule module;

    private final javax.inject.Provider<VendorAccountTransactionListRequest> provider;

    public SettingsFactory2(SettingsFactoryModule module,
      javax.inject.Provider<VendorAccountTransactionListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsFactory2 create(SettingsFactoryModule module,
      javax.inject.Provider<VendorAccountTransactionListRequest> provider) {
        return new SettingsFactory2(module, provider);
    }

    @Override
    public VendorAccountTransactionPresenter get() {
        // On every call the request is resolved first and then handed to the module. A null
        // presenter from createSettingsItem throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createSettingsItem(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
