package app.di2;

import app.api.request.ScheduleRequest;
import app.presenter.ReportSchedulersPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds ScheduleRequest from TrackingApi and a ReportSchedulersPresenter around it, new on each
 * call. Also known as modules.ReportSchedulersModule and app.module.PresenterModule.
 */
public class ProviderModuleA {

    public ScheduleRequest provide(TrackingApi api) {
        return new ScheduleRequest(api);
    }

    public ReportSchedulersPresenter wrap(ScheduleRequest request) {
        return new ReportSchedulersPresenter(request);
    }
}
