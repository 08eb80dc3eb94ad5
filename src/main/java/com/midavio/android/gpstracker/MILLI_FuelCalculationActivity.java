/*
 * Screen for entering fuel readings against a key: a non-scrolling list starts with three blank
 * DeviceFuelReading rows, the toolbar's add action appends more, and the adapter's remove callback
 * deletes a row by index. Pressing update runs Saripaar validation on the key field and, when it
 * passes, sends the trimmed key and the adapter's current list to the injected
 * AppSettingsPresenter. Dependencies come from a Dagger FuelServerComponent in onCreate, which has
 * to run before saveUser, initPresenter and anything touching presenter. Of the ServerView
 * callbacks only messages, warnings and progress do anything; showMessage shows the value in a
 * snackbar and copies it on hide.
 */
package com.midavio.android.gpstracker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindView;
import butterknife.ButterKnife;

import app.di.AppComponent;
import app.di.FuelServerComponent;
import app.di2.AppStateModule;
import app.di2.SettingsModule;
import app.presenter.AppSettingsPresenter;
import view.ServerView;

import com.midavio.android.gpstracker.adapters.DeviceReadingAdapter;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DelayConstants;
import com.midavio.android.gpstracker.utils.MapCallbacks;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class MILLI_FuelCalculationActivity extends UtilActivity implements Validator.ValidationListener, ServerView {
    /**
     * Only the key carries a rule; the reading rows are not part of validation.
     */
    @NotEmpty
    @BindView
    EditText txtFuelKey;
    @BindView
    Button btnUpdate;
    @BindView
    RecyclerView recyclerView;
    @BindView
    Toolbar toolbar;


    /**
     * Created in setupRecyclerView; every add or remove goes through it, so those calls must come
     * after setup.
     */
    DeviceReadingAdapter adapter;

    public AppSettingsPresenter presenter;
    /**
     * Injected, then passed to saveUser right after injection.
     */
    public User user;
    Validator validator;


    public AppStates appStates;
    public com.google.gson.Gson navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_fuel_calculations);
        ButterKnife.bind(this);

        setupToolbar(toolbar, "Fuel Calculations", null, true);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

        FuelServerComponent.builder()
                .appComponent(appComponent)
                .settingsModule(new SettingsModule())
                .appStateModule(new AppStateModule())
                .build()
                .injectFuelCalculationActivity(this);

        // Placed after injection so the injected user, not null, is saved.
        saveUser(appComponent, user);

        validator = new Validator(this);
        validator.setValidationListener(this);

        btnUpdate.setOnClickListener(view -> {
            submitForm(view);
        });

        // Order matters: the adapter must exist before addEmptyReadings touches it.
        initPresenter();
        setupRecyclerView();
        addEmptyReadings(3);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.milli_menu_fuel_calculations, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Each tap appends one blank row.
            case R.id.action_add:
                addEmptyReadings(1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only cancels in-flight work; the presenter stays attached and onRestart does not
        // re-attach it.
        presenter.cancelRequest();
    }

    //endregion

    //Region Initialisation
    private void initPresenter() {
        presenter.attachView(this);
    }
    //endregion

    //region private Method
    private void submitForm(View view) {
        validator.validate();
    }

    /**
     * The index comes from the adapter's remove callback.
     */
    private void removeReading(int readingIndex) {
        adapter.remove(readingIndex);
    }

    private void addEmptyReadings(int numberOfReadings) {
        for (int i = 0; i < numberOfReadings; i++) {
            // Inserts at the current size so rows append at the end: with three rows, the new one
            // goes to position 3; each starts as DeviceFuelReading(0,0).
            adapter.addData(adapter.getData().size(),new DeviceFuelReading(0,0));
        }
    }

    private void setupRecyclerView() {
        // RECYCLER VIEW

        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The adapter reports a row's index and the activity removes it through removeReading.
        adapter = new DeviceReadingAdapter((deviceReadingIndex) -> {
            removeReading(deviceReadingIndex);
        });

        adapter.openLoadAnimation();

        recyclerView.setAdapter(adapter);


    }

    //endregion

    //region Callback


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        // Sends the adapter's own data list, so rows added or removed before the press are what
        // the presenter receives.
        presenter.addFuelReading(getTrimmedText(txtFuelKey),true, adapter.getData());
    }

    //endregion

    //region Server View Methods
    @Override
    public void showEmptyState() {
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {
    }

    @Override
    public void showServerPorts(List<ModelWithPort> modelWithPortList) {

    }


    @Override
    public void showServerName(String serverName) {

    }

    @Override
    public void setServerEnabled(boolean b) {

    }

    @Override
    public void showServerDetails(Server server) {

    }

    @Override
    public void showMessage(String attribute, String value) {
        // The snackbar text shows the value, and the same value is what onHide copies.
        showActionSnackbar(
                "Attribute: " + value,
                "Copy",
                null,
                "Cancel",
                false,
                0,
                new MapCallbacks() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onHide() {
                        // Puts the value on the clipboard as plain text labelled "Attribute"
                        // whenever the snackbar hides.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("Attribute", value));
                    }

                    @Override
                    public void onDismiss() {

                    }
                },
                DelayConstants.LONG_DELAY
        );
    }

    @Override
    public void showServerSaved(Server server) {

    }

    @Override
    public void showUsefulLinks(ThirdPartyUsefulLinks thirdPartyUsefulLinks) {

    }

    @Override
    public void showUsefulLinksUpdated(ThirdPartyUsefulLinks thirdPartyUsefulLinks) {

    }

    @Override
    public void showWarning(String header, String subHeader) {
        // Warnings reuse the two-argument progress display from UtilActivity.
        showProgress(header, subHeader);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showServerError(String err_msg) {
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }
    //endregion


}
