/*
 * Builds driver-list objects in two steps: createSessionRequest wraps a TrackingApi in a
 * DriverListRequest, and createSession wraps that request in a DriverListPresenter.
 */
package app.di2;

import app.api.request.DriverListRequest;
import app.presenter.DriverListPresenter;
import app.presenter2.TrackingApi;

public class ServiceModule0 {

  public DriverListPresenter createSession(DriverListRequest request) {
    return new DriverListPresenter(request);
  }

  public DriverListRequest createSessionRequest(TrackingApi api) {
    return new DriverListRequest(api);
  }
}
