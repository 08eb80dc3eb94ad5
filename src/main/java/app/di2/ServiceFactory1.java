/*
 * Produces LoginPresenter objects by taking a LoginRequest from its provider and passing it to
 * LoginModule.wrap. ServiceFactory4 in this package supplies LoginRequest from a TrackingApi.
 */
package app.di2;

import app.api.request.LoginRequest;
import app.presenter.LoginPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory1
    implements Provider<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginRequest> provider;

  public ServiceFactory1(LoginModule module,
      Provider<LoginRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory1 create(LoginModule module,
      Provider<LoginRequest> provider) {
    return new ServiceFactory1(module, provider);
  }

  @Override
  public LoginPresenter get() {
    // The request is fetched anew on each call, and a null result from wrap throws
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(this.module.wrap(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
