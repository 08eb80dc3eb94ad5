/*
 * Produces DriverListPresenter objects: get() takes a DriverListRequest from its provider and
 * passes it to ServiceModule0.createSession, which wraps it in a new presenter. RequestFactory
 * supplies requests of that type.
 */
package app.di2;

import app.api.request.DriverListRequest;
import app.presenter.DriverListPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory
    implements Provider<DriverListPresenter> {
  private final ServiceModule0 module;

  private final Provider<DriverListRequest> provider;

  public SessionFactory(ServiceModule0 module,
      Provider<DriverListRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionFactory create(ServiceModule0 module,
      Provider<DriverListRequest> provider) {
    return new SessionFactory(module, provider);
  }

  @Override
  public DriverListPresenter get() {
    // The request provider is asked on every call, so each presenter wraps whatever request it
    // returns then. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(this.module.createSession(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
