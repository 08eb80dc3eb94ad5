/*
 * Builds calendar objects in two steps: createProfileRequest wraps a TrackingApi in a
 * CalendarListRequest, and createProfile wraps that request in a CalendarPresenter.
 */
package app.di2;

import app.api.request.CalendarListRequest;
import app.presenter.CalendarPresenter;
import app.presenter2.TrackingApi;

public class ProfileModule {

  public CalendarPresenter createProfile(CalendarListRequest request) {
    return new CalendarPresenter(request);
  }

  public CalendarListRequest createProfileRequest(TrackingApi api) {
    return new CalendarListRequest(api);
  }
}
