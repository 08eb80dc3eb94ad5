package app.di2;

import app.api.request.VendorBillingSchedulerListRequest;
import app.presenter.VendorBillingSchedulerPresenter;

/**
 * Yields a new VendorBillingSchedulerPresenter per get(); ReportConverterModule.convert always
 * constructs one around the request.
 */
public final class AlarmFactory implements od.a_2<VendorBillingSchedulerPresenter> {
    private final ReportConverterModule module;

    private final od.a_2<VendorBillingSchedulerListRequest> provider;

    public AlarmFactory(ReportConverterModule module,
      od.a_2<VendorBillingSchedulerListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AlarmFactory create(ReportConverterModule module,
      od.a_2<VendorBillingSchedulerListRequest> provider) {
        return new AlarmFactory(module, provider);
    }

    @Override
    public VendorBillingSchedulerPresenter get() {
        // The VendorBillingSchedulerListRequest is pulled from provider before convert runs.
        return ec.b_2.b(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
