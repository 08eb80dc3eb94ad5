package app.di2;

import app.network.HttpConfig;

/**
 * Supplies okhttp3.OkHttpClient via module.provideHttpClient, given an HttpConfig.
 */
public final class ServiceFactory implements od.a_2<okhttp3.OkHttpClient> {
    private final NetworkModule module;

    private final od.a_2<HttpConfig> provider;

    public ServiceFactory(NetworkModule module, od.a_2<HttpConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ServiceFactory create(NetworkModule module,
      od.a_2<HttpConfig> provider) {
        return new ServiceFactory(module, provider);
    }

    @Override
    public okhttp3.OkHttpClient get() {
        // HttpConfig is requested on every call, not captured at construction.
        return ec.b_2.b(module.provideHttpClient(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
