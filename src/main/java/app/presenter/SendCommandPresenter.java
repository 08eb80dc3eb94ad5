/*
 * Sends one stored Command through a CommandRequest and shows a fixed success message on a
 * BaseMarkerView. setCommand stores the command. sendCommand copies it into the request, starts
 * the call on the io scheduler with the result on the Android main thread, and keeps the
 * Disposable for unsubscribe.
 */
package app.presenter;

import app.api.request.CommandRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Command;
import io.reactivex.disposables.Disposable;
import view.BaseMarkerView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SendCommandPresenter {
    private Disposable subscription;
    private BaseMarkerView view;
    private CommandRequest repository;
    private Command command;

    /**
     * The Command returned by the request is not used; only the fixed message is shown.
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
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * The stored command is not cleared after sending, so calling this again resends it until
     * setCommand replaces it.
     */
    public void sendCommand() {
        repository.setCommand(command);
        view.hideProgress();
        subscription = repository.fetchCommand()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(sendObserver());
    }

    public void setCommand(Command command) {
        this.command = command;
    }

}
