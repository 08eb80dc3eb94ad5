/*
 * Supplies AttributeListRequest objects: get() takes a TrackingApi from its provider and passes it
 * to RepositoryModule.createRepository, which constructs a new request around it.
 */
package app.di2;

import app.api.request.AttributeListRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory
    implements Provider<AttributeListRequest> {
  private final RepositoryModule module;

  private final Provider<TrackingApi> provider;

  public RepositoryFactory(RepositoryModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RepositoryFactory create(RepositoryModule module,
      Provider<TrackingApi> provider) {
    return new RepositoryFactory(module, provider);
  }

  @Override
  public AttributeListRequest get() {
    // The TrackingApi provider is queried on each call, so each request wraps whichever API
    // instance it returns then. A null fails with NullPointerException.
    return Preconditions.checkNotNull(this.module.createRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
