/*
 * Builds and caches the app-wide object graph behind AppComponent: the application object, a
 * LocalStore, a Gson whose factory receives date, local-date and map adapters, an OkHttpClient, a
 * Retrofit built with Gson, scalars and RxJava2 factories, the TrackingApi service and Picasso.
 * initialize wraps every factory in DoubleCheck in dependency order, so each object is created
 * lazily on first request and then reused for the life of this component instance. Instances come
 * from builder(), which requires an ApplicationModule before build().
 */
package app.di;

import android.app.Application;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.network.CustomMapObjectDeserializer;
import com.midavio.android.gpstracker.network.DateTimeDeserializer;
import com.midavio.android.gpstracker.network.DateTimeSerializer;
import com.midavio.android.gpstracker.network.LocalDateDeserializer;
import com.midavio.android.gpstracker.network.LocalDateSerializer;
import com.squareup.picasso.Picasso;
import app.store.LocalStore;
import app.store.LocalStoreFactory;
import app.di2.ApiFactory;
import app.di2.ApplicationFactory;
import app.di2.ApplicationModule;
import app.di2.ApplicationProviderFactory;
import app.di2.ConverterFactory;
import app.di2.ConverterProviderFactory;
import app.di2.DateTimeDeserializerFactory;
import app.di2.DateTimeSerializerFactory;
import app.di2.GsonFactory;
import app.di2.LocalDateDeserializerFactory;
import app.di2.LocalDateSerializerFactory;
import app.di2.MapDeserializerFactory;
import app.di2.NetworkModule;
import app.di2.NotificationFactory;
import app.di2.PicassoFactory;
import app.di2.RepositoryFactory2;
import app.di2.ServiceFactory;
import app.di2.SocketFactory;
import app.presenter2.ObjectTypeAdapter;
import app.presenter2.TrackingApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApplicationComponent implements AppComponent {
  /**
   * Provider of the OkHttpClient, whose factory receives the network module and the LocalStore;
   * the Retrofit provider is the field named okHttpClient.
   */
  private Provider<OkHttpClient> retrofit;

  private Provider<Retrofit> okHttpClient;

  private Provider<TrackingApi> apiService;

  private Provider<Picasso> picasso;

  private Provider<Gson> gson;

  private Provider<LocalStore> localStore;

  private Provider<MILLI_GPSTrackerApplication> app;

  private Provider<Application> application;

  /**
   * Provider of the RxJava2 call adapter factory; authInterceptor holds the Gson converter factory
   * and cookieJar the scalars converter factory, and all three are handed to the Retrofit factory.
   */
  private Provider<RxJava2CallAdapterFactory> loggingInterceptor;

  private Provider<GsonConverterFactory> authInterceptor;

  private Provider<ScalarsConverterFactory> cookieJar;

  private Provider<DateTimeDeserializer> dateTimeDeserializer;

  private Provider<DateTimeSerializer> dateTimeSerializer;

  private Provider<LocalDateSerializer> localDateSerializer;

  private Provider<LocalDateDeserializer> localDateDeserializer;

  /**
   * Provider of the ObjectTypeAdapter that GsonFactory creates and that is passed to the Gson
   * factory with the other adapters.
   */
  private Provider<ObjectTypeAdapter> mapObjectFactory;

  private Provider<CustomMapObjectDeserializer> customMapObjectDeserializer;

  /**
   * Reached only from Builder.build(), which has already checked ApplicationModule and defaulted
   * NetworkModule, so initialize reads both without null checks.
   */
  private ApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive provider objects rather than values, so each provider handed to a later
   * factory must be assigned above that factory's line, or the factory would get a still-null
   * field. DoubleCheck.provider makes every binding lazy and created at most once per component
   * instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.application = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    this.app = DoubleCheck.provider(ApplicationProviderFactory.create(builder.appModule));
    this.localStore = DoubleCheck.provider(LocalStoreFactory.create());
    // localStore::get captures the provider assigned on the line above; evaluated while localStore
    // was still null it would throw NullPointerException, so this line must stay after that
    // assignment.
    this.retrofit =
        DoubleCheck.provider(ServiceFactory.create(builder.networkModule, localStore::get));
    this.dateTimeDeserializer =
        DoubleCheck.provider(DateTimeDeserializerFactory.create(builder.networkModule));
    this.dateTimeSerializer =
        DoubleCheck.provider(DateTimeSerializerFactory.create(builder.networkModule));
    this.localDateSerializer =
        DoubleCheck.provider(LocalDateSerializerFactory.create(builder.networkModule));
    this.localDateDeserializer =
        DoubleCheck.provider(LocalDateDeserializerFactory.create(builder.networkModule));
    this.mapObjectFactory =
        DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    this.customMapObjectDeserializer =
        DoubleCheck.provider(MapDeserializerFactory.create(builder.networkModule));
    // The Gson provider takes all six adapter providers assigned above; each of them, and the Gson
    // itself, is created at most once.
    this.gson =
        DoubleCheck.provider(
            ConverterProviderFactory.create(
                builder.networkModule,
                dateTimeDeserializer,
                dateTimeSerializer,
                localDateSerializer,
                localDateDeserializer,
                mapObjectFactory,
                customMapObjectDeserializer));
    this.authInterceptor =
        DoubleCheck.provider(ConverterFactory.create(builder.networkModule, gson));
    this.cookieJar = DoubleCheck.provider(SocketFactory.create(builder.networkModule));
    this.loggingInterceptor =
        DoubleCheck.provider(NotificationFactory.create(builder.networkModule));
    // Retrofit's factory is given the OkHttpClient, Gson converter, scalars converter and call
    // adapter providers, and apiService is then created from this Retrofit provider.
    this.okHttpClient =
        DoubleCheck.provider(
            ApiFactory.create(
                builder.networkModule,
                retrofit,
                authInterceptor,
                cookieJar,
                loggingInterceptor));
    this.apiService =
        DoubleCheck.provider(RepositoryFactory2.create(builder.networkModule, okHttpClient));
    // Picasso is built from the MILLI_GPSTrackerApplication provider rather than the plain
    // Application one.
    this.picasso =
        DoubleCheck.provider(PicassoFactory.create(builder.networkModule, app));
  }

  /**
   * Each getter returns the same cached instance on every call for this component; the first call
   * builds the object and whatever its factory requests.
   */
  @Override
  public Gson getGson() {
    return gson.get();
  }

  @Override
  public Picasso getPicasso() {
    return picasso.get();
  }

  @Override
  public LocalStore getLocalStore() {
    return localStore.get();
  }

  @Override
  public MILLI_GPSTrackerApplication getApplication() {
    return app.get();
  }

  @Override
  public TrackingApi getApiService() {
    return apiService.get();
  }

  public static final class Builder {
    private ApplicationModule appModule;

    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ApplicationModule when it was never set; a missing
     * NetworkModule is replaced by a new one stored on the builder, so a second build() reuses
     * that module but gets its own separately cached providers.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new ApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so passing null fails here
      // rather than being treated as unset by build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
