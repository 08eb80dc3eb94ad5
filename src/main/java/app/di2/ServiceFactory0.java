/*
 * Supplies DeviceShiftListRequest objects by passing a TrackingApi from its provider to
 * DeviceShiftListModule.provide.
 */
package app.di2;

import app.api.request.DeviceShiftListRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory0
    implements Provider<DeviceShiftListRequest> {
  private final DeviceShiftListModule module;

  private final Provider<TrackingApi> provider;

  public ServiceFactory0(DeviceShiftListModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory0 create(DeviceShiftListModule module,
      Provider<TrackingApi> provider) {
    return new ServiceFactory0(module, provider);
  }

  @Override
  public DeviceShiftListRequest get() {
    // The TrackingApi provider is called on every get(). A null return from provide throws
    // NullPointerException with the message, so callers never receive null.
    return Preconditions.checkNotNull(this.module.provide(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
