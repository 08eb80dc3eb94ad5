/*
 * Builds user-settings objects in two steps: createTokenRequest wraps a TrackingApi in a
 * UserDevicesStateRequest, and createToken wraps that request in a UserSettingsPresenter.
 */
package app.di2;

import app.api.request.UserDevicesStateRequest;
import app.presenter.UserSettingsPresenter;
import app.presenter2.TrackingApi;

public class ServiceModule3 {

  public UserSettingsPresenter createToken(UserDevicesStateRequest request) {
    return new UserSettingsPresenter(request);
  }

  public UserDevicesStateRequest createTokenRequest(TrackingApi api) {
    return new UserDevicesStateRequest(api);
  }
}
