/*
 * Builds FCM token objects in two steps: createSettingsRequest wraps a TrackingApi in a
 * UserFcmTokenRequest, and createSettings wraps that request in an FcmTokenPresenter.
 */
package app.di2;

import app.api.request.UserFcmTokenRequest;
import app.presenter.FcmTokenPresenter;
import app.presenter2.TrackingApi;

public class SettingsModule {

  public FcmTokenPresenter createSettings(UserFcmTokenRequest request) {
    return new FcmTokenPresenter(request);
  }

  public UserFcmTokenRequest createSettingsRequest(TrackingApi api) {
    return new UserFcmTokenRequest(api);
  }
}
