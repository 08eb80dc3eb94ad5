/*
 * Builds a RouteRequest on demand: get() first asks the injected TrackingApi provider for an API,
 * then passes that API to CatalogModule.createCatalog.
 */
package app.di2;

import app.api.request.RouteRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CatalogFactory
    implements Provider<RouteRequest> {
  private final CatalogModule module;

  private final Provider<TrackingApi> provider;

  public CatalogFactory(CatalogModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CatalogFactory create(CatalogModule module,
      Provider<TrackingApi> provider) {
    return new CatalogFactory(module, provider);
  }

  @Override
  public RouteRequest get() {
    // The module constructs a new RouteRequest on each call, so every get() returns a fresh
    // object. A null result would throw NullPointerException with the message.
    return Preconditions.checkNotNull(this.module.createCatalog(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
