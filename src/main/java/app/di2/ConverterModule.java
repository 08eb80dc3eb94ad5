/*
 * Builds the command list chain: provide wraps a TrackingApi in a new CommandListRequest, and
 * convert wraps that request in a new CommandListPresenter.
 */
package app.di2;

import app.api.request.CommandListRequest;
import app.presenter.CommandListPresenter;
import app.presenter2.TrackingApi;

public class ConverterModule {

    public CommandListPresenter convert(CommandListRequest model) {
        return new CommandListPresenter(model);
    }

    public CommandListRequest provide(TrackingApi repository) {
        return new CommandListRequest(repository);
    }
}
