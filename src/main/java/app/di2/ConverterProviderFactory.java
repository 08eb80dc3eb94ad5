/*
 * Assembles the app's Gson: get() pulls one object from each of six adapter providers and passes
 * them in a fixed positional order to NetworkModule.provideGson, which registers them on a
 * GsonBuilder. The providers are stored at construction and queried only when get() runs. When
 * they construct new objects, as the NetworkModule methods do, every call gets new adapters and a
 * new Gson. A null Gson from the module is rejected with NullPointerException.
 */
package app.di2;

import app.presenter2.ObjectTypeAdapter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.network.CustomMapObjectDeserializer;
import com.midavio.android.gpstracker.network.DateTimeDeserializer;
import com.midavio.android.gpstracker.network.DateTimeSerializer;
import com.midavio.android.gpstracker.network.LocalDateDeserializer;
import com.midavio.android.gpstracker.network.LocalDateSerializer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterProviderFactory
    implements Provider<Gson> {
  private final NetworkModule module;

  /**
   * Supplies the Joda DateTime deserializer, which provideGson registers before the DateTime
   * serializer.
   */
  private final Provider<DateTimeDeserializer> dateTimeDeserializerProvider;

  private final Provider<DateTimeSerializer> dateTimeSerializerProvider;

  /**
   * Supplies the LocalDate serializer, which provideGson registers after the LocalDate
   * deserializer.
   */
  private final Provider<LocalDateSerializer> localDateSerializerProvider;

  private final Provider<LocalDateDeserializer> localDateDeserializerProvider;

  /**
   * Feeds the ObjectTypeAdapter parameter of provideGson. The deserializer that provideGson
   * registers for Map.class comes from customMapDeserializerProvider2.
   */
  private final Provider<ObjectTypeAdapter> mapDeserializerProvider;

  private final Provider<CustomMapObjectDeserializer> customMapDeserializerProvider2;

  public ConverterProviderFactory(NetworkModule module,
      Provider<DateTimeDeserializer> dateTimeDeserializerProvider,
      Provider<DateTimeSerializer> dateTimeSerializerProvider,
      Provider<LocalDateSerializer> localDateSerializerProvider,
      Provider<LocalDateDeserializer> localDateDeserializerProvider,
      Provider<ObjectTypeAdapter> mapDeserializerProvider,
      Provider<CustomMapObjectDeserializer> customMapDeserializerProvider2) {
    this.module = module;
    this.dateTimeDeserializerProvider = dateTimeDeserializerProvider;
    this.dateTimeSerializerProvider = dateTimeSerializerProvider;
    this.localDateSerializerProvider = localDateSerializerProvider;
    this.localDateDeserializerProvider = localDateDeserializerProvider;
    this.mapDeserializerProvider = mapDeserializerProvider;
    this.customMapDeserializerProvider2 = customMapDeserializerProvider2;
  }

  public static ConverterProviderFactory create(NetworkModule module,
      Provider<DateTimeDeserializer> dateTimeDeserializerProvider,
      Provider<DateTimeSerializer> dateTimeSerializerProvider,
      Provider<LocalDateSerializer> localDateSerializerProvider,
      Provider<LocalDateDeserializer> localDateDeserializerProvider,
      Provider<ObjectTypeAdapter> mapDeserializerProvider,
      Provider<CustomMapObjectDeserializer> customMapDeserializerProvider2) {
    return new ConverterProviderFactory(module, dateTimeDeserializerProvider, dateTimeSerializerProvider, localDateSerializerProvider, localDateDeserializerProvider, mapDeserializerProvider, customMapDeserializerProvider2);
  }

  @Override
  public Gson get() {
    // Each argument has a distinct type, so the compiler rejects any reordering. The six provider
    // calls run left to right, and all of them finish before provideGson is entered.
    return Preconditions.checkNotNull(this.module.provideGson(this.dateTimeDeserializerProvider.get(), this.dateTimeSerializerProvider.get(), this.localDateSerializerProvider.get(), this.localDateDeserializerProvider.get(), this.mapDeserializerProvider.get(), this.customMapDeserializerProvider2.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
