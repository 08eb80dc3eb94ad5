/*
 * Supplies a ReportQuery by handing the TrackingApi from its provider to
 * StatusConverterModule.provide, which constructs a new query each call. StatusFactory takes this
 * type to build ReportPresenter.
 */
package app.di2;

import app.api.request.ReportQuery;
import app.presenter2.TrackingApi;

public final class StatusModelFactory implements javax.inject.Provider<ReportQuery> {
    private final StatusConverterModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public StatusModelFactory(StatusConverterModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StatusModelFactory create(StatusConverterModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new StatusModelFactory(module, provider);
    }

    @Override
    public ReportQuery get() {
        // The TrackingApi is resolved on each call. A null query throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
