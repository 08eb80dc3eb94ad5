/*
 * Holds one Command and sends it with TrackingApi.sendCommand; setCommand must run first, or null
 * is passed.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Command;

public class CommandRequest {

    private Command command;

    private TrackingApi api;

    public CommandRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Command> fetchCommand() {
        return api.sendCommand(command);
    }

    public void setCommand(Command command) {
        this.command = command;
    }
}
