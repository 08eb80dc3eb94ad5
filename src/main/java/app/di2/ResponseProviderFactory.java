/*
 * Supplies PointsTransactionListRequest objects: get() takes a TrackingApi from its provider and
 * passes it to ResponseModule.createResponseRequest, which builds a new request around it.
 */
package app.di2;

import app.api.request.PointsTransactionListRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResponseProviderFactory
    implements Provider<PointsTransactionListRequest> {
  private final ResponseModule module;

  private final Provider<TrackingApi> provider;

  public ResponseProviderFactory(ResponseModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ResponseProviderFactory create(ResponseModule module,
      Provider<TrackingApi> provider) {
    return new ResponseProviderFactory(module, provider);
  }

  @Override
  public PointsTransactionListRequest get() {
    // The API provider is queried again on each call, and each request is a new object. A null
    // triggers NullPointerException before the caller sees it.
    return Preconditions.checkNotNull(this.module.createResponseRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
