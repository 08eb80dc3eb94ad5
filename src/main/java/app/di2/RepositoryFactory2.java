package app.di2;

import app.presenter2.TrackingApi;

/**
 * Supplies TrackingApi via module.provideApiService, given retrofit2.Retrofit; the request factories here all
 * take TrackingApi.
 */
public final class RepositoryFactory2 implements javax.inject.Provider<TrackingApi> {
    private final NetworkModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public RepositoryFactory2(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RepositoryFactory2 create(NetworkModule module,
      javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new RepositoryFactory2(module, provider);
    }

    @Override
    public TrackingApi get() {
        // retrofit2.Retrofit is resolved on each call.
        return dagger.internal.Preconditions.checkNotNull(module.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
