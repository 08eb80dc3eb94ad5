/*
 * Adapts ProviderModuleG.wrap into a Provider, passing the RxLocation from the given provider into
 * the module on every get().
 */
package app.di2;

import app.presenter.LocationPresenter;
import com.patloew.rxlocation.RxLocation;
import javax.inject.Provider;

/**
 * Supplies a new LocationPresenter from ProviderModuleG around the provider's RxLocation.
 */
public final class LocationPresenterFactory implements Provider<LocationPresenter> {
    private final ProviderModuleG module;

    private final Provider<RxLocation> provider;

    public LocationPresenterFactory(ProviderModuleG module, Provider<RxLocation> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocationPresenterFactory create(ProviderModuleG module,
            Provider<RxLocation> provider) {
        return new LocationPresenterFactory(module, provider);
    }

    @Override
    public LocationPresenter get() {
        // Caches nothing: each call asks the RxLocation provider again, and a null presenter
        // throws NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
