/*
 * Supplies a VendorBillingSchedulerPresenter by passing the VendorBillingSchedulerListRequest from
 * its provider to ReportConverterModule.convert, which constructs a new presenter each time.
 * DeviceConverterFactory yields the request type this factory takes.
 */
package app.di2;

import app.api.request.VendorBillingSchedulerListRequest;
import app.presenter.VendorBillingSchedulerPresenter;

public final class AlarmFactory implements javax.inject.Provider<VendorBillingSchedulerPresenter> {
    private final ReportConverterModule module;

    private final javax.inject.Provider<VendorBillingSchedulerListRequest> provider;

    public AlarmFactory(ReportConverterModule module,
      javax.inject.Provider<VendorBillingSchedulerListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AlarmFactory create(ReportConverterModule module,
      javax.inject.Provider<VendorBillingSchedulerListRequest> provider) {
        return new AlarmFactory(module, provider);
    }

    @Override
    public VendorBillingSchedulerPresenter get() {
        // The request is resolved anew on every call and then converted. If convert returned null,
        // checkNotNull would throw NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
