/*
 * Supplies DateTimeDeserializer instances from NetworkModule. This is the type
 * ConverterProviderFactory passes first to provideGson, where it is registered for Joda DateTime.
 */
package app.di2;

import com.midavio.android.gpstracker.network.DateTimeDeserializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DateTimeDeserializerFactory
    implements Provider<DateTimeDeserializer> {
  private final NetworkModule module;

  public DateTimeDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  public static DateTimeDeserializerFactory create(NetworkModule module) {
    return new DateTimeDeserializerFactory(module);
  }

  @Override
  public DateTimeDeserializer get() {
    // provideDateTimeDeserializer constructs a new object, so every get() returns a separate
    // deserializer. A null would throw NullPointerException.
    return Preconditions.checkNotNull(this.module.provideDateTimeDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
