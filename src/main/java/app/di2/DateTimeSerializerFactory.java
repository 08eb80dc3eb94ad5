/*
 * Supplies DateTimeSerializer instances from NetworkModule. ConverterProviderFactory passes this
 * type second to provideGson, where it is registered for Joda DateTime.
 */
package app.di2;

import com.midavio.android.gpstracker.network.DateTimeSerializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DateTimeSerializerFactory
    implements Provider<DateTimeSerializer> {
  private final NetworkModule module;

  public DateTimeSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  public static DateTimeSerializerFactory create(NetworkModule module) {
    return new DateTimeSerializerFactory(module);
  }

  @Override
  public DateTimeSerializer get() {
    // Each call constructs a new serializer through the module. A null result would throw
    // NullPointerException with the message.
    return Preconditions.checkNotNull(this.module.provideDateTimeSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
