/*
 * Edits the server-wide settings: the map layer, coordinate format, default latitude, longitude
 * and zoom, the map URL, a Bing key and six on/off flags. onCreate binds and injects, reads both
 * spinner option lists from raw JSON resources, then registers with the presenter and asks it to
 * load the server. The presenter answers through the ServerView callbacks. showServerSaved turns
 * the received Server into the copy being edited, fills the views and installs listeners, after
 * which toggle and spinner changes write straight into that object. Pressing Update validates the
 * form, copies the text fields into the server and asks the presenter to update and then save it.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;

import app.di.AppComponent;
import app.di.FuelServerComponent;
import app.di2.AppStateModule;
import app.di2.ProviderModuleE;
import app.presenter.AppSettingsPresenter;
import view.ServerView;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the validation listener, the presenter's ServerView and the listener for all six
 * toggles, which share the single onStateChange handler.
 */
public class MILLI_ServerActivity extends UtilActivity implements Validator.ValidationListener, ServerView, JellyToggleButton.OnStateChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.serverRegistrationToggle)
    JellyToggleButton serverRegistrationToggle;
    @BindView(R.id.twelveToggle)
    JellyToggleButton twelveToggle;
    @BindView(R.id.readOnlyToggle)
    JellyToggleButton readOnlyToggle;
    @BindView(R.id.serverForceSettingsToggle)
    JellyToggleButton serverForceSettingsToggle;
    @BindView(R.id.limitCommandsToggle)
    JellyToggleButton limitCommandsToggle;
    @BindView(R.id.deviceReadOnlyToggle)
    JellyToggleButton deviceReadOnlyToggle;
    @BindView(R.id.spinnerMapLayer)
    MaterialSpinner spinnerMapLayer;
    @BindView(R.id.spinnerCoordinates)
    MaterialSpinner spinnerCoordinates;
    @BindView(R.id.txtLatitude)
    EditText txtLatitude;
    @BindView(R.id.txtLongitude)
    EditText txtLongitude;
    @BindView(R.id.txtZoom)
    EditText txtZoom;
    @BindView(R.id.txtMapBingKey)
    EditText txtMapBingKey;
    /**
     * The only validated field, so an empty map URL is the one input that stops Update from
     * reaching the presenter.
     */
    @BindView(R.id.txtMapUrl)
    @NotEmpty
        EditText txtMapUrl;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @Inject
    public User user;
    @Inject
    public AppSettingsPresenter presenter;
    @Inject
    public Gson viewHelper;
    @Inject
    public AppStates appStates;
    Validator validator;
    /**
     * The object being edited; it stays null until showServerSaved assigns it, and the toggle
     * listeners, spinner listeners and onValidationSucceeded all write into it.
     */
    Server server;
    /**
     * Built by populateSpinners; the list order is also the spinner's item order, so list indexes
     * double as selection positions.
     */
    List<KeyName> mapLayerItems;
    List<KeyName> coordinateItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_server);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Server Settings", null, true);

        AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // Injection must happen before saveUser, because user is an injected field.
        FuelServerComponent.builder().appComponent(component).providerModuleE(new ProviderModuleE()).appStateModule(new AppStateModule()).build().injectServerActivity(this);
        saveUser(component,user);
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnUpdate.setOnClickListener(this::onUpdateClicked);
        // The spinner lists are filled before the presenter is attached, since showServerSaved
        // indexes into them to pick the selections.
        populateSpinners();
        attachPresenter();
    }

    private void attachPresenter() {
        presenter.attachView(this);
        presenter.loadServer();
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
    protected void onRestart() {
        super.onRestart();
        // Reloads only while no server has been received, so a restart keeps any edits already
        // made to the current object.
        if (server == null) {
            presenter.loadServer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.cancelRequest();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showServerDetails(Server server) {
        // Only records the server globally; the fields and toggles on screen are not refreshed
        // here.
        AppConstants.setServer(server);
    }

    @Override
    public void showServerSaved(Server server) {
        AppConstants.setServer(server);
        this.server = server;
        // A null result becomes an empty Server, so the listeners and setters below always have an
        // object to write to.
        if (server == null) {
            this.server = new Server();
        }
        // Values are pushed into the views before any toggle listener is attached, so setting the
        // initial toggle states cannot reach onStateChange.
        bindServerToViews();
        twelveToggle.setOnStateChangeListener(this);
        readOnlyToggle.setOnStateChangeListener(this);
        serverForceSettingsToggle.setOnStateChangeListener(this);
        serverRegistrationToggle.setOnStateChangeListener(this);
        deviceReadOnlyToggle.setOnStateChangeListener(this);
        limitCommandsToggle.setOnStateChangeListener(this);
        // Spinner positions of the stored values; the first item when not found
        int layerIndex = 0;
        // The stored map value is compared with each item's key in order, and the first equal key
        // wins. For example, a value matching the third item gives layerIndex 2.
        if(this.server.getMap() !=null) {
            int length = mapLayerItems.size();
            for (int i = 0; i < length; i++) {
                if (this.server.getMap().equals(mapLayerItems.get(i).getKey())) {
                    layerIndex = i;
                    break;
                }
            }
        }
        int coordIndex =0;
        if(this.server.getCoordinateFormat() != null) {
            int length = coordinateItems.size();
            for (int i = 0; i < length; i++) {
                if (this.server.getCoordinateFormat().equals(coordinateItems.get(i).getKey())) {
                    coordIndex = i;
                    break;
                }
            }
        }

        // Both lists must be non-empty here, because get(layerIndex) and get(coordIndex) read at
        // least item 0.
        spinnerMapLayer.setItems(mapLayerItems);
        spinnerMapLayer.setSelectedIndex(layerIndex);
        spinnerMapLayer.setOnItemSelectedListener(this::onMapLayerSelected);
        // Writing the selected key back means a null or unknown stored value is replaced by the
        // first item's key, so a save sends what the spinner shows.
        this.server.setMap((String) mapLayerItems.get(layerIndex).getKey());
        spinnerCoordinates.setItems(coordinateItems);
        spinnerCoordinates.setSelectedIndex(coordIndex);
        spinnerCoordinates.setOnItemSelectedListener(this::onCoordinateSelected);
        this.server.setCoordinateFormat((String) coordinateItems.get(coordIndex).getKey());
    }

    @Override
    public void showAppInfo(AppInfo appInfo) {

    }

    @Override
    public void showServerName(String serverName) {

    }

    @Override
    public void setServerEnabled(boolean enabled) {

    }

    @Override
    public void showServerPorts(List<ModelWithPort> modelWithPorts) {
        // Stores the model/port list globally; this screen does not display it.
        AppConstants.setModelWithPortList(modelWithPorts);
    }

    @Override
    public void showServerError(String error) {

    }

    @Override
    public void showUsefulLinks(ThirdPartyUsefulLinks links) {

    }

    @Override
    public void showUsefulLinksUpdated(ThirdPartyUsefulLinks links) {

    }

    @Override
    public void showMessage(String title, String message) {
        // Messages go to the loading dialog with the given title and text.
        showLoadingDialog(title, message);
    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void onStateChange(float offset, State leftOrRight, JellyToggleButton jellyToggleButton) {
        // RIGHT means enabled: each toggle id maps to one boolean on the server, and a toggle left
        // in LEFT stores false. Ids without a case are ignored.
        switch (jellyToggleButton.getId()) {
            case R.id.twelveToggle:
                server.setTwelveHourFormat(leftOrRight.equals(State.RIGHT));
                break;
            case R.id.serverRegistrationToggle:
                server.setRegistration(leftOrRight.equals(State.RIGHT));
                break;
            case R.id.serverForceSettingsToggle:
                server.setForceSettings(leftOrRight.equals(State.RIGHT));
                break;
            case R.id.readOnlyToggle:
                server.setReadonly(leftOrRight.equals(State.RIGHT));
                break;
            case R.id.deviceReadOnlyToggle:
                server.setDeviceReadonly(leftOrRight.equals(State.RIGHT));
                break;
            case R.id.limitCommandsToggle:
                server.setLimitCommands(leftOrRight.equals(State.RIGHT));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        // The text fields are only copied at submit time, while toggles and spinners have already
        // written into server; the presenter receives the object before it is asked to save.
        server.setMapUrl(getTrimmedText(txtMapUrl));
        server.setBingKey(getTrimmedText(txtMapBingKey));
        server.setLatitude(getDoubleValue(txtLatitude));
        server.setLongitude(getDoubleValue(txtLongitude));
        server.setZoom(getIntValue(txtZoom));
        presenter.updateServer(server);
        presenter.saveServer();
    }

    private void onUpdateClicked(View v) {
        validator.validate();
    }


    @Override
    public void showLoading() {
        progressDialog.show();
    }


    private void populateSpinners() {
        // Each raw resource is JSON that Gson parses into KeyName items; the display text of each
        // item is resolved from its name through getStringOrKey.
        mapLayerItems = getObjectList(viewHelper,  KeyName.class, readRawResource(R.raw.map_layer_items));
        for (KeyName name : mapLayerItems) {
            name.setShowName(getStringOrKey(name.getName()));
        }
        coordinateItems = getObjectList(viewHelper,  KeyName.class, readRawResource(R.raw.coordinate_items));
        for (KeyName name : coordinateItems) {
            name.setShowName(getStringOrKey(name.getName()));
        }
    }
    /**
     * The item is cast to KeyName because the spinner was given KeyName lists, and its key is
     * stored as the server's map value.
     */
    private void onMapLayerSelected(MaterialSpinner view, int position, long id, Object item) {
        KeyName name = (KeyName) item;
        server.setMap((String) name.getKey());
    }

    /**
     * Same as the map-layer handler, but for the coordinate format.
     */
    private void onCoordinateSelected(MaterialSpinner view, int position, long id, Object item) {
        KeyName name = (KeyName) item;
        server.setCoordinateFormat((String) name.getKey());
    }


    /**
     * Fills the five text fields and six toggles from server; the spinners are set separately in
     * showServerSaved.
     */
    private void bindServerToViews() {
        setObjectText(txtMapBingKey,server.getBingKey());
        setObjectText(txtMapUrl,server.getMapUrl());
        setObjectText(txtLatitude,server.getLatitude());
        setObjectText(txtLongitude,server.getLongitude());
        setObjectText(txtZoom,server.getZoom());
        setToggleState(twelveToggle, server.getTwelveHourFormat());
        setToggleState(serverForceSettingsToggle, server.getForceSettings());
        setToggleState(serverRegistrationToggle, server.getRegistration());
        setToggleState(readOnlyToggle,server.getReadonly());
        setToggleState(deviceReadOnlyToggle, server.getDeviceReadonly());
        setToggleState(limitCommandsToggle, server.getLimitCommands());


    }
}
