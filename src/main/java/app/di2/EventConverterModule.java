/*
 * Builds the billing scheduler transaction chain: provide wraps a TrackingApi in a new
 * VendorBillingSchedulerTransactionListRequest, and convert wraps that request in a new
 * VendorBillingSchedulerTransactionPresenter. TripConverterFactory and EventFactory call these two
 * methods.
 */
package app.di2;

import app.api.request.VendorBillingSchedulerTransactionListRequest;
import app.presenter.VendorBillingSchedulerTransactionPresenter;
import app.presenter2.TrackingApi;

public class EventConverterModule {

    public VendorBillingSchedulerTransactionPresenter convert(VendorBillingSchedulerTransactionListRequest listModel) {
        return new VendorBillingSchedulerTransactionPresenter(listModel);
    }

    public VendorBillingSchedulerTransactionListRequest provide(TrackingApi repository) {
        return new VendorBillingSchedulerTransactionListRequest(repository);
    }
}
