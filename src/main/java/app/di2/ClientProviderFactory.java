/*
 * Supplies PermissionRequest objects: get() takes a TrackingApi from its provider and passes it to
 * ServiceModule2.createRequest, which builds a new request around it.
 */
package app.di2;

import app.api.request.PermissionRequest;
import app.presenter2.TrackingApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProviderFactory
    implements Provider<PermissionRequest> {
  private final ServiceModule2 module;

  private final Provider<TrackingApi> provider;

  public ClientProviderFactory(ServiceModule2 module,
      Provider<TrackingApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientProviderFactory create(ServiceModule2 module,
      Provider<TrackingApi> provider) {
    return new ClientProviderFactory(module, provider);
  }

  @Override
  public PermissionRequest get() {
    // Nothing is cached here, so two get() calls give two distinct requests. checkNotNull turns a
    // null module result into a NullPointerException.
    return Preconditions.checkNotNull(this.module.createRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
