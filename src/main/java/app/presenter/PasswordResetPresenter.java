/*
 * Submits either an own-password reset or a pin reset through a UserPasswordRequest and reports
 * the outcome on a PasswordResetView. The three setters only store values. resetPassword and
 * submitPin copy the shared user plus their own payload into the request and start the call, which
 * runs on the io scheduler and reports on the Android main thread. Nothing is cleared after a
 * call, so stored data is reused by later calls until it is replaced. Both calls share one
 * subscription field, which unsubscribe disposes.
 */
package app.presenter;

import app.api.request.UserPasswordRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordData;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordResponse;
import io.reactivex.disposables.Disposable;
import view.PasswordResetView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordResetPresenter {
    private Disposable subscription;
    private PasswordResetView view;
    private UserPasswordRequest repository;
    private ResetOwnPasswordData ownPasswordData;
    private ResetPinPasswordData pinPasswordData;
    private User user;

    /**
     * On success this shows a fixed confirmation, then passes the User returned by the request to
     * showPasswordResetSent.
     */
    private ApiCallback<User> passwordUpdateObserver() {
        return new ApiCallback<User>(view) {
            @Override
            public void onSuccessData(User user) {
                view.showMessage("Success","Password updated successfully.");
                view.showPasswordResetSent(user);
            }
        };
    }

    /**
     * The pin path shows its own fixed message and passes the whole response object on to
     * showPasswordReset.
     */
    private ApiCallback<ResetPinPasswordResponse> pinUpdateObserver() {
        return new ApiCallback<ResetPinPasswordResponse>(view) {
            @Override
            public void onSuccessData(ResetPinPasswordResponse response) {
                view.showMessage("Success","Pin updated successfully.");
                view.showPasswordReset(response);
            }
        };
    }

    public PasswordResetPresenter(UserPasswordRequest repository) {
        this.repository = repository;
    }

    public void setView(PasswordResetView view) {
        this.view = view;
    }

    public void unsubscribe() {
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void setResetData(ResetOwnPasswordData ownPasswordData) {
        this.ownPasswordData = ownPasswordData;
    }

    public void setPinPasswordData(ResetPinPasswordData pinPasswordData) {
        this.pinPasswordData = pinPasswordData;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Call setUser and setResetData before this. Both are handed to the repository as they
     * stand, including null.
     */
    public void resetPassword() {
        repository.setUser(user);
        repository.setOwnPasswordData(ownPasswordData);
        view.hideProgress();
        // Starting a second call replaces the stored subscription, so unsubscribe then reaches
        // only the latest one.
        subscription = repository.resetPassword()
                 .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                 .subscribeWith(passwordUpdateObserver());
    }

    /**
     * Uses the same user field as resetPassword, but with the pin data. Set both before
     * calling.
     */
    public void submitPin() {
        repository.setUser(user);
        repository.setPinPasswordData(pinPasswordData);
        view.hideProgress();
        subscription = repository.resetPinPassword()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(pinUpdateObserver());
    }
}
