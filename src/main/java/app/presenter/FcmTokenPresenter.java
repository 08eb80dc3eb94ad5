/*
 * Registers a changed Firebase messaging token for the current user. updateFcmToken lets
 * FcmTokenChecker decide, from the Gson instance, the user and the old and new tokens, whether an
 * update is due. When it is, the method fills the FcmTokenData that the checker was given with the
 * new token, a fixed app id and the Android client type. It wraps that data with the old token in
 * tokenUpdate and calls submitTokenUpdate. That call hands tokenUpdate and the user to the
 * repository and subscribes on an io thread; the success callback passes the returned user and the
 * same tokenUpdate to the view.
 */
package app.presenter;

import app.api.request.UserFcmTokenRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.FCM_TOKEN_CLIENT_TYPE;
import com.midavio.android.gpstracker.mvp.model.FcmTokenData;
import com.midavio.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.FcmTokenChecker;
import io.reactivex.disposables.Disposable;
import view.FcmTokenView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <class>FcmTokenPresenter</class> connects the UserFcmTokenRequest repository and the
 * FcmTokenView items using RxJava Observables.
 *
 */
public class FcmTokenPresenter {

    /**
     * attachView and setUser must run before updateFcmToken, because the user goes into both the token
     * check and the request.
     */
    private FcmTokenView view;
    private final UserFcmTokenRequest repository;
    private Disposable subscription;

    private User user;
    private FcmTokenUpdateData tokenUpdate;


    public FcmTokenPresenter(UserFcmTokenRequest tokenRepository) {
        repository = tokenRepository;
    }


    /**
     * Reads tokenUpdate when the response arrives, so a later updateFcmToken that replaces it
     * changes what this callback reports.
     */
    private ApiCallback<User> createTokenObserver() {
        return new ApiCallback<User>(view) {
            @Override
            public void onSuccessData(User data) {
                view.showFcmTokenUpdate(data, tokenUpdate);
            }
        };
    }


    public void attachView(FcmTokenView view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void updateFcmToken(com.google.gson.Gson key, String oldToken, String fcmToken) {
        FcmTokenData tokenData = new FcmTokenData();
        // The checker receives tokenData before the token is set and may fill it. When the checker
        // returns false, nothing is sent and tokenUpdate keeps its previous value.
        if (FcmTokenChecker.checkFcmToken(key, user, oldToken, fcmToken, tokenData)) {

            tokenUpdate = new FcmTokenUpdateData();
            tokenUpdate.setOldToken(oldToken);

            tokenData.setToken(fcmToken);
            // The app id and client type are constants, so only the token and old token differ
            // between submissions.
            tokenData.setApp("com.example.tracker.app");
            tokenData.setType(FCM_TOKEN_CLIENT_TYPE.ANDROID);
            tokenUpdate.setFcmTokenData(tokenData);
            submitTokenUpdate();
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Sends whatever tokenUpdate holds, so calling this before any successful updateFcmToken passes
     * null to the repository.
     */
    public void submitTokenUpdate() {
        repository.setFcmTokenData(tokenUpdate);
        repository.setUser(user);

        view.showProgress();
        // Each submission replaces subscription, so detachView disposes only the most recent one.
        subscription = repository.updateFcmToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createTokenObserver());
    }
}
