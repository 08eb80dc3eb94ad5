/*
 * Supplies DriverRequest objects for ListModule: get() fetches a TrackingApi from its provider and
 * passes it to createListRequest, which constructs a new request.
 */
package app.di2;

import app.api.request.DriverRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListRequestFactory
    implements Provider<DriverRequest> {
  private final ListModule module;

  private final Provider<TrackingApi> provider;

  public ListRequestFactory(ListModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ListRequestFactory create(ListModule module,
      Provider<TrackingApi> provider) {
    return new ListRequestFactory(module, provider);
  }

  @Override
  public DriverRequest get() {
    // Each call yields a fresh request wrapping whatever API the provider returns at that moment.
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(this.module.createListRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
