/*
 * Chains an AppRequest provider into AppSettingsModule.wrap, so each get() yields a presenter
 * built around whatever request the provider returns.
 */
package app.di2;

import app.api.request.AppRequest;
import app.presenter.AppSettingsPresenter;
import javax.inject.Provider;

/**
 * Supplies a new AppSettingsPresenter from AppSettingsModule around the provider's AppRequest.
 */
public final class AppSettingsPresenterFactory implements Provider<AppSettingsPresenter> {
    private final AppSettingsModule module;

    private final Provider<AppRequest> provider;

    public AppSettingsPresenterFactory(AppSettingsModule module, Provider<AppRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AppSettingsPresenterFactory create(AppSettingsModule module,
            Provider<AppRequest> provider) {
        return new AppSettingsPresenterFactory(module, provider);
    }

    @Override
    public AppSettingsPresenter get() {
        // The request is pulled before wrapping, so whether presenters share a request depends
        // only on the provider passed in; a null presenter throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
