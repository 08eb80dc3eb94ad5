/*
 * Builds the report chain: provide wraps a TrackingApi in a new ReportQuery, and convert wraps
 * that query in a new ReportPresenter.
 */
package app.di2;

import app.api.request.ReportQuery;
import app.presenter.ReportPresenter;
import app.presenter2.TrackingApi;

public class StatusConverterModule {

    public ReportPresenter convert(ReportQuery model) {
        return new ReportPresenter(model);
    }

    public ReportQuery provide(TrackingApi repository) {
        return new ReportQuery(repository);
    }
}
