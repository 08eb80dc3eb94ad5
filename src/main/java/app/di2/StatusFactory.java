package app.di2;

import app.api.request.ReportQuery;
import app.presenter.ReportPresenter;

/**
 * Each get() yields a new ReportPresenter, since StatusConverterModule.convert always constructs
 * one.
 */
public final class StatusFactory implements od.a_2<ReportPresenter> {
    private final StatusConverterModule module;

    private final od.a_2<ReportQuery> provider;

    public StatusFactory(StatusConverterModule module, od.a_2<ReportQuery> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StatusFactory create(StatusConverterModule module,
      od.a_2<ReportQuery> provider) {
        return new StatusFactory(module, provider);
    }

    @Override
    public ReportPresenter get() {
        // The ReportQuery comes from provider first, on every call.
        return ec.b_2.b(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
