package app.di2;

import app.api.request.VendorBillingSchedulerListRequest;
import app.presenter2.TrackingApi;

/**
 * Produces the VendorBillingSchedulerListRequest type AlarmFactory takes;
 * ReportConverterModule.provide makes a new one each call.
 */
public final class DeviceConverterFactory implements od.a_2<VendorBillingSchedulerListRequest> {
    private final ReportConverterModule module;

    private final od.a_2<TrackingApi> provider;

    public DeviceConverterFactory(ReportConverterModule module,
      od.a_2<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceConverterFactory create(ReportConverterModule module,
      od.a_2<TrackingApi> provider) {
        return new DeviceConverterFactory(module, provider);
    }

    @Override
    public VendorBillingSchedulerListRequest get() {
        // TrackingApi is obtained before provide runs, every time.
        return ec.b_2.b(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
