/*
 * Supplies the Picasso image loader by passing the application instance from its provider to
 * NetworkModule.providePicasso on every get().
 */
package app.di2;

import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;

/**
 * Supplies com.squareup.picasso.Picasso via module.providePicasso, given the
 * MILLI_GPSTrackerApplication instance from provider.
 */
public final class PicassoFactory implements javax.inject.Provider<com.squareup.picasso.Picasso> {
    private final NetworkModule module;

    private final javax.inject.Provider<MILLI_GPSTrackerApplication> provider;

    public PicassoFactory(NetworkModule module,
      javax.inject.Provider<MILLI_GPSTrackerApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PicassoFactory create(NetworkModule module,
      javax.inject.Provider<MILLI_GPSTrackerApplication> provider) {
        return new PicassoFactory(module, provider);
    }

    @Override
    public com.squareup.picasso.Picasso get() {
        // The application is resolved before providePicasso runs. The result is not cached here,
        // so repeated calls share an instance only if providePicasso returns one, and a null
        // result throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.providePicasso(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
