package app.di2;

import app.api.request.VendorAccountTransactionListRequest;
import app.presenter.VendorAccountTransactionPresenter;

/**
 * Supplies VendorAccountTransactionPresenter, built by module.createSettingsItem from the
 * VendorAccountTransactionListRequest that provider returns.
 */
public final class SettingsFactory2 implements od.a_2<VendorAccountTransactionPresenter> {
    private final SettingsFactoryModule module;

    private final od.a_2<VendorAccountTransactionListRequest> provider;

    public SettingsFactory2(SettingsFactoryModule module,
      od.a_2<VendorAccountTransactionListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SettingsFactory2 create(SettingsFactoryModule module,
      od.a_2<VendorAccountTransactionListRequest> provider) {
        return new SettingsFactory2(module, provider);
    }

    @Override
    public VendorAccountTransactionPresenter get() {
        // The request is obtained on every get(); this factory keeps only module and provider
        // between calls.
        return ec.b_2.b(module.createSettingsItem(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
