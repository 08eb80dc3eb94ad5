/*
 * Screen that takes an email address, and optionally a server name, then asks the injected
 * presenter to request a one-time code. onCreate binds views, injects through a Dagger login
 * component, attaches the presenter and wires the button to Saripaar validation. On success the
 * server name is spliced into AppConstants.SERVER_URL, stored and applied before the email is
 * sent. The presenter is detached in onStop and reattached in onRestart, so its callbacks reach
 * the activity only while it is started. When the presenter reports no vendor, the same
 * ForgotPasswordData is carried to the change-password-with-OTP screen.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import binding.BindView;
import butterknife.ButterKnife;

import app.di.AppComponent;
import app.di.DaggerLoginComponent;
import app.di2.AppStateModule;
import app.di2.LoginModule;
import app.presenter.LoginPresenter;
import view.VendorDetailsView;

import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.utils.EmailValidator;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class MILLI_EmailOtpActivity extends UtilActivity implements Validator.ValidationListener, VendorDetailsView {
    /**
     * The sequence values order the two rules on this field: the not-empty check is 1 and the
     * email-format check is 2.
     */
    @NotEmpty(sequence = 1, messageResId = R.string.milli_prompt_email_empty)
    @EmailValidator(sequence = 2, messageResId = R.string.milli_error_invalid_email)
    @BindView
    EditText txtEmail;
    @BindView
    Button btnOtp;
    /**
     * The server-name reads below are guarded by null checks, so when this field is null the
     * server-name step is skipped and only the email is submitted.
     */
    @BindView
    EditText txtServerUrl;
    AppComponent appComponent;
    Validator validator;
    public LoginPresenter presenter;
    /**
     * Handed, with the form data, to startActivityWithObject when moving on to the next screen.
     */
    public com.google.gson.Gson navigator;
    /**
     * Shared by the submit path and showVendorNotFound: the email is written into this object
     * before the request, and the same object goes to the next screen.
     */
    ForgotPasswordData forgotPassword = new ForgotPasswordData();

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_view);
        ButterKnife.bind(this);

        appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

        // Injection must come before initPresenter, which dereferences the injected presenter.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule())
                .appStateModule(new AppStateModule())
                .build()
                .injectEmailOtpActivity(this);

        initPresenter();

        validator = new Validator(this);
        validator.setValidationListener(this);

        SpaceStrippingWatcher.attachSpaceStripper(txtEmail);
        SpaceStrippingWatcher.attachSpaceStripper(txtServerUrl);
        btnOtp.setOnClickListener(view -> {
            submitForm(view);
        });
        if (txtServerUrl != null) {
            String serverName = AppConstants.SERVER_URL.substring(AppConstants.SERVER_URL.indexOf("//") + 2, AppConstants.SERVER_URL.indexOf("."));
            txtServerUrl.setText(serverName);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onRestart: callbacks stop while the screen is not visible.
        presenter.detachView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onCreate attaches the first time; this re-attaches after a stop, when onCreate does not
        // run again.
        initPresenter();
    }


    //endregion

    //Region Initialisation
    private void initPresenter() {
        presenter.attachView(this);
    }
    //endregion

    //region private Method
    private void submitForm(View view) {
        // Outcome arrives through onValidationSucceeded or onValidationFailed.
        validator.validate();
    }
    //endregion

    //region Callbacks
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        if (txtServerUrl != null) {
            // A blank name stops the submission here, so no code is requested.
            String serverName = getTrimmedText(txtServerUrl);
            if (EmptyChecks.isNullOrBlank(serverName)) {
                showToast("Please Enter valid server name!");
                return;
            } else {
                String formedServerUrl = AppConstants.SERVER_URL.substring(0, AppConstants.SERVER_URL.indexOf("//") + 2) +
                        serverName + AppConstants.SERVER_URL.substring(AppConstants.SERVER_URL.indexOf("."));
                // Stored through PinConfigSender, which the application reads back at startup,
                // then applied to AppConstants and saved through the app component.
                PinConfigSender.storeServerUrl(formedServerUrl);
                AppConstants.setServerUrl(formedServerUrl);
                savePreference(appComponent, formedServerUrl);
            }
        }

        // Reached whether or not the server field exists, after any URL change has been applied.
        forgotPassword.setEmail(getTrimmedText(txtEmail));
        presenter.requestOtp(forgotPassword);

    }

    @Override
    public void showMessage(String header, String subHeader) {
        showLoadingDialog(header, subHeader);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showVendorPublicDetails(VendorPublicDetails vendorPublicDetails) {
    }

    @Override
    public void showVendorUser(User user) {
    }

    @Override
    public void showVendorNotFound() {
        // Moves to the change-password screen carrying the email-filled forgotPassword object.
        startActivityWithObject(navigator, forgotPassword, null, MILLI_ChangePasswordWithOtpActivity.class, true);
    }

    @Override
    public void clearVendor() {
    }

    @Override
    public void showWarning(String header, String subHeader) {
        // Routes warnings to the two-argument progress display from UtilActivity.
        showProgress(header, subHeader);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }
    //endregion


}
