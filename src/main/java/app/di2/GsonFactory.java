/*
 * Supplies ObjectTypeAdapter instances by calling NetworkModule.provideMapper, which constructs a
 * new one per call. This is the type ConverterProviderFactory passes as provideGson's fifth
 * argument.
 */
package app.di2;

import app.presenter2.ObjectTypeAdapter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory
    implements Provider<ObjectTypeAdapter> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  public static GsonFactory create(NetworkModule module) {
    return new GsonFactory(module);
  }

  @Override
  public ObjectTypeAdapter get() {
    return Preconditions.checkNotNull(this.module.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
