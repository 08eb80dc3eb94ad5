/*
 * Lets VendorAccountTransactionComponent build the vendor transaction presenter factory from this
 * package. The SettingsFactoryModule is passed on unchanged.
 */
package app.modules;

import app.api.request.VendorAccountTransactionListRequest;
import app.di2.SettingsFactory2;
import app.di2.SettingsFactoryModule;
import javax.inject.Provider;

/**
 * app.di2.SettingsFactory2 (VendorAccountTransactionPresenter) under the name VendorAccountTransactionComponent uses.
 */
public final class VendorAccountTransactionPresenterFactory {
    private VendorAccountTransactionPresenterFactory() {
    }

    public static SettingsFactory2 create(SettingsFactoryModule module,
            Provider<VendorAccountTransactionListRequest> provider) {
        // The method reference adapts the javax Provider to the type SettingsFactory2.create
        // accepts. Each call on it calls provider.get(), so nothing is cached here.
        return SettingsFactory2.create(module, provider::get);
    }
}
