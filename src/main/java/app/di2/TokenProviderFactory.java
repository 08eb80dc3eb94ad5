/*
 * Supplies UserDevicesStateRequest objects: get() takes a TrackingApi from its provider and passes
 * it to ServiceModule3.createTokenRequest, which constructs a new request around it.
 */
package app.di2;

import app.api.request.UserDevicesStateRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TokenProviderFactory
    implements Provider<UserDevicesStateRequest> {
  private final ServiceModule3 module;

  private final Provider<TrackingApi> provider;

  public TokenProviderFactory(ServiceModule3 module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TokenProviderFactory create(ServiceModule3 module,
      Provider<TrackingApi> provider) {
    return new TokenProviderFactory(module, provider);
  }

  @Override
  public UserDevicesStateRequest get() {
    // Each call gives a distinct request wrapping the API the provider returns at that moment. A
    // null from the module raises NullPointerException.
    return Preconditions.checkNotNull(this.module.createTokenRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
