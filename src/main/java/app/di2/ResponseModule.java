/*
 * Builds points-report objects in two steps: createResponseRequest wraps a TrackingApi in a
 * PointsTransactionListRequest, and createResponse wraps that request in a PointsReportPresenter.
 */
package app.di2;

import app.api.request.PointsTransactionListRequest;
import app.presenter.PointsReportPresenter;
import app.presenter2.TrackingApi;

public class ResponseModule {

  public PointsReportPresenter createResponse(PointsTransactionListRequest request) {
    return new PointsReportPresenter(request);
  }

  public PointsTransactionListRequest createResponseRequest(TrackingApi api) {
    return new PointsTransactionListRequest(api);
  }
}
