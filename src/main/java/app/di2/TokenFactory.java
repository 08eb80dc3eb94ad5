/*
 * Produces UserSettingsPresenter objects: get() takes a UserDevicesStateRequest from its provider
 * and passes it to ServiceModule3.createToken, which wraps it in a new presenter.
 * TokenProviderFactory supplies requests of that type.
 */
package app.di2;

import app.api.request.UserDevicesStateRequest;
import app.presenter.UserSettingsPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TokenFactory
    implements Provider<UserSettingsPresenter> {
  private final ServiceModule3 module;

  private final Provider<UserDevicesStateRequest> provider;

  public TokenFactory(ServiceModule3 module,
      Provider<UserDevicesStateRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TokenFactory create(ServiceModule3 module,
      Provider<UserDevicesStateRequest> provider) {
    return new TokenFactory(module, provider);
  }

  @Override
  public UserSettingsPresenter get() {
    // The request is fetched on each call and a new presenter is built around it. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(this.module.createToken(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
