package app.di2;

import app.api.request.AppRequest;
import app.presenter.AppSettingsPresenter;
import app.presenter2.TrackingApi;

/**
 * Builds AppRequest from TrackingApi and an AppSettingsPresenter around it, new on each call.
 * Also known as app.modules.AppSettingsModule and ProviderModuleE (subclasses).
 */
public class AppSettingsModule {

    public AppRequest provide(TrackingApi api) {
        return new AppRequest(api);
    }

    public AppSettingsPresenter wrap(AppRequest request) {
        return new AppSettingsPresenter(request);
    }
}
