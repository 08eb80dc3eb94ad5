/*
 * Supplies a VendorBillingSchedulerTransactionPresenter by passing the
 * VendorBillingSchedulerTransactionListRequest from its provider to EventConverterModule.convert,
 * which constructs a new presenter each call. TripConverterFactory supplies the request type taken
 * here.
 */
package app.di2;

import app.api.request.VendorBillingSchedulerTransactionListRequest;
import app.presenter.VendorBillingSchedulerTransactionPresenter;

public final class EventFactory implements javax.inject.Provider<VendorBillingSchedulerTransactionPresenter> {
    private final EventConverterModule module;

    private final javax.inject.Provider<VendorBillingSchedulerTransactionListRequest> provider;

    public EventFactory(EventConverterModule module,
      javax.inject.Provider<VendorBillingSchedulerTransactionListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EventFactory create(EventConverterModule module,
      javax.inject.Provider<VendorBillingSchedulerTransactionListRequest> provider) {
        return new EventFactory(module, provider);
    }

    @Override
    public VendorBillingSchedulerTransactionPresenter get() {
        // The request is obtained on every call before convert runs. If convert returned null,
        // checkNotNull would throw NullPointerException with this message instead of returning it.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
