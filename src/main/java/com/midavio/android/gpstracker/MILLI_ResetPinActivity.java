/*
 * Lets the user set a new four-digit PIN, confirmed with their password. onCreate binds the views
 * and injects dependencies, then shows a toast and calls finish() when the user has the
 * "ui.trackingOnly" or "ui.disableReport" flag. It also registers itself as the presenter's view
 * and sends both the submit button and the Enter key on the password field to the Saripaar
 * validator. Once the annotated fields pass, onValidationSucceeded runs its own PIN checks and
 * passes the password/PIN data and the user to the presenter, which reports back through the
 * PasswordResetView callbacks. showPasswordReset forwards the returned PIN through
 * PinConfigSender, and onStop unsubscribes the presenter.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.AppComponent;
import app.di.ResetPinComponentBuilder;
import app.di2.AppStateModule;
import app.di2.ProviderModuleH;
import app.presenter.PasswordResetPresenter;
import view.PasswordResetView;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordData;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordResponse;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mukesh.OtpView;

import com.google.gson.Gson;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as both the Saripaar validation listener and the presenter's PasswordResetView, so
 * validation results and presenter responses both arrive as calls on this activity.
 */
public class MILLI_ResetPinActivity extends UtilActivity implements Validator.ValidationListener, PasswordResetView {


    @Inject
    User user;
    @Inject
    public PasswordResetPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Saripaar rejects an empty password or one shorter than 5 characters; the scheme accepts any
     * mix of characters.
     */
    @BindView(R.id.txtPassword)
    @Password(scheme = Password.Scheme.ANY, min = 5)
    @NotEmpty
    EditText txtPassword;
    /**
     * Both PIN boxes are only checked for emptiness by annotation; digits, length and matching are
     * checked in onValidationSucceeded.
     */
    @BindView(R.id.txtPin)
    @NotEmpty
    OtpView txtPin;
    @BindView(R.id.confirmPin)
    @NotEmpty
    OtpView confirmPin;
    @BindView(R.id.btnUpdate)
    Button btnSubmit;
    @Inject
    public Gson viewHelper;
    @Inject
    AppStates appStates;
    /**
     * Created in onCreate over this activity's annotated fields; validate() reports to
     * onValidationSucceeded or onValidationFailed.
     */
    Validator validator;
    ResetPinPasswordData passwordData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pin);
        ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.milli_change_pin), null, true);
        AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // Injection has to run before saveUser and the flag checks below, because user is an
        // injected field and is null until then.
        ResetPinComponentBuilder.builder().appComponent(component).providerModuleH(new ProviderModuleH()).
                appStateModule(new AppStateModule()).build().inject(this);
        saveUser(component, user);
        if (user.getBoolean("ui.trackingOnly") ||
                user.getBoolean("ui.disableReport")
        ) {
            showToast("You can't change pin!");
            // finish() only ends the activity after onCreate returns, so the remaining setup below
            // still runs.
            finish();
        }
        attachPresenter();
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnSubmit.setOnClickListener(this::onSubmitClicked);
        bindEnterKey(txtPassword);
        SpaceStrippingWatcher.attachSpaceStripper(txtPassword);

    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    private void onSubmitClicked(View view) {
        validator.validate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        // A fresh data object is built on every successful validation; a rejected attempt leaves
        // it only partly filled, and the next attempt replaces it.
        passwordData = new ResetPinPasswordData();
        passwordData.setPassword(getTrimmedText(txtPassword));
        String pin = getTrimmedText(txtPin);
        String confirmPin = getTrimmedText(this.confirmPin);
        // Checks run in this order and stop at the first failure with a toast: blank PIN, blank
        // confirmation, mismatch, non-digits, length other than 4. For example "12a4" in both
        // boxes fails as non-numeric, and "12345" in both fails on length.
        if (EmptyChecks.isNullOrBlank(pin)) {
            showToast("Please enter valid pin!");
            return;
        }
        if (EmptyChecks.isNullOrBlank(confirmPin)) {
            showToast("Please enter valid pin for confirmation!");
            return;
        }
        if (!pin.equals(confirmPin)) {
            showToast("Pin doesn't match!");
            return;
        }
        if (!EmptyChecks.isNumeric(pin)) {
            showToast("Pin should be in numbers!");
            return;
        }
        if (pin.length() != 4) {
            showToast("Pin length should be in 4");
            return;
        }
        // Only a PIN that passed every check reaches the presenter, and the data and user are set
        // before submitPin is called.
        passwordData.setSecurePin(pin);
        presenter.setPinPasswordData(passwordData);
        presenter.setUser(user);
        presenter.submitPin();

    }

    private boolean onPinKey(View view, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_DOWN keeps a single Enter press from validating twice, once on
        // key down and once on key up; returning true consumes the key.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            validator.validate();
            return true;
        }
        return false;
    }

    /**
     * OK handler for showMessage dialogs, so any message the presenter shows closes this screen
     * once it is dismissed.
     */
    private void onErrorDialogDismissed(SweetAlertDialog dialogInterface) {
        dialogInterface.dismiss();
        finish();
    }

    private void bindEnterKey(EditText editText) {
        editText.setOnKeyListener(this::onPinKey);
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
    public void showMessage(String title, String message) {
        showOkDialog(title, message, this::onErrorDialogDismissed);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void showPasswordResetSent(User user) {
    }

    @Override
    public void showPasswordReset(ResetPinPasswordResponse loginSession) {
        // Only the secure PIN from the response is copied into the command that is handed to
        // PinConfigSender.
        CommandPinConfig pinConfig = new CommandPinConfig();
        pinConfig.setSecurePin(loginSession.getSecurePin());
        PinConfigSender.send(pinConfig);
    }


}
