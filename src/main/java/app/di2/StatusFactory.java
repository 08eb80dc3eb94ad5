/*
 * Supplies a ReportPresenter by passing the ReportQuery from its provider to
 * StatusConverterModule.convert, which constructs a new presenter each call. StatusModelFactory
 * supplies that query type.
 */
package app.di2;

import app.api.request.ReportQuery;
import app.presenter.ReportPresenter;

public final class StatusFactory implements javax.inject.Provider<ReportPresenter> {
    private final StatusConverterModule module;

    private final javax.inject.Provider<ReportQuery> provider;

    public StatusFactory(StatusConverterModule module, javax.inject.Provider<ReportQuery> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StatusFactory create(StatusConverterModule module,
      javax.inject.Provider<ReportQuery> provider) {
        return new StatusFactory(module, provider);
    }

    @Override
    public ReportPresenter get() {
        // A null presenter from convert makes checkNotNull throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
