/*
 * Assembles the Retrofit instance at the base of the network chain. NetworkModule.provideRetrofit
 * combines an OkHttpClient with the Gson and scalars converter factories and the RxJava2 call
 * adapter factory. RepositoryFactory2 takes the result to supply TrackingApi.
 */
package app.di2;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Supplies retrofit2.Retrofit via module.provideRetrofit from four inputs, each held as its own provider.
 */
public final class ApiFactory implements javax.inject.Provider<retrofit2.Retrofit> {
    private final NetworkModule module;

    /**
     * ServiceFactory supplies this client type from an HttpConfig.
     */
    private final javax.inject.Provider<okhttp3.OkHttpClient> provider;

    private final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> provider2;

    private final javax.inject.Provider<ScalarsConverterFactory> provider3;

    /**
     * NotificationFactory supplies this type, and SocketFactory supplies the one held in
     * provider3.
     */
    private final javax.inject.Provider<RxJava2CallAdapterFactory> provider4;

    public ApiFactory(NetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient> provider,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> provider2, javax.inject.Provider<ScalarsConverterFactory> provider3,
      javax.inject.Provider<RxJava2CallAdapterFactory> provider4) {
        this.module = module;
        this.provider = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    public static ApiFactory create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> provider, javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> provider2,
      javax.inject.Provider<ScalarsConverterFactory> provider3, javax.inject.Provider<RxJava2CallAdapterFactory> provider4) {
        return new ApiFactory(module, provider, provider2, provider3, provider4);
    }

    @Override
    public retrofit2.Retrofit get() {
        // All four providers are resolved in argument order on every call, and nothing is cached
        // here. If provideRetrofit returned null, checkNotNull would throw NullPointerException
        // with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideRetrofit(provider.get(), provider2.get(), provider3.get(), provider4.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
