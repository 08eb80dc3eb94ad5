/*
 * Produces FcmTokenPresenter objects: get() takes a UserFcmTokenRequest from its provider and
 * passes it to SettingsModule.createSettings, which wraps it in a new presenter.
 */
package app.di2;

import app.api.request.UserFcmTokenRequest;
import app.presenter.FcmTokenPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory
    implements Provider<FcmTokenPresenter> {
  private final SettingsModule module;

  private final Provider<UserFcmTokenRequest> provider;

  public SettingsFactory(SettingsModule module,
      Provider<UserFcmTokenRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SettingsFactory create(SettingsModule module,
      Provider<UserFcmTokenRequest> provider) {
    return new SettingsFactory(module, provider);
  }

  @Override
  public FcmTokenPresenter get() {
    // Each get() builds a new presenter and keeps no reference to it. A null module result throws
    // NullPointerException with the message.
    return Preconditions.checkNotNull(this.module.createSettings(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
