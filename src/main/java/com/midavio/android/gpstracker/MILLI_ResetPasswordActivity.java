/*
 * Lets the signed-in user change their own password by entering the current one and the new one
 * twice. The submit button and the Enter key both run the Saripaar validator over the annotated
 * fields. Only when every rule passes does onValidationSucceeded compare the two new entries; if
 * they match, it gives a ResetOwnPasswordData and the user to the presenter and calls
 * resetPassword. Each message passed to showMessage opens an OK dialog that closes the activity
 * when dismissed, while warnings leave it open.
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

import com.midavio.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordResponse;
import com.midavio.android.gpstracker.utils.SpaceStrippingWatcher;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import app.di.AppComponent;
import app.di.ResetPinComponentBuilder;

import app.di2.AppStateModule;
import modules.ResetPasswordModule;

import java.util.List;

import app.presenter.PasswordResetPresenter;

import view.PasswordResetView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MILLI_ResetPasswordActivity extends UtilActivity implements Validator.ValidationListener, PasswordResetView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * All three password fields share the same rules: not empty and at least 5 characters of any
     * kind. A failure on any of them leads to onValidationFailed instead of onValidationSucceeded.
     */
    @BindView(R.id.txtPassword)
    @NotEmpty
    @Password(min = 5, scheme = Password.Scheme.ANY)
    EditText txtPassword;
    @BindView(R.id.txtNewPassword)
    @NotEmpty
    @Password(min = 5, scheme = Password.Scheme.ANY)
    EditText newTxtPassword;
    @BindView(R.id.txtConfirmPassword)
    @NotEmpty
    @Password(min = 5, scheme = Password.Scheme.ANY)
    EditText confirmNewTxtPassword;
    @BindView(R.id.btnUpdate)
    Button btnSubmit;

    public PasswordResetPresenter resetPresenter;
    User user;
    AppStates appStates;
    public com.google.gson.Gson sessionStore;
    Validator validator;
    ResetOwnPasswordData resetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_reset_password);
        ButterKnife.bind(this);

        setupToolbar(toolbar, "Change Password", null, true);
        MILLI_GPSTrackerApplication app = (MILLI_GPSTrackerApplication) getApplication();
        AppComponent appComponent = app.getAppComponent();
        ResetPinComponentBuilder.builder()
                .appComponent(appComponent)
                .resetPasswordModule(new ResetPasswordModule())
                .appStateModule(new AppStateModule())
                .build().injectResetPasswordActivity(this);

        saveUser(appComponent, user);

        // Accounts flagged with ui.trackingOnly or ui.disableReport are turned away. finish() does
        // not end onCreate, so the presenter, validator and listeners below are still set up
        // before the activity closes.
        if (user.getBoolean("ui.trackingOnly")||user.getBoolean("ui.disableReport")) {
            showToast("You can't change password!");
            finish();
        }

        attachPresenter();

        validator = new Validator(this);
        validator.setValidationListener(this);

        btnSubmit.setOnClickListener(this::validateForm);
        bindEnterKey(txtPassword);
        bindEnterKey(newTxtPassword);
        bindEnterKey(confirmNewTxtPassword);

        SpaceStrippingWatcher.attachSpaceStripper(confirmNewTxtPassword);
        SpaceStrippingWatcher.attachSpaceStripper(newTxtPassword);
        SpaceStrippingWatcher.attachSpaceStripper(txtPassword);
    }

    private void attachPresenter() {
        resetPresenter.setView(this);
    }

    private void validateForm(View view) {
        validator.validate();
    }

    private void bindEnterKey(EditText editText) {
        editText.setOnKeyListener(this::onEnterPressed);
    }

    /**
     * Only the key-down of Enter triggers validation and is consumed. Its key-up and every other
     * key return false and go on to the field, so one press validates once.
     */
    private boolean onEnterPressed(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            validator.validate();
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        resetPresenter.unsubscribe();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        resetData = new ResetOwnPasswordData();
        // The entries are compared only after validation, so both already meet the length rule. On
        // a mismatch, such as new 'abc12' with confirm 'abc13', a toast is shown and nothing
        // reaches the presenter.
        String newPassword = getTrimmedText(newTxtPassword);
        String confirmPassword = getTrimmedText(confirmNewTxtPassword);
        if (newPassword.equals(confirmPassword)) {
            resetData.setPassword(getTrimmedText(txtPassword));
            resetData.setNewPassword(newPassword);
            // resetPassword takes no arguments, so the data and the user have to be set on the
            // presenter first.
            resetPresenter.setResetData(resetData);
            resetPresenter.setUser(user);
            resetPresenter.resetPassword();
        } else {
            showToast("Password don't match!");
        }
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    /**
     * Dismisses the dialog and closes the screen; every showMessage call ends here once its dialog
     * is dismissed.
     */
    private void closeOnDismiss(SweetAlertDialog dialog) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void showPasswordReset(ResetPinPasswordResponse resetPinPasswordResponse) {

    }

    @Override
    public void showMessage(String title, String message) {
        showOkDialog(title, message, this::closeOnDismiss);
    }

    @Override
    public void showWarning(String title, String message) {
        // Warnings use the two-argument showProgress, which is not declared in this class, and
        // they do not close the screen.
        showProgress(title, message);
    }

    @Override
    public void showPasswordResetSent(User user) {
        showEmptyState();
    }
}
