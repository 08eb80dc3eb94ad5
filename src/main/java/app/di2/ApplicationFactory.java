/*
 * Supplies the Android Application held by an ApplicationModule to any caller of get(), asking the
 * module each time without caching anything itself.
 */
package app.di2;

import android.app.Application;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory
    implements Provider<Application> {
  private final ApplicationModule module;

  public ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(ApplicationModule module) {
    return new ApplicationFactory(module);
  }

  @Override
  public Application get() {
    // A null from the module makes Preconditions.checkNotNull throw NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(this.module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
