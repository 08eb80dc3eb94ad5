/*
 * Adapts ProviderModuleG.provide into a Provider that builds an RxLocation client from the
 * application object supplied on each get().
 */
package app.di2;

import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.patloew.rxlocation.RxLocation;
import javax.inject.Provider;

/**
 * Supplies a new RxLocation client from ProviderModuleG, on the provider's application.
 */
public final class LocationClientFactory implements Provider<RxLocation> {
    private final ProviderModuleG module;

    private final Provider<MILLI_GPSTrackerApplication> provider;

    public LocationClientFactory(ProviderModuleG module, Provider<MILLI_GPSTrackerApplication> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocationClientFactory create(ProviderModuleG module,
            Provider<MILLI_GPSTrackerApplication> provider) {
        return new LocationClientFactory(module, provider);
    }

    @Override
    public RxLocation get() {
        // The application is fetched before provide runs and nothing is cached; a null result from
        // the module throws NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
