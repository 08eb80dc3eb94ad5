/*
 * Supplies UserSearch objects: get() takes a TrackingApi from its provider and passes it to
 * UserSearchModule.provide.
 */
package app.di2;

import app.api.request.UserSearch;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory3
    implements Provider<UserSearch> {
  private final UserSearchModule module;

  private final Provider<TrackingApi> provider;

  public ServiceFactory3(UserSearchModule module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ServiceFactory3 create(UserSearchModule module,
      Provider<TrackingApi> provider) {
    return new ServiceFactory3(module, provider);
  }

  @Override
  public UserSearch get() {
    // The provider is queried on every call, with no caching here. A null from provide is turned
    // into a NullPointerException carrying the message.
    return Preconditions.checkNotNull(this.module.provide(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
