/*
 * Produces CalendarPresenter objects: get() takes a CalendarListRequest from its provider and
 * passes it to ProfileModule.createProfile, which wraps it in a new presenter.
 */
package app.di2;

import app.api.request.CalendarListRequest;
import app.presenter.CalendarPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileFactory
    implements Provider<CalendarPresenter> {
  private final ProfileModule module;

  private final Provider<CalendarListRequest> provider;

  public ProfileFactory(ProfileModule module,
      Provider<CalendarListRequest> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProfileFactory create(ProfileModule module,
      Provider<CalendarListRequest> provider) {
    return new ProfileFactory(module, provider);
  }

  @Override
  public CalendarPresenter get() {
    // The request provider is asked on every call, so a provider that builds new requests gives
    // each presenter its own. A null presenter throws NullPointerException.
    return Preconditions.checkNotNull(this.module.createProfile(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
