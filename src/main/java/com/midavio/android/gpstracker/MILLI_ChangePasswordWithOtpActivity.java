/*
 * Resets a forgotten password with an OTP. onCreate injects the presenter and Gson through a
 * LoginComponent, attaches the presenter and reads a ForgotPasswordData extra to copy its email
 * into forgotPasswordOtpData. Tapping the button checks that the two trimmed passwords match,
 * stores the password, then hands the OTP to submitOtp. submitOtp rejects a blank OTP and
 * otherwise sends the whole object to presenter.resetPassword. When the presenter calls
 * clearVendor, the screen closes.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import binding.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.mvp.model.ForgotPasswordData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordOtpData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mukesh.OnOtpCompletionListener;
import com.mukesh.OtpView;

import app.di.AppComponent;
import app.di.DaggerLoginComponent;

import app.di2.AppStateModule;
import app.di2.PasswordResetModule;

import java.util.List;

import javax.inject.Inject;

import app.presenter.OtpPresenter;

import view.VendorDetailsView;

public class MILLI_ChangePasswordWithOtpActivity extends UtilActivity implements Validator.ValidationListener, VendorDetailsView {
    @Inject
    public OtpPresenter presenter;
    @BindView
    OtpView otpView;
    @BindView
    Button validateButton;
    /**
     * Saripaar rules for both password fields: not empty and at least 5 characters, any scheme.
     * They run only when validator.validate() is called, which happens on the Enter key. The
     * button path below checks only that the two fields match.
     */
    @BindView
    @NotEmpty
    @Password(scheme = Password.Scheme.ANY, min = 5)
    EditText newTxtPassword;
    @BindView
    @NotEmpty
    @Password(scheme = Password.Scheme.ANY, min = 5)
    EditText confirmNewTxtPassword;
    @Inject
    public com.google.gson.Gson dataStore;
    Validator validator;
    AppComponent appComponent;
    /**
     * Overwritten in onCreate by the object read from the extras.
     */
    ForgotPasswordData forgotPasswordData = new ForgotPasswordData();
    /**
     * Collects email (onCreate), password (button click) and OTP (submitOtp) before it goes to
     * resetPassword.
     */
    ForgotPasswordOtpData forgotPasswordOtpData =  new ForgotPasswordOtpData();

    private void attachPresenter() {
        presenter.attachView(this);
    }

    private boolean handleEnterKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down Enter event triggers validation, so a single press validates once.
        // Returning false lets every other key reach the field.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            validator.validate();
            return true;
        }
        return false;
    }

    private void setEnterKeyListener(final EditText text) {
        text.setOnKeyListener((v, keyCode, event) -> handleEnterKey(v, keyCode, event));
    }

    private void submitOtp(String otp) {
        // A null or blank OTP stops here with a toast, and no request reaches the presenter.
        if (EmptyChecks.isNullOrBlank(otp)) {
            showToast("Please fill otp!");
            return;
        }
        forgotPasswordOtpData.setOtp(otp);
        presenter.resetPassword(forgotPasswordOtpData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_with_otp);
        ButterKnife.bind(this);

        appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .passwordResetModule(new PasswordResetModule())
                .appStateModule(new AppStateModule())
                .build().injectChangePasswordWithOtpActivity(this);
        attachPresenter();
        // Has to run after injection because it reads with dataStore. It relies on the launching
        // screen having put a ForgotPasswordData in the extras.
        forgotPasswordData = getExtraObject(dataStore, ForgotPasswordData.class);
        forgotPasswordOtpData.setEmail(forgotPasswordData.getEmail());
        validator = new Validator(this);
        validator.setValidationListener(this);
        setEnterKeyListener(newTxtPassword);
        setEnterKeyListener(confirmNewTxtPassword);
        // Both password fields get space stripping, and the button also compares trimmed text.
        SpaceStrippingWatcher.attachSpaceStripper(confirmNewTxtPassword);
        SpaceStrippingWatcher.attachSpaceStripper(newTxtPassword);

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = getTrimmedText(newTxtPassword);
                String confirmPassword = getTrimmedText(confirmNewTxtPassword);
                // For example "abc12" against "abc13" shows the toast and sends nothing. The
                // password is stored only once both fields match.
                if (!password.equals(confirmPassword)) {
                    showToast("Password don't match!");
                    return;
                }
                forgotPasswordOtpData.setPassword(password);
                // The OTP is read as trimmed text from the OTP view, so typing in the OTP view
                // alone never submits.
                submitOtp(getTrimmedText(otpView));
            }
        });

        otpView.setOtpCompletionListener(new OnOtpCompletionListener() {
            @Override
            public void onOtpCompleted(String otp) {

            }
        });
    }

    @Override
    public void showVendorPublicDetails(VendorPublicDetails vendorPublicDetails) {

    }

    @Override
    public void showVendorNotFound() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the presenter's subscriptions when the screen stops being visible.
        presenter.unsubscribe();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void clearVendor() {
        // The presenter calling clearVendor finishes this screen.
        finish();
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showVendorUser(User vendorUser) {

    }
}
