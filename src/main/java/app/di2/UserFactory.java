/*
 * Produces VendorPresenter objects: get() takes a UserRequests from its provider and passes it to
 * UserModule.createUser, which wraps it in a new presenter.
 */
package app.di2;

import app.api.request.UserRequests;
import app.presenter.VendorPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserFactory
    implements Provider<VendorPresenter> {
  private final UserModule module;

  private final Provider<UserRequests> provider;

  public UserFactory(UserModule module,
      Provider<UserRequests> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserFactory create(UserModule module,
      Provider<UserRequests> provider) {
    return new UserFactory(module, provider);
  }

  @Override
  public VendorPresenter get() {
    // UserProviderFactory in this package supplies the UserRequests type. A null presenter would
    // throw NullPointerException with the message.
    return Preconditions.checkNotNull(this.module.createUser(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
