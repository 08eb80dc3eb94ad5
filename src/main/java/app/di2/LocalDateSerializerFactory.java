/*
 * Supplies a LocalDateSerializer from NetworkModule.provideLocalDateSerializer and needs no other
 * inputs. Each get() calls the module again, and checkNotNull turns a null result into a
 * NullPointerException.
 */
package app.di2;

import com.midavio.android.gpstracker.network.LocalDateSerializer;

public final class LocalDateSerializerFactory implements javax.inject.Provider<LocalDateSerializer> {
    private final NetworkModule module;

    public LocalDateSerializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static LocalDateSerializerFactory create(NetworkModule module) {
        return new LocalDateSerializerFactory(module);
    }

    @Override
    public LocalDateSerializer get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideLocalDateSerializer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
