/*
 * Supplies the OkHttpClient that ApiFactory takes as its first input. It resolves the HttpConfig
 * from its provider and passes it to NetworkModule.provideHttpClient.
 */
package app.di2;

import app.network.HttpConfig;

/**
 * Supplies okhttp3.OkHttpClient via module.provideHttpClient, given an HttpConfig.
 */
public final class ServiceFactory implements javax.inject.Provider<okhttp3.OkHttpClient> {
    private final NetworkModule module;

    private final javax.inject.Provider<HttpConfig> provider;

    public ServiceFactory(NetworkModule module, javax.inject.Provider<HttpConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(NetworkModule module,
      javax.inject.Provider<HttpConfig> provider) {
        return new ServiceFactory(module, provider);
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // No client is cached here, so each get() goes through the module again and shares a
        // client only if provideHttpClient returns one. A null result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provideHttpClient(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
