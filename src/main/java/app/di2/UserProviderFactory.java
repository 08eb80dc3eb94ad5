/*
 * Supplies UserRequests objects: get() takes a TrackingApi from its provider and passes it to
 * UserModule.createUserRequest, which constructs a new instance around it.
 */
package app.di2;

import app.api.request.UserRequests;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserProviderFactory
    implements Provider<UserRequests> {
  private final UserModule module;

  private final Provider<TrackingApi> provider;

  public UserProviderFactory(UserModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserProviderFactory create(UserModule module,
      Provider<TrackingApi> provider) {
    return new UserProviderFactory(module, provider);
  }

  @Override
  public UserRequests get() {
    // The API provider is queried on every call, so no two get() calls share a UserRequests. A
    // null result throws NullPointerException.
    return Preconditions.checkNotNull(this.module.createUserRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
