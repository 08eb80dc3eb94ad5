/*
 * Supplies a VendorBillingSchedulerListRequest by handing the TrackingApi from its provider to
 * ReportConverterModule.provide, which constructs a new request each call. AlarmFactory takes this
 * type to build VendorBillingSchedulerPresenter.
 */
package app.di2;

import app.api.request.VendorBillingSchedulerListRequest;
import app.presenter2.TrackingApi;

public final class DeviceConverterFactory implements javax.inject.Provider<VendorBillingSchedulerListRequest> {
    private final ReportConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public DeviceConverterFactory(ReportConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceConverterFactory create(ReportConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new DeviceConverterFactory(module, provider);
    }

    @Override
    public VendorBillingSchedulerListRequest get() {
        // The TrackingApi is looked up on each call. A null request from provide throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
