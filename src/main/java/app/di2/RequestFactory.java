/*
 * Supplies DriverListRequest objects from ServiceModule0: get() fetches a TrackingApi from its
 * provider and hands it to createSessionRequest, which constructs a new request.
 */
package app.di2;

import app.api.request.DriverListRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RequestFactory
    implements Provider<DriverListRequest> {
  private final ServiceModule0 module;

  private final Provider<TrackingApi> provider;

  public RequestFactory(ServiceModule0 module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RequestFactory create(ServiceModule0 module,
      Provider<TrackingApi> provider) {
    return new RequestFactory(module, provider);
  }

  @Override
  public DriverListRequest get() {
    // SessionFactory consumes this same request type to build a DriverListPresenter. Each get()
    // here gives a distinct request, and a null is rejected with NullPointerException.
    return Preconditions.checkNotNull(this.module.createSessionRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
