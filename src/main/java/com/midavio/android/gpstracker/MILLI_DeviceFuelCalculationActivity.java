/*
 * Edits one device's fuel calibration, made of a key text field and a list of fuel readings,
 * either the normal or the static set depending on a Boolean intent extra. onCreate injects
 * dependencies, reads the device and the flag from the extras, and fills the adapter either with
 * the existing readings (sorted with DeviceFuelReadingVolumeComparator) or with blank rows. The
 * update button runs the validator. On success the key and the adapter's rows are written back
 * into the attribute and handed to the presenter, whose view callbacks drive the progress dialog,
 * the warning dialog and an event-bus edit notification.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.adapters.DeviceReadingAdapter;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceEvent;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.OBJECT_OPERATION;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.DeviceFuelReadingVolumeComparator;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import app.di.AppComponent;
import app.di.DeviceFuelCalculationComponent;
import app.di2.AppStateModule;
import app.di2.ProviderModuleF;

import app.presenter.DevicePresenter;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import view.DeviceStateView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class MILLI_DeviceFuelCalculationActivity extends UtilActivity implements Validator.ValidationListener, DeviceStateView {


    @NotEmpty
    @BindView(R.id.txtFuelKey)
    EditText txtFuelKey;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Inject
    public DevicePresenter presenter;

    @Inject
    public AppStates appStates;
    @Inject
    public User user;
    @Inject
    public Gson arguments;


    Device device;
    DeviceFuelReadingsAttribute fuelAttribute;
    DeviceReadingAdapter readingAdapter;
    Validator validator;

    /**
     * Boxed so that a missing extra shows up as null; onCreate replaces null with false before the
     * value is first unboxed.
     */
    Boolean isStatic = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_fuel_calculations);
        ButterKnife.bind(this);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        DeviceFuelCalculationComponent.builder()
                .appComponent(appComponent)
                .providerModule(new ProviderModuleF())
                .appStateModule(new AppStateModule())
                .build()
                .inject(this);
        saveUser(appComponent, user);


        // device being edited and whether its static readings are shown
        device = getExtraObject(arguments, Device.class);
        isStatic = getExtraObjectFromEx(arguments, Boolean.class);
        if (isStatic == null) {
            isStatic = false;
        }
        // The flag is never null here, so unboxing it for the title cannot throw.
        setupToolbar(toolbar, isStatic ? "Static Fuel Readings" : "Fuel Readings", null, true);
        // do the manual validation stuff
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnUpdate.setOnClickListener(this::validateForm);
        // attach the presenter and set up the list
        attachPresenter();
        setupRecyclerView();

        // This has to run after setupRecyclerView, because both the load branch and addReadings
        // use readingAdapter.
        fuelAttribute = device.getDeviceFuelReadingAttributeModel(arguments);
        if (EmptyChecks.isNullOrEmptyObject(fuelAttribute)) {
            fuelAttribute = new DeviceFuelReadingsAttribute();
        } else {
            // Only the set that matches the screen's mode is shown; the other set stays untouched
            // in fuelAttribute.
            List<DeviceFuelReading> readings = isStatic ? fuelAttribute.getStaticReadings() : fuelAttribute.getReadings();
            txtFuelKey.setText(fuelAttribute.getKey());
            if (!EmptyChecks.isNullOrEmptyCollection(readings)) {
                Collections.sort(readings, new DeviceFuelReadingVolumeComparator());
                readingAdapter.addData(readings);
                // Returning skips the seeding. A missing attribute and an attribute with no
                // readings for this mode both fall through and get four blank rows.
                return;
            }
        }
        // start with four empty readings
        addReadings(4);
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
            // The add menu action appends a single blank reading.
            case R.id.action_add:
                addReadings(1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks the presenter to cancel its request whenever the screen stops.
        presenter.cancelRequest();
    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    private void validateForm(View v) {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        fuelAttribute.setKey(getTrimmedText(txtFuelKey));
        // Only the list for the current mode is replaced; the other list keeps whatever was loaded
        // in onCreate.
        if (isStatic) {
            fuelAttribute.setStaticReadings(readingAdapter.getData());
        } else {
            fuelAttribute.setReadings(readingAdapter.getData());
        }
        // Empty lists are turned into null before saving. For example, saving static readings for
        // an attribute whose normal readings were [] sends the normal readings as null.
        if (fuelAttribute.getReadings() != null && fuelAttribute.getReadings().isEmpty()) {
            fuelAttribute.setReadings(null);
        }
        if (fuelAttribute.getStaticReadings() != null && fuelAttribute.getStaticReadings().isEmpty()) {
            fuelAttribute.setStaticReadings(null);
        }

        presenter.updateFuelReadings(device, fuelAttribute);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }


    /**
     * Passed to the adapter as its remove callback, so each row can delete itself by position.
     */
    private void removeReading(int position) {
        readingAdapter.remove(position);
    }

    private void addReadings(int count) {
        for (int i = 0; i < count; i++) {
            // Inserting at index size() appends the row at the end; every new row starts with both
            // values at 0.0.
            readingAdapter.addData(readingAdapter.getData().size(), new DeviceFuelReading(0.0, 0.0));
        }
    }

    private void setupRecyclerView() {
        // The list never scrolls vertically on its own, because this layout manager refuses
        // vertical scrolling.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        readingAdapter = new DeviceReadingAdapter(this::removeReading);
        readingAdapter.openLoadAnimation();
        recyclerView.setAdapter(readingAdapter);
    }


    @Override
    public void showDeviceDetails(Device returnedDevice) {

    }


    @Override
    public void showDeviceAdded(Device returnedDevice) {
        // Keeps the returned device so that a later save sends the updated object, and posts an
        // EDIT event so subscribers can refresh it.
        device = returnedDevice;
        EventBus.getDefault().post(new DeviceEvent(OBJECT_OPERATION.EDIT, returnedDevice));
    }

    @Override
    public void showWarning(String title, String message) {
        // The dialog's OK action dismisses the dialog and closes the screen.
        showOkDialog(title, message, this::dismissAndFinish);
    }

    @Override
    public void showDeviceChanged(Device returnedDevice) {

    }

    @Override
    public void showMessage(String title, String message) {
        // Presenter messages are shown as the progress dialog, with the given title and text.
        showProgress(title, message);
    }

    @Override
    public void showDeviceIds(Set<Long> deviceIDs) {

    }

    private void dismissAndFinish(SweetAlertDialog dialogHandle) {
        dialogHandle.dismiss();
        finish();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showLiveShare(LiveLocationShareResponse response) {

    }

    @Override
    public void showProgress() {
        // progressDialog is inherited from the base activity and is closed through
        // dismissProgressDialog in hideProgress.
        progressDialog.show();
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showDeviceRemoved(Device device) {

    }

}
