/*
 * Turns a ReportQuery provider into a ReportDataPresenter provider. Nothing is cached, so every
 * get() builds a new presenter.
 */
package app.di2;

import app.api.request.ReportQuery;
import app.presenter.ReportDataPresenter;
import javax.inject.Provider;

/**
 * Supplies a new ReportDataPresenter around the provider's ReportQuery on each get().
 */
public final class ReportDataPresenterFactory implements Provider<ReportDataPresenter> {
    private final Provider<ReportQuery> provider;

    public ReportDataPresenterFactory(Provider<ReportQuery> provider) {
        this.provider = provider;
    }

    public static ReportDataPresenterFactory create(Provider<ReportQuery> provider) {
        return new ReportDataPresenterFactory(provider);
    }

    @Override
    public ReportDataPresenter get() {
        // The query comes from provider.get() on each call, so whether presenters share one query
        // depends on that provider.
        return new ReportDataPresenter(provider.get());
    }
}
