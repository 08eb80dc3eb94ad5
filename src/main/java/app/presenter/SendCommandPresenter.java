package app.presenter;

import app.api.request.CommandRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Command;
import view.BaseMarkerView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends one Command built by the caller. Call setCommand before sendCommand, or the stored value,
 * null at first, is sent.
 */
public class SendCommandPresenter {
    private oc.b_2 subscription;
    private BaseMarkerView view;
    private CommandRequest repository;
    private Command command;

    /**
     * The Command returned on success is not used. Success only shows a message.
     */
    private ApiCallback<Command> sendObserver() {
        return new ApiCallback<Command>(view) {
            @Override
            public void onSuccessData(Command command) {
                view.showMessage("Success","Successfully send command to server!");
            }
        };
    }

    public SendCommandPresenter(CommandRequest repository) {
        this.repository = repository;
    }

    public void setView(BaseMarkerView view) {
        this.view = view;
    }

    public void unsubscribe() {
        if(subscription != null && !subscription.l()) {
            subscription.e();
        }
    }

    public void sendCommand() {
        repository.setCommand(command);
        view.hideProgress();
        subscription = repository.fetchCommand()
                .G(AndroidSchedulers.mainThread()).U(Schedulers.io())
                .V(sendObserver());
    }

    public void setCommand(Command command) {
        this.command = command;
    }

}
