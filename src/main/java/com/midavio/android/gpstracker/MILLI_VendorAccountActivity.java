/*
 * Shows and edits a vendor's account. onCreate binds the views, injects dependencies, reads the
 * account and the vendor's user from the launching intent, fills the form and attaches the
 * presenter. Whether the current user is an administrator, and whether the vendor user is someone
 * else, decide which fields can be edited and which menu actions appear. Saving goes through the
 * Saripaar validator, whose success callback copies the form into vendorAccount and asks the
 * presenter to update it; the add-balance and enable/disable dialogs build request objects that
 * their callbacks fill and send. Presenter results come back through the UserAccountView
 * callbacks, and showVendorAccount refreshes the form.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import binding.BindView;
import butterknife.ButterKnife;

import app.di.AppComponent;
import di.DaggerVendorAccountComponent;
import app.di2.AppStateModule;
import app.di2.UserModule;
import app.presenter.VendorPresenter;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.ACCOUNT_TRANSACTION_TYPE;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorAccountOperationRequest;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransactionRequest;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import com.google.gson.Gson;

import view.UserAccountView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MILLI_VendorAccountActivity extends AttributeEditorFragment implements Validator.ValidationListener, UserAccountView {
  @BindView
  Toolbar toolbar;
  /**
   * Account being shown: it comes from the intent extra, falls back to a new empty object, and is
   * replaced whenever the presenter delivers one through showVendorAccount.
   */
  VendorAccount vendorAccount;
  /**
   * User whose account this is, read from the intent, and it may be null; comparing its id with
   * currentUser's decides whether a non-administrator may edit rates and add balance.
   */
  User vendorUser;
  /**
   * Gson instance handed to the intent helpers, both to read extras in onCreate and to pass the
   * chosen user to the transactions screen.
   */
  public Gson navigator;

  /**
   * Saripaar checks these annotated inputs when validate() runs, and onValidationSucceeded is
   * called only if every check passes.
   */
  @BindView
  @NotEmpty
  @Length(min = 1, max = 200)
  EditText txtAccountNumber;

  @BindView
  @NotEmpty
  @Length(min = 1, max = 200)
  EditText txtAccountBalance;

  @BindView
  @NotEmpty
  @Length(min = 1, max = 200)
  EditText txtMinimumThresholdBalance;

  @BindView
  @NotEmpty
  @Length(min = 1, max = 200)
  EditText txtDeviceRate;

  @BindView
  @NotEmpty
  @Length(min = 1, max = 200)
  EditText txtUserRate;

  @BindView
  Button btnUpdate;
  public VendorPresenter presenter;
  @BindView
  TextView userRate;
  @BindView
  TextView accountNumber;
  @BindView
  TextView minimumThresholdBalance;
  /**
   * Created in onCreate after the views are bound, with this activity as its listener.
   */
  Validator validator;
  public User currentUser;
  public AppStates appStates;

  /**
   * Connects the presenter to this view so its results reach the callbacks below; onCreate calls
   * it after injection.
   */
  private void attachPresenter() {
    presenter.attachView(this);
  }

  /**
   * Spinner callback that stores the chosen enum key on the request, casting it from the raw
   * KeyName.
   */
  private static void applyTransactionType(VendorAccountTransactionRequest vendorAccountTransactionRequest, KeyName keyName) {
    vendorAccountTransactionRequest.setTransactionType((ACCOUNT_TRANSACTION_TYPE) keyName.getKey());
  }

  /**
   * Writes the amount as a double and the trimmed remarks into the same request the spinner
   * callback fills, so the type chosen earlier is sent with them; then it sends the request and
   * closes the dialog.
   */
  private void submitTransaction(EditText amount, EditText remarks, VendorAccountTransactionRequest request, AlertDialog dialog, View view) {
    double d = getDoubleValue(amount);
    String s = getTrimmedText(remarks);
    request.setAmount(d);
    request.setRemarks(s);
    presenter.addTransaction(request);
    dialog.dismiss();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showUserBlocked(User user) {

  }

  @Override
  public void showUserId(long id) {

  }

  @Override
  public void showUserDetails(User user) {

  }

  @Override
  public void showVendorDetails(VendorPublicDetails details) {

  }

  @Override
  public void showUserCreated(User user) {

  }

  @Override
  public void showUserIds(Set<Long> ids) {

  }

  /**
   * Routes warnings to the two-argument showProgress of the base class.
   */
  @Override
  public void showWarning(String title, String message) {
    showProgress(title, message);
  }

  @Override
  public void showUserPin(String pin) {

  }

  @Override
  public void showMessage(String title, String message) {
    showLoadingDialog(title, message);
  }

  /**
   * Builds the add-balance dialog around a single request that carries the current account id. The
   * spinner callback sets its type, and the update button sets its amount and remarks and then
   * sends it.
   */
  public void showAddBalanceDialog() {
    LayoutInflater inflater = getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.milli_dialog_vendor_account_transaction, null);
    AlertDialog dialog = new AlertDialog.Builder(this).create();
    dialog.setView(dialogView);

    TextView dialogHeader = dialogView.findViewById(R.id.dialogHeader);
    EditText amount = dialogView.findViewById(R.id.amount);
    EditText remarks = dialogView.findViewById(R.id.remarks);
    Button btnUpdate = dialogView.findViewById(R.id.btnUpdate);
    MaterialSpinner spinnerTransactionType = dialogView.findViewById(R.id.spinnerTransactionType);
    dialogHeader.setText(getString(R.string.milli_vendorAccount));

    VendorAccountTransactionRequest request = new VendorAccountTransactionRequest();
    request.setId(vendorAccount.getId());
    List<KeyName<ACCOUNT_TRANSACTION_TYPE>> transactionTypeList = new ArrayList<>();

    // Adds one spinner entry per enum constant, using the constant's name for both text fields;
    // for example, CREDIT becomes KeyName(CREDIT, "CREDIT", "CREDIT").
    for (ACCOUNT_TRANSACTION_TYPE p : ACCOUNT_TRANSACTION_TYPE.values()) {
      transactionTypeList.add(new KeyName(p, p.name(), p.name()));
    }

    setupSpinner(spinnerTransactionType, transactionTypeList, ACCOUNT_TRANSACTION_TYPE.CREDIT.name(), operatorKeyName -> applyTransactionType(request,operatorKeyName));
    btnUpdate.setOnClickListener(view -> submitTransaction(amount,remarks,request, dialog, view));
    dialog.show();
  }

  @Override
  public void showUserUpdated(User user) {

  }

  @Override
  public void onAttributesChanged() {

  }

  /**
   * Asks whether to disable or enable the account. Both choices share one request carrying the
   * account id and differ only in the blocked flag they set before sending.
   */
  protected void showBlockDialog() {
    VendorAccountOperationRequest vendorAccountOperationRequest = new VendorAccountOperationRequest();
    vendorAccountOperationRequest.setId(vendorAccount.getId());
    showConfirmDialog(getString(R.string.milli_disabled), null, getString(R.string.milli_disable),getString(R.string.milli_enable), dialog -> blockVendorAccount(vendorAccountOperationRequest, dialog),dialog -> unblockVendorAccount(vendorAccountOperationRequest,dialog));
  }

  private void blockVendorAccount(VendorAccountOperationRequest vendorAccountOperationRequest, SweetAlertDialog dialog) {
    dialog.dismiss();
    vendorAccountOperationRequest.setBlocked(true);
    presenter.updateAccountStatus(vendorAccountOperationRequest);
  }

  private void unblockVendorAccount(VendorAccountOperationRequest vendorAccountOperationRequest, SweetAlertDialog dialog){
    dialog.dismiss();
    vendorAccountOperationRequest.setBlocked(false);
    presenter.updateAccountStatus(vendorAccountOperationRequest);
  }

  /**
   * The button only starts validation; saving happens in onValidationSucceeded.
   */
  private void validateForm(View view) {
    validator.validate();
  }

  @Override
  public void hideProgress() {
    dismissProgressDialog();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vendor_account);
    // Views must be bound before setupToolbar and populateFields touch them.
    ButterKnife.bind(this);
    setupToolbar(toolbar, "Vendor Account", null,true);
    MILLI_GPSTrackerApplication application = (MILLI_GPSTrackerApplication) getApplication();
    AppComponent appComponent = application.getAppComponent();
    // Injection must come before saveUser, getExtraObject and populateFields, which read
    // currentUser and navigator and check currentUser's permissions.
    DaggerVendorAccountComponent.builder().appComponent(appComponent).appStateModule(new AppStateModule()).userModule(new UserModule()).build().inject(this);
    saveUser(appComponent,currentUser);
    vendorAccount = getExtraObject(navigator,VendorAccount.class);
    // With no account in the intent, an empty account is used so that populateFields and the
    // dialogs can still read it.
    if (EmptyChecks.isNullOrEmptyObject(vendorAccount)) {
      vendorAccount = new VendorAccount();
    }
    vendorUser = getExtraObjectFromEx(navigator,User.class);
    populateFields();
    attachPresenter();
    validator = new Validator(this);
    validator.setValidationListener(this);
    btnUpdate.setOnClickListener(view -> validateForm(view));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.milli_vendor_account_menu, menu);

    MenuItem item = menu.findItem(R.id.action_add_balance);
    MenuItem disableDevices = menu.findItem(R.id.action_disable_devices);

    // Non-administrators lose the disable action and the account number and threshold rows, and
    // see add-balance and update only for another user's account. For example, currentUser id 5
    // viewing vendorUser id 7 sees both; viewing id 5, or with no vendorUser, sees neither.
    if (!UserPermissions.isAdministrator(currentUser)) {
      disableDevices.setVisible(false);
      makeViewGone(txtAccountNumber);
      makeViewGone(accountNumber);
      makeViewGone(txtMinimumThresholdBalance);
      makeViewGone(minimumThresholdBalance);
      if (vendorUser != null && vendorUser.getId() != currentUser.getId()) {
        item.setVisible(true);
        makeViewVisible(btnUpdate);
      } else {
        item.setVisible(false);
        makeViewGone(btnUpdate);
      }
    } else {
      // For administrators, the add-balance item and the update button keep whatever visibility
      // the menu resource and layout give them.
      disableDevices.setVisible(true);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_add_balance:
        showAddBalanceDialog();
        return true;
      case R.id.action_disable_devices:
        showBlockDialog();
        return true;
      // Opens the transactions screen for the vendor user when one was supplied, otherwise for the
      // current user.
      case R.id.action_account_transactions:
        User _user;
        if (!EmptyChecks.isNullOrEmptyObject(vendorUser)) {
          _user = vendorUser;
        } else {
          _user = currentUser;
        }
        startActivityWithObject(navigator, _user,null, MILLI_VendorAccountTransactionActivity.class,false);
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Cancels the presenter's pending request whenever the screen stops.
    presenter.cancelRequest();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    super.onValidationFailed(errors);

  }

  @Override
  public void onValidationSucceeded() {
    vendorAccount.setAccountNumber(getTrimmedText(txtAccountNumber));
    vendorAccount.setAccountBalance(getDoubleValue(txtAccountBalance));
    vendorAccount.setMinimumThresholdBalance(getDoubleValue(txtMinimumThresholdBalance));
    vendorAccount.setUserRate(getDoubleValue(txtUserRate));
    vendorAccount.setDeviceRate(getDoubleValue(txtDeviceRate));

    // Only an account with a non-zero id is sent; with id 0 the form values stay in vendorAccount
    // and no request is made.
    if (vendorAccount.getId() != 0) {
      presenter.updateVendorAccount(vendorAccount);
    }
  }

  private void populateFields() {
    setObjectText(txtAccountNumber, vendorAccount.getAccountNumber());
    // The balance goes through FormatUtils.formatInteger, while the other numbers reach
    // setObjectText as raw values.
    setObjectText(txtAccountBalance, FormatUtils.formatInteger(vendorAccount.getAccountBalance()));
    setObjectText(txtMinimumThresholdBalance, vendorAccount.getMinimumThresholdBalance());
    setObjectText(txtUserRate, vendorAccount.getUserRate());
    setObjectText(txtDeviceRate, vendorAccount.getDeviceRate());

    // Account number and balance are read-only for every user.
    txtAccountNumber.setFocusable(false);
    txtAccountNumber.setEnabled(false);
    txtAccountBalance.setFocusable(false);
    txtAccountBalance.setEnabled(false);

    if (!UserPermissions.isAdministrator(currentUser)) {
      txtMinimumThresholdBalance.setFocusable(false);
      txtMinimumThresholdBalance.setEnabled(false);

      // Non-administrators may edit rates only for another user's account
      if(vendorUser != null && vendorUser.getId() != currentUser.getId()) {
        txtUserRate.setFocusable(true);
        txtUserRate.setEnabled(true);
        txtDeviceRate.setFocusable(true);
        txtDeviceRate.setEnabled(true);
      } else {
        txtUserRate.setFocusable(false);
        txtUserRate.setEnabled(false);
        txtDeviceRate.setFocusable(false);
        txtDeviceRate.setEnabled(false);
      }
      // For non-administrators the user rate row is hidden even when it was just enabled, so only
      // the device rate stays visibly editable.
      makeViewGone(userRate);
      makeViewGone(txtUserRate);
    }

  }

  @Override
  public void showVendorAccount(VendorAccount account) {
    // Replacing the field and repopulating also reapplies the enabled and disabled states for the
    // current user.
    vendorAccount = account;
    populateFields();
  }

  @Override
  public void showProgress() {
    // Shows the base class's progressDialog with no title or message.
    progressDialog.show();
  }

  @Override
  public void showVendorAccountUpdated(VendorAccount account) {

  }
}
