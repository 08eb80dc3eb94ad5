/*
 * Login screen. After Dagger injection in onCreate, a user whose AppStates already mark login as
 * done is sent straight on to the splash or dashboard screen; the form is wired up in either case.
 * The login button and the Enter key both run the Saripaar validator. Its success callback
 * rebuilds the server URL from the typed server name and passes trimmed credentials to
 * LoginPresenter. The presenter answers through the VendorDetailsView callbacks, where
 * showVendorUser saves the user and flags login as displayed. Saved vendor details decide the
 * branding, whether the server field is shown, and the next screen.
 */
package com.midavio.android.gpstracker;

import app.injectors.VendorCodeActivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.LoginCredential;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmailValidator;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import app.di.DaggerLoginComponent;
import app.di.AppComponent;

import app.di2.AppStateModule;
import app.di2.ProviderModuleK;

import java.util.List;

import presenter.LoginPresenter;

import view.VendorDetailsView;

public class MILLI_LoginActivity extends UtilActivity implements Validator.ValidationListener, VendorDetailsView {
    public LoginPresenter presenter;
    public com.google.gson.Gson attributeType;
    User user;
    com.squareup.picasso.Picasso picasso;
    /**
     * A non-null vendorDetails with a name selects the splash screen as the next screen, hides the
     * server field and shows vendor branding; otherwise the dashboard follows.
     */
    VendorPublicDetails vendorDetails;
    /**
     * Read in onCreate to decide whether to skip the form, and created in showVendorUser if none
     * was provided.
     */
    AppStates appStates;
    Validator validator;
    LoginCredential loginCredential;
    AppComponent appComponent;
    @BindView(R.id.clearVendorCode)
    TextView clearVendorCode;
    @BindView(R.id.appName)
    TextView appName;
    @BindView(R.id.vendorImage)
    ImageView vendorImage;
    @BindView(R.id.splashScreenImage)
    ImageView splashScreenImage;
    /**
     * sequence orders the checks, so the empty check runs before the email format check.
     */
    @NotEmpty(messageResId = R.string.milli_prompt_email_empty, sequence = 1)
    @EmailValidator(messageResId = R.string.milli_error_invalid_email, sequence = 2)
    @BindView(R.id.txtUserName)
    EditText txtUserName;
    @Password(min = 5, scheme = Password.Scheme.ANY)
    @BindView(R.id.txtPassword)
    TextInputEditText txtPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.forgotPassword)
    TextView forgotPassword;
    @BindView(R.id.callManager)
    TextView callManager;
    @BindView(R.id.txtServerUrl)
    EditText txtServerUrl;

    private void initPresenter() {
        presenter.attachView(this);
    }

    private void attemptLogin(View view) {
        validator.validate();
    }

    /**
     * Only the key-down of Enter validates and returns true to consume it, so the matching key-up
     * does not validate a second time. Every other key returns false and reaches the field as
     * usual.
     */
    private boolean onEnterKeyPressed(View view, int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
            validator.validate();
            return true;
        }
        return false;
    }

    /**
     * Passing null to each saver clears the stored app states, user, vendor details and server URL
     * before vendor code entry is opened again.
     */
    private void resetVendorSettings(View view) {
        PinConfigSender.saveAppStates(null);
        PinConfigSender.saveUser(null);
        PinConfigSender.saveVendorDetails(null);
        PinConfigSender.saveServerUrl(null);
        openActivity(VendorCodeActivity.class, true);
    }

    private void dialManager(String number, View view) {
        dialNumber(number);
    }

    @Override
    public void clearVendor() {

    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showVendorUser(User user) {
        // Called after a successful login. The user is saved first; then loginDisplayed is set and
        // the states are saved, which is the flag onCreate checks to skip the form. The target
        // rule matches onCreate: a vendor name leads to the splash screen, else the dashboard.
        PinConfigSender.saveUser(user);
        if (appStates == null) {
            appStates = new AppStates();
        }
        appStates.setLoginDisplayed(true);
        PinConfigSender.saveAppStates(appStates);
        Class<?> target;
        target = (vendorDetails != null && vendorDetails.getName() != null)
                ? MILLI_SplashActivity.class
                : MILLI_DashboardActivity.class;
        openActivity(target, true);
    }

    @Override
    public void showVendorNotFound() {

    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    /** The login screen is the empty state: it stays, with the error dialog on it. */
    @Override
    public void showEmptyState() {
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
    public void showVendorPublicDetails(VendorPublicDetails vendorPublicDetails) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before any @BindView
        // field is touched below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_login);
        ButterKnife.bind(this);

        appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // presenter and appStates are used below without null checks, so this injection must
        // supply them.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .providerModuleK(new ProviderModuleK())
                .appStateModule(new AppStateModule())
                .build()
                .injectLoginActivity(this);

        saveUser(appComponent, user);
        initPresenter();

        // A stored login flag sends the user on at once, but onCreate continues past openActivity,
        // so the form below is still wired.
        if (appStates.isLoginDisplayed()) {
            Class<?> target;
            target = (vendorDetails != null && vendorDetails.getName() != null)
                    ? MILLI_SplashActivity.class
                    : MILLI_DashboardActivity.class;
            openActivity(target, true);
        }

        // The Validator checks this activity's annotated fields and reports to
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        SpaceStrippingWatcher.attachSpaceStripper(txtUserName);
        SpaceStrippingWatcher.attachSpaceStripper(txtServerUrl);
        SpaceStrippingWatcher.attachSpaceStripper(txtPassword);
        btnLogin.setOnClickListener(view -> attemptLogin(view));
        txtPassword.setOnKeyListener((view, i, keyEvent) -> onEnterKeyPressed(view, i, keyEvent));

        if (clearVendorCode != null) {
            clearVendorCode.setOnClickListener(view -> resetVendorSettings(view));
        } else {
            clearVendorCode.setVisibility(View.GONE);
        }

        // Without a stored manager phone the call option is hidden; otherwise a tap dials the
        // number captured here once.
        String phone = PinConfigSender.getManagerPhone();
        if (phone == null) {
            makeViewGone(callManager);
        } else {
            callManager.setOnClickListener(view -> dialManager(phone, view));
        }

        if(txtServerUrl != null) {
            int urlFirstIndex = AppConstants.SERVER_URL.indexOf("//");
            int urlSecondIndex = AppConstants.SERVER_URL.indexOf(".");
            String serverName = AppConstants.SERVER_URL.substring(urlFirstIndex+2, urlSecondIndex);
            txtServerUrl.setText(serverName);
        }

        if (vendorDetails != null && vendorDetails.getName() != null) {

            // Logo and splash images are loaded only when present; the vendor code can then be
            // cleared, while the branch without vendor details hides that option.
            if (vendorDetails.getLogo() != null) {
                loadImage(picasso, vendorDetails.getLogo(), vendorImage);
            }
            if (vendorDetails.getSplash() != null) {
                loadImage(picasso, vendorDetails.getSplash(), splashScreenImage);
            }

            txtServerUrl.setVisibility(View.GONE);
            clearVendorCode.setVisibility(View.VISIBLE);
            if (appName != null && vendorDetails.getName() != null) {
                appName.setText(vendorDetails.getName());
            }
        } else {
            clearVendorCode.setVisibility(View.GONE);
        }

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(MILLI_EmailOtpActivity.class, false);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any in-flight presenter request is cancelled each time the screen stops.
        presenter.cancelRequests();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
//        Vendor Server
        if(txtServerUrl != null) {
            // A blank server name ends here with a toast, so no login request is sent.
            String serverName = getTrimmedText(txtServerUrl);
            if(EmptyChecks.isNullOrBlank(serverName)) {
                showToast("Please Enter valid server name!");
                return;
            }

            int urlFirstIndex = AppConstants.SERVER_URL.indexOf("//");
            String url = AppConstants.SERVER_URL.substring(0, urlFirstIndex+2);
            int urlSecondIndex = AppConstants.SERVER_URL.indexOf(".");
            url += serverName+AppConstants.SERVER_URL.substring(urlSecondIndex);

            PinConfigSender.saveServerUrl(url);
            AppConstants.setServerUrl(url);

            savePreference(appComponent, url);
        }

//        Vendor User
        loginCredential = new LoginCredential();
        // The username goes through getTrimmedText, while the password is trimmed here with
        // String.trim; both lose leading and trailing whitespace before LoginPresenter.login.
        loginCredential.setUsername(getTrimmedText(txtUserName));
        loginCredential.setPassword(txtPassword.getText().toString().trim());
        presenter.login(loginCredential);
    }
}
