package app.di2;

import app.api.request.VendorAccountTransactionListRequest;
import app.presenter.VendorAccountTransactionPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds vendor-account transaction objects in two steps: createSettingsItemRequest wraps a
 * TrackingApi in a VendorAccountTransactionListRequest, and createSettingsItem wraps that request
 * in a VendorAccountTransactionPresenter.
 */
public class SettingsFactoryModule {

  public VendorAccountTransactionPresenter createSettingsItem(
      VendorAccountTransactionListRequest request) {
    return new VendorAccountTransactionPresenter(request);
  }

  public VendorAccountTransactionListRequest createSettingsItemRequest(TrackingApi api) {
    return new VendorAccountTransactionListRequest(api);
  }
}
