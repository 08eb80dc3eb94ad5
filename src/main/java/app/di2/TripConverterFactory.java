/*
 * Supplies a VendorBillingSchedulerTransactionListRequest by handing the TrackingApi from its
 * provider to EventConverterModule.provide, which constructs a new request each call. EventFactory
 * takes this type to build its presenter.
 */
package app.di2;

import app.api.request.VendorBillingSchedulerTransactionListRequest;
import app.presenter2.TrackingApi;

public final class TripConverterFactory implements javax.inject.Provider<VendorBillingSchedulerTransactionListRequest> {
    private final EventConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public TripConverterFactory(EventConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TripConverterFactory create(EventConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new TripConverterFactory(module, provider);
    }

    @Override
    public VendorBillingSchedulerTransactionListRequest get() {
        // The TrackingApi is looked up on every call before provide runs. A null request makes
        // checkNotNull throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
