/*
 * Provides the tracker application type by reading it from an ApplicationModule on each get()
 * call.
 */
package app.di2;

import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationProviderFactory
    implements Provider<MILLI_GPSTrackerApplication> {
  private final ApplicationModule module;

  public ApplicationProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationProviderFactory create(ApplicationModule module) {
    return new ApplicationProviderFactory(module);
  }

  @Override
  public MILLI_GPSTrackerApplication get() {
    // The module returns its stored field, so repeated calls yield the same object. If the module
    // was built with null, checkNotNull throws NullPointerException here instead of passing null
    // on.
    return Preconditions.checkNotNull(this.module.provideTrackerApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
