/*
 * Builds the send command chain: provide wraps a TrackingApi in a new CommandRequest, and convert
 * wraps that request in a new SendCommandPresenter.
 */
package app.di2;

import app.api.request.CommandRequest;
import app.presenter.SendCommandPresenter;
import app.presenter2.TrackingApi;

public class MapConverterModule {

    public SendCommandPresenter convert(CommandRequest model) {
        return new SendCommandPresenter(model);
    }

    public CommandRequest provide(TrackingApi repository) {
        return new CommandRequest(repository);
    }
}
