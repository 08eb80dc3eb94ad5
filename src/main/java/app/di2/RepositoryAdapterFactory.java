/*
 * Produces AttributeListPresenter objects by fetching an AttributeListRequest from its provider
 * and passing it to RepositoryModule.createRepositoryAdapter. RepositoryFactory in this package
 * provides that request type from a TrackingApi.
 */
package app.di2;

import app.api.request.AttributeListRequest;
import app.presenter.AttributeListPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryAdapterFactory
    implements Provider<AttributeListPresenter> {
  private final RepositoryModule module;

  private final Provider<AttributeListRequest> provider;

  public RepositoryAdapterFactory(RepositoryModule module,
      Provider<AttributeListRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RepositoryAdapterFactory create(RepositoryModule module,
      Provider<AttributeListRequest> provider) {
    return new RepositoryAdapterFactory(module, provider);
  }

  @Override
  public AttributeListPresenter get() {
    // A new presenter is built on each call and never cached here. If the module returned null,
    // checkNotNull would throw NullPointerException with the message.
    return Preconditions.checkNotNull(this.module.createRepositoryAdapter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
