package app.di2;

import app.network.HttpConfig;

/**
 * Supplies bf.b0_2 via module.provideHttpClient, given an HttpConfig.
 */
public final class ServiceFactory implements od.a_2<bf.b0_2> {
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
    public bf.b0_2 get() {
        // HttpConfig is requested on every call, not captured at construction.
        return ec.b_2.b(module.provideHttpClient(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
