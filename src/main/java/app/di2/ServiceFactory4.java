/*
 * Supplies LoginRequest objects by passing a TrackingApi from its provider to LoginModule.provide.
 * ServiceFactory1 consumes this type to build a LoginPresenter.
 */
package app.di2;

import app.api.request.LoginRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory4
    implements Provider<LoginRequest> {
  private final LoginModule module;

  private final Provider<TrackingApi> provider;

  public ServiceFactory4(LoginModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory4 create(LoginModule module,
      Provider<TrackingApi> provider) {
    return new ServiceFactory4(module, provider);
  }

  @Override
  public LoginRequest get() {
    // The API is fetched on each call before provide runs. If provide returns null, checkNotNull
    // throws NullPointerException.
    return Preconditions.checkNotNull(this.module.provide(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
