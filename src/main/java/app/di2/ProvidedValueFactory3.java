/*
 * Adapts ProviderModuleA.wrap into a Provider, wrapping the ScheduleRequest from the given
 * provider in a ReportSchedulersPresenter on every get().
 */
package app.di2;

import app.api.request.ScheduleRequest;
import app.presenter.ReportSchedulersPresenter;
import javax.inject.Provider;

/**
 * Supplies a new ReportSchedulersPresenter around the provider's ScheduleRequest.
 */
public final class ProvidedValueFactory3 implements Provider<ReportSchedulersPresenter> {
    private final ProviderModuleA module;

    private final Provider<ScheduleRequest> provider;

    public ProvidedValueFactory3(ProviderModuleA module, Provider<ScheduleRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidedValueFactory3 create(ProviderModuleA module,
            Provider<ScheduleRequest> provider) {
        return new ProvidedValueFactory3(module, provider);
    }

    @Override
    public ReportSchedulersPresenter get() {
        // Fetches the request before wrapping and caches nothing, so whether presenters share a
        // request depends on the provider passed in. A null throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
