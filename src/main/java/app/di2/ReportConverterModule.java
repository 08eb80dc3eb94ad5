/*
 * Builds the vendor billing scheduler chain: provide wraps a TrackingApi in a new
 * VendorBillingSchedulerListRequest, and convert wraps that request in a new
 * VendorBillingSchedulerPresenter. DeviceConverterFactory and AlarmFactory use these methods.
 */
package app.di2;

import app.api.request.VendorBillingSchedulerListRequest;
import app.presenter.VendorBillingSchedulerPresenter;
import app.presenter2.TrackingApi;

public class ReportConverterModule {

    public VendorBillingSchedulerPresenter convert(VendorBillingSchedulerListRequest model) {
        return new VendorBillingSchedulerPresenter(model);
    }

    public VendorBillingSchedulerListRequest provide(TrackingApi repository) {
        return new VendorBillingSchedulerListRequest(repository);
    }
}
