/*
 * Produces a PermissionPresenter by pulling a PermissionRequest from its provider and handing it
 * to ServiceModule2.createClient. ClientProviderFactory in this package is one provider of that
 * request type.
 */
package app.di2;

import app.api.request.PermissionRequest;
import app.presenter.PermissionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory
    implements Provider<PermissionPresenter> {
  private final ServiceModule2 module;

  private final Provider<PermissionRequest> provider;

  public ClientFactory(ServiceModule2 module,
      Provider<PermissionRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientFactory create(ServiceModule2 module,
      Provider<PermissionRequest> provider) {
    return new ClientFactory(module, provider);
  }

  @Override
  public PermissionPresenter get() {
    // The request provider is asked again on every get(), and the module wraps whatever it returns
    // in a new presenter. A null presenter would throw NullPointerException.
    return Preconditions.checkNotNull(this.module.createClient(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
