/*
 * Screen where the user enters a vendor code, and the code's first character picks a server host.
 * Codes whose remaining characters are "0000" switch server at once and clear the saved vendor
 * details. Other codes point the server URL at the computed host and ask the presenter to load the
 * vendor; its reply in showVendorPublicDetails saves the details and switches server. Switching
 * saves the URL, marks the code step as shown in app states and opens the login screen, and
 * onCreate leaves early for saved states where login or code entry was already shown.
 */
package app.injectors;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.MILLI_LoginActivity;
import com.midavio.android.gpstracker.MILLI_SplashActivity;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mukesh.OtpView;

import com.google.gson.Gson;

import app.di.AppComponent;
import app.di.DaggerLoginComponent;

import app.di2.AppStateModule;
import app.di2.ProviderModuleK;

import java.util.List;

import app.presenter.VendorCodePresenter;

import view.VendorDetailsView;

public class VendorCodeActivity extends UtilActivity implements Validator.ValidationListener, VendorDetailsView {

    public Gson progressDialog2;

    public VendorCodePresenter presenter;

    /**
     * Filled by the Dagger injection in onCreate and passed to saveUser right after.
     */
    User user;

    AppStates appStates;

    /**
     * Taken from the application in onCreate and reused by switchServer and submitVendorCode for
     * savePreference.
     */
    AppComponent component;

    Validator validator;

    private OtpView otpView;

    private Button validateButton;

    private void attachPresenter() {
        presenter.attachView(this);
    }

    private void switchServer(String code, String district) {
        String scheme = AppConstants.SERVER_URL.substring(0, AppConstants.SERVER_URL.indexOf("//") + 2);

        String domain = AppConstants.SERVER_URL.substring(AppConstants.SERVER_URL.indexOf("."));

        String serverUrl = scheme + district + domain;

        PinConfigSender.saveServerUrl(serverUrl);
        AppConstants.setServerUrl(serverUrl);

        savePreference(component, serverUrl);

        // appStates normally comes from injection; a fresh one is made only when it is null, so
        // the codeDisplayed flag can still be saved.
        if (appStates == null) {
            appStates = new AppStates();
        }

        appStates.setCodeDisplayed(true);

        PinConfigSender.saveAppStates(appStates);

        openActivity(MILLI_LoginActivity.class, true);
    }

    private void submitVendorCode(String vendorCode) {
        if (EmptyChecks.isNullOrBlank(vendorCode)) {
            showToast("Please fill vendor code!");
            return;
        }

        // Only the characters after the first are compared, so "30000" counts as a dev code and
        // "30001" does not; the first character still picks the host.
        boolean isDevServer = vendorCode.substring(1).equals("0000");

        if (isDevServer) {
            String firstValue = String.valueOf(vendorCode.charAt(0));

            // "0" maps to dev1 and any other first character c to "track" + c, so "50000" gives
            // track5.
            String district = ("0".equals(firstValue)) ? "dev1" : "track" + firstValue;

            switchServer(vendorCode, district);

            // Runs after switchServer has already asked for the login screen to open.
            PinConfigSender.saveVendorPublicDetails(null);
        } else {
            String firstValue = String.valueOf(vendorCode.charAt(0));

            String district = ("0".equals(firstValue)) ? "dev1" : "track" + firstValue;

            // Same URL rewrite as in switchServer, done here without marking the code step or
            // leaving the screen; the screen is left only once showVendorPublicDetails runs.
            String scheme = AppConstants.SERVER_URL.substring(0, AppConstants.SERVER_URL.indexOf("//") + 2);

            String domain = AppConstants.SERVER_URL.substring(AppConstants.SERVER_URL.indexOf("."));

            String serverUrl = scheme + district + domain;

            PinConfigSender.saveServerUrl(serverUrl);
            AppConstants.setServerUrl(serverUrl);

            savePreference(component, serverUrl);

            presenter.loadVendorByCode(vendorCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_vendor_code);

        ButterKnife.bind(this);

        // Must come before the Dagger injection below, which uses this component; injection in
        // turn must come before saveUser, attachPresenter and the appStates checks, which read
        // injected fields.
        component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

        DaggerLoginComponent.builder().appComponent(component)
                .providerModuleK(new ProviderModuleK())
                .appStateModule(new AppStateModule())
                .build().injectBaseActivity(this);

        saveUser(component, user);

        attachPresenter();

        // Login shown takes precedence over code shown; the rest of onCreate still runs after
        // either openActivity call.
        if (appStates.isLoginDisplayed()) {
            openActivity(MILLI_SplashActivity.class, true);
        } else if (appStates.isCodeDisplayed()) {
            openActivity(MILLI_LoginActivity.class, true);
        }

        validator = new Validator(this);
        validator.setValidationListener(this);

        otpView = (OtpView) findViewById(R.id.otp_view);
        validateButton = (Button) findViewById(R.id.validate_button);

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text is trimmed before submission, while the completion path below passes
                // the value as received.
                submitVendorCode(getTrimmedText(otpView));
            }
        });

        otpView.setOtpCompletionListener(new com.mukesh.b_2() {
            @Override
            public void a(String otp) {
                submitVendorCode(otp);
            }
        });
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> error) {
        super.onValidationFailed(error);
    }


    @Override
    public void showVendorUser(User user) {

    }

    @Override
    public void showVendorPublicDetails(VendorPublicDetails vendorPublicDetails) {
        // The host comes from the first character of the code the presenter returned, not from the
        // text entered on screen.
        String firstValue = String.valueOf(vendorPublicDetails.getCode().charAt(0));

        String district = ("0".equals(firstValue)) ? "dev1" : "track" + firstValue;

        PinConfigSender.saveVendorPublicDetails(vendorPublicDetails);

        switchServer(vendorPublicDetails.getCode(), district);
    }

    @Override
    public void showVendorNotFound() {

    }

    @Override
    public void clearVendor() {

    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onRestart: the presenter is detached on every stop and attached again on
        // restart, while the first attach happens in onCreate.
        presenter.detachView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        attachPresenter();
    }

}
