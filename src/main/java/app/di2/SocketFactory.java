/*
 * Supplies ScalarsConverterFactory with no inputs of its own, calling NetworkModule each time
 * get() runs.
 */
package app.di2;

import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Supplies ScalarsConverterFactory via module.provideScalarsConverterFactory; ApiFactory takes
 * this type as its third input.
 */
public final class SocketFactory implements javax.inject.Provider<ScalarsConverterFactory> {
    private final NetworkModule module;

    public SocketFactory(NetworkModule module) {
        this.module = module;
    }

    public static SocketFactory create(NetworkModule module) {
        return new SocketFactory(module);
    }

    @Override
    public ScalarsConverterFactory get() {
        // Nothing is cached here, so repeated calls share an instance only if the module returns
        // one. A null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provideScalarsConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
