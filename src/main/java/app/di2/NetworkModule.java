/*
 * Builds the networking stack from the bottom up. The serializer and deserializer methods feed
 * provideGson, whose Gson goes to provideConverterFactory. That converter, the scalars converter,
 * the RxJava2 call adapter and the OkHttp client from provideHttpClient go into provideRetrofit,
 * and provideApiService wraps the resulting Retrofit as the TrackingApi. providePicasso builds a
 * separate image loader with its own OkHttp client and disk cache. No method keeps state and each
 * constructs new objects, so whether results are shared depends on how callers cache them.
 */
package app.di2;

import app.network.Interceptor;
import app.presenter2.ObjectTypeAdapter;
import app.presenter2.TrackingApi;
import app.remote.api.RemoteApiImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.network.CustomMapObjectDeserializer;
import com.midavio.android.gpstracker.network.DateTimeDeserializer;
import com.midavio.android.gpstracker.network.DateTimeSerializer;
import com.midavio.android.gpstracker.network.LocalDateDeserializer;
import com.midavio.android.gpstracker.network.LocalDateSerializer;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetworkModule {

    CustomMapObjectDeserializer provideMapDeserializer() {
        return new CustomMapObjectDeserializer();
    }

    ObjectTypeAdapter provideMapper() {
        return new ObjectTypeAdapter();
    }

    DateTimeDeserializer provideDateTimeDeserializer() {
        return new DateTimeDeserializer();
    }

    DateTimeSerializer provideDateTimeSerializer() {
        return new DateTimeSerializer();
    }

    /**
     * setLenient makes the resulting Gson accept JSON that strict parsing rejects, such as
     * unquoted names or single-quoted strings. For a type registered twice, the later registration
     * is consulted first. If that adapter implements only one of JsonSerializer or
     * JsonDeserializer, the other direction passes on to the earlier registration.
     */
    Gson provideGson(DateTimeDeserializer dateTimeDeserializer, DateTimeSerializer dateTimeSerializer, LocalDateSerializer localDateSerializer, LocalDateDeserializer localDateDeserializer, ObjectTypeAdapter mapDeserializer, CustomMapObjectDeserializer mapDeserializer2) {

        // Map.class is paired with the custom map deserializer. DateTime and LocalDate each appear twice,
        // first paired with their deserializer, then with their serializer.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(Map.class, mapDeserializer2)
                .registerTypeAdapter(DateTime.class, dateTimeDeserializer)
                .registerTypeAdapter(DateTime.class, dateTimeSerializer)
                .registerTypeAdapter(LocalDate.class, localDateDeserializer)
                .registerTypeAdapter(LocalDate.class, localDateSerializer);

        return gsonBuilder.create();
    }

    GsonConverterFactory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    LocalDateDeserializer provideLocalDateDeserializer() {
        return new LocalDateDeserializer();
    }

    LocalDateSerializer provideLocalDateSerializer() {
        return new LocalDateSerializer();
    }

    /**
     * Interceptors run in the order added: the logging interceptor sees each request after
     * tokenInterface has handled it, and sees each response before tokenInterface does. Level.BODY
     * logs headers and full bodies. Timeouts are 10 s to connect, 1 min per read and 30 s per
     * write, and cache(null) leaves the client without an HTTP response cache.
     */
    OkHttpClient provideHttpClient(Interceptor tokenInterface) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient().newBuilder().addInterceptor(tokenInterface).addInterceptor(interceptor).connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(1L, TimeUnit.MINUTES).writeTimeout(30L, TimeUnit.SECONDS).cache(null).build();
    }

    Picasso providePicasso(MILLI_GPSTrackerApplication application) {
        // Images are cached on disk in a picasso-cache folder under the app's cache directory,
        // which Android may clear when storage runs low.
        File cacheDir = new File(application.getCacheDir(), "picasso-cache");

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // 31457280 bytes = 30 × 1024 × 1024, so the disk cache is capped at 30 MiB.
        final int cache_size = 31457280; // 30 Mb
        Cache cache = new Cache(cacheDir, cache_size);
        // Only the connect timeout is set, so read and write keep OkHttp's defaults. This client
        // has no tokenInterface, so image requests do not pass through it.
        OkHttpClient loader = new OkHttpClient().newBuilder().addInterceptor(loggingInterceptor).connectTimeout(10L, TimeUnit.SECONDS)
                .cache(cache).build();
        Picasso picasso = new Picasso.Builder(application).downloader(new OkHttp3Downloader(loader)).build();
        return picasso;
    }

    TrackingApi provideApiService(Retrofit retrofit) {
        return new RemoteApiImpl(retrofit);
    }

    Retrofit provideRetrofit(OkHttpClient httpClient, GsonConverterFactory converterFactory, ScalarsConverterFactory scalarsConverterFactory, RxJava2CallAdapterFactory callAdapterFactory) {
        // Retrofit's baseUrl throws IllegalArgumentException if the URL's path does not end in
        // '/', so SERVER_URL has to keep that form.
        String baseUrl = AppConstants.SERVER_URL;

        // Retrofit asks converter factories in the order they were added, so for any body type the
        // Gson converter is consulted before the scalars converter.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(converterFactory)
                .addConverterFactory(scalarsConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }

    RxJava2CallAdapterFactory provideCallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    ScalarsConverterFactory provideScalarsConverterFactory() {
        return ScalarsConverterFactory.create();
    }
}
