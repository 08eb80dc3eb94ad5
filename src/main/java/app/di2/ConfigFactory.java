/*
 * Supplies a PlaybackMapPresenter by passing the RouteRequest from its provider to
 * CatalogModule.createCatalogAdapter. The result is not cached, so the module is called again on
 * every get().
 */
package app.di2;

import app.api.request.RouteRequest;
import app.presenter.PlaybackMapPresenter;

public final class ConfigFactory implements javax.inject.Provider<PlaybackMapPresenter> {
    private final CatalogModule module;

    private final javax.inject.Provider<RouteRequest> provider;

    public ConfigFactory(CatalogModule module, javax.inject.Provider<RouteRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConfigFactory create(CatalogModule module,
      javax.inject.Provider<RouteRequest> provider) {
        return new ConfigFactory(module, provider);
    }

    @Override
    public PlaybackMapPresenter get() {
        // A null return from createCatalogAdapter is rejected here with NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.createCatalogAdapter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
