/*
 * Supplies a LocalDateDeserializer from NetworkModule.provideLocalDateDeserializer and needs no
 * inputs of its own. The module is called on each get(), and a null result throws
 * NullPointerException with the message given there.
 */
package app.di2;

import com.midavio.android.gpstracker.network.LocalDateDeserializer;

public final class LocalDateDeserializerFactory implements javax.inject.Provider<LocalDateDeserializer> {
    private final NetworkModule module;

    public LocalDateDeserializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static LocalDateDeserializerFactory create(NetworkModule module) {
        return new LocalDateDeserializerFactory(module);
    }

    @Override
    public LocalDateDeserializer get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideLocalDateDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
