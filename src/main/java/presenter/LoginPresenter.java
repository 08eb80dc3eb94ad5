package presenter;

import app.api.request.LoginRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordOtpData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordResponse;
import com.midavio.android.gpstracker.mvp.model.LoginCredential;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import io.reactivex.disposables.Disposable;
import view.VendorDetailsView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives the vendor code, login and password-reset-by-OTP screens through one LoginRequest. The
 * same presenter is injected under several names (presenters.LoginPresenter and
 * app.presenter.VendorCodePresenter, OtpPresenter and LoginPresenter): each is a subclass that adds
 * nothing, and LoginModule builds the app.presenter.LoginPresenter one.
 *
 * <p>Results reach the VendorDetailsView: a vendor found by code goes to showVendorPublicDetails
 * (none to showVendorNotFound), a signed-in user to showVendorUser, a sent OTP to
 * showVendorNotFound (the OTP screen moves on to the reset screen there) and a reset password to
 * clearVendor (the reset screen closes there).
 */
public class LoginPresenter {

    private VendorDetailsView view;
    private LoginRequest repository;
    private Disposable subscription;

    public LoginPresenter(LoginRequest repository) {
        this.repository = repository;
    }

    public void attachView(VendorDetailsView view) {
        this.view = view;
    }

    /**
     * Cancels the pending request and drops the view; attachView must run again before a call.
     */
    public void detachView() {
        unsubscribe();
        view = null;
    }

    public void login(LoginCredential credential) {
        repository.setCredential(credential);
        view.showProgress();
        subscription = repository.fetchUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<User>(view) {
                    @Override
                    public void onSuccessData(User user) {
                        view.showVendorUser(user);
                    }
                });
    }

    public void loadVendorByCode(String vendorCode) {
        view.showProgress();
        subscription = repository.fetchVendorDetails(vendorCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<VendorPublicDetails>(view) {
                    @Override
                    public void onSuccessData(VendorPublicDetails details) {
                        if (details == null || details.getCode() == null) {
                            view.showVendorNotFound();
                        } else {
                            view.showVendorPublicDetails(details);
                        }
                    }
                });
    }

    public void requestOtp(ForgotPasswordData data) {
        view.showProgress();
        subscription = repository.requestForgotPassword(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<ForgotPasswordResponse>(view) {
                    @Override
                    public void onSuccessData(ForgotPasswordResponse response) {
                        view.showVendorNotFound();
                    }
                });
    }

    public void resetPassword(ForgotPasswordOtpData data) {
        view.showProgress();
        subscription = repository.verifyForgotPasswordOtp(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<ForgotPasswordResponse>(view) {
                    @Override
                    public void onSuccessData(ForgotPasswordResponse response) {
                        view.clearVendor();
                    }
                });
    }

    /**
     * Acts only on the latest request, the one held in subscription.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void cancelRequests() {
        unsubscribe();
    }
}
