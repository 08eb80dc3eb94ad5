/*
 * Turns a Gson instance into a Retrofit GsonConverterFactory by fetching Gson from its provider
 * and passing it to NetworkModule.provideConverterFactory.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactory
    implements Provider<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> provider;

  public ConverterFactory(NetworkModule module,
      Provider<Gson> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ConverterFactory create(NetworkModule module,
      Provider<Gson> provider) {
    return new ConverterFactory(module, provider);
  }

  @Override
  public GsonConverterFactory get() {
    // The Gson is fetched on each call. If the injected provider is ConverterProviderFactory, each
    // call here builds a new Gson with all of its registered adapters, and a new converter factory
    // around it.
    return Preconditions.checkNotNull(this.module.provideConverterFactory(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
