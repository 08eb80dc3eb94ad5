/*
 * Supplies the CustomMapObjectDeserializer that ConverterProviderFactory hands to provideGson as
 * its last argument, where it is registered for Map.class.
 */
package app.di2;

import com.midavio.android.gpstracker.network.CustomMapObjectDeserializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapDeserializerFactory
    implements Provider<CustomMapObjectDeserializer> {
  private final NetworkModule module;

  public MapDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  public static MapDeserializerFactory create(NetworkModule module) {
    return new MapDeserializerFactory(module);
  }

  @Override
  public CustomMapObjectDeserializer get() {
    // provideMapDeserializer builds a new deserializer on each call. A null would be rejected with
    // NullPointerException before reaching Gson setup.
    return Preconditions.checkNotNull(this.module.provideMapDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
