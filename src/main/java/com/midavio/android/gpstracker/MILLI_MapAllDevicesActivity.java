/*
 * Shows every device of the logged-in user as clustered markers on a map, with a bottom details
 * sheet and floating buttons for back, reset, map type, style, traffic and geofences. onCreate
 * injects the presenters, attaches this view to them and starts a load through resetMapState. The
 * map itself arrives separately in setupMap, so device positions delivered to
 * showDeviceCumPositions2 before then wait in pendingItems. loadDeviceDetails requests a device's
 * summary for today, shown as a fuel toast. Location updates start in onLocationGranted, and
 * onStop detaches or cancels every presenter.
 */
package com.midavio.android.gpstracker;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.MultipleItemDeviceOnMap;
import com.midavio.android.gpstracker.mvp.model.MyClusterItem;
import com.midavio.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.RouteForGeofence;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.ClusterRenderer;
import com.midavio.android.gpstracker.utils.DateFormatter;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.VehicleCategoryResolver;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import app.di.AppComponent;
import di.DaggerMapComponent;

import helpers.LocationHelper;

import app.di2.AddressConverterModule;
import app.di2.AppStateModule;
import app.di2.CatalogModule;
import app.di2.ProviderModuleB;
import app.di2.ProviderModuleG;
import app.di2.ServiceModule3;
import app.di2.StatusConverterModule;
import app.di2.TrackConverterModule;

import java.util.ArrayList;
import java.util.List;

import app.presenter.DeviceSearchPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.UserSettingsPresenter;

import view.DeviceView;
import view.GeofenceListView;
import view.LocationView;
import view.PlaybackView;
import view.PositionView;
import view.UserDevicesView;

public class MILLI_MapAllDevicesActivity extends MapBottomDetailsActivity implements LocationView, PlaybackView, PositionView, UserDevicesView, DeviceView, GeofenceListView {


    public User user;
    public com.google.gson.Gson attributeType;
    public AppStates appStates;
    public LocationPresenter trackingPresenter;
    public DeviceSearchPresenter positionPresenter;

    public GeofenceListPresenter geofencePresenter;
    public LiveTrackingPresenter devicePresenter;
    public PlaybackMapPresenter reportPresenter;

    /**
     * Null until the first showDeviceCumPositions2 with a ready map, and set to null again by
     * resetMapState.
     */
    private j7.c_2<MyClusterItem> clusterManager;

    @BindView(R.id.recyclerView)
    MultiSnapRecyclerView recyclerView;

    @BindView(R.id.geofenceButton)
    FloatingActionButton geofenceButton;

    @BindView(R.id.trafficButton)
    FloatingActionButton trafficButton;
    @BindView(R.id.mapTypeButton)
    FloatingActionButton mapTypeButton;
    @BindView(R.id.mapStyleButton)
    FloatingActionButton mapStyleButton;
    @BindView(R.id.backButton)
    FloatingActionButton backButton;
    @BindView(R.id.currentButton)
    FloatingActionButton currentButton;

    public UserSettingsPresenter clusterPresenter;
    public ReportPresenter playbackPresenter;

    /**
     * Null until setupMap runs. The button handlers guard on null, and toggles made earlier only
     * change stored state.
     */
    private x4.c_2 googleMap;

    /**
     * Last known location. Only a LocationHelper built after it is set receives it at
     * construction; the current helper gets later updates through showLocation.
     */
    Location currentLocation;

    LocationHelper locationHelper;
    /**
     * Only the first showDeviceCumPositions2 call may fit the camera to several devices. The flag
     * is cleared afterwards and nothing here sets it back, so later lists leave the camera where
     * it is.
     */
    boolean shouldFitBounds = true;

    List<MultipleItemDeviceOnMap> multipleItems = new ArrayList<>();

    /**
     * Latest list received while googleMap was null; setupMap replays it.
     */
    List<DeviceCumPosition> pendingItems;

    /**
     * Set once onLocationGranted has attached trackingPresenter and started updates; cleared by
     * onLocationDenied and onStop.
     */
    boolean trafficPending;

    private void initHelpers() {
        // Presenters get this view first because resetMapState, run right after, asks
        // positionPresenter and clusterPresenter to reset and reload. googleMap is still null at
        // this point, so positions that reach showDeviceCumPositions2 before the map is ready go
        // to pendingItems.
        devicePresenter.attachView(this);
        reportPresenter.attachView(this);
        clusterPresenter.setView(this);
        geofencePresenter.setView(this);
        positionPresenter.setView(this);
        playbackPresenter.attachView(this);

        resetMapState();
    }

    private void onBackButtonClicked(View view) {
        finish();
    }

    private void onCurrentButtonClicked(View view) {
       resetMapState();
    }

    private void onMapTypeButtonClicked(View view) {
        toggleMapType();
    }

    private void onMapStyleButtonClicked(View view) {
        refreshMapView();
    }

    private void onGeofenceButtonClicked(View view) {
        // When isGeofencesChanged is true, the button only toggles the drawn overlays and updates
        // its icon. Otherwise it requests the user's geofences, and showGeofences draws them.
        if (isGeofencesChanged()) {
            if (isOverlaysVisible()) {
                resetOverlays();
            } else {
                drawGeofences(googleMap);
            }
            updateGeofenceButton();
        } else {
            openGeofenceManager();
        }
    }

    private void onTrafficButtonClicked(View view) {
        // The stored flag flips even before the map exists, and setupMap applies it later; the
        // icon is refreshed either way.
        setTrafficEnabled(!isTrafficEnabled());
        if (googleMap != null) {
            googleMap.D(isTrafficEnabled());
        }
        updateTrafficButton();
    }

    private boolean onClusterItemClicked(MyClusterItem item) {
        // Fills the bottom sheet for the tapped device with the "Idle Time" label and its last
        // position, then expands the sheet; false is returned to the click listener.
        updateDetails(user, item.getDevice(), "Idle Time", item.getDevicePosition(), false);
        expandSheet(googleMap);
        return false;
    }

    private void onMarkerInfoClicked(z4.e_2 marker) {
        // Registered on googleMap in showDeviceCumPositions2; it only collapses the details sheet.
        collapseSheet(googleMap);
    }

    private void updateGeofenceButton() {
        // The icon shows what the next tap does: geofence_off while overlays are visible,
        // geofence_on otherwise.
        int icon = isOverlaysVisible() ? R.drawable.geofence_off : R.drawable.geofence_on;
        geofenceButton.setImageResource(icon);
        geofenceButton.setOnClickListener(v -> onGeofenceButtonClicked(v));
    }

    private void updateTrafficButton() {
        int icon = isTrafficEnabled() ? R.drawable.ic_traffic_mode_off_24dp : R.drawable.ic_traffic_mode_on_24dp;
        trafficButton.setImageResource(icon);
        trafficButton.setOnClickListener(v -> onTrafficButtonClicked(v));
    }

    // Map types: 1 is normal, 4 is hybrid
    private void toggleMapType() {
        int icon;
        // Trace: type 1 becomes 4 with the normal_map icon, 4 becomes 1 with satellite_map, and
        // any other stored type falls back to 1. The icon always names the type not currently
        // shown.
        if (getMapType() == 1 || getMapType() == 4) {
            if (getMapType() == 1) {
                setMapType(4);
                icon = R.drawable.normal_map;
                mapTypeButton.setImageResource(icon);
            } else if(getMapType() == 4) {
                setMapType(1);
                icon = R.drawable.satellite_map;
                mapTypeButton.setImageResource(icon);
            }

        } else {
            setMapType(1);
            icon = R.drawable.satellite_map;
            mapTypeButton.setImageResource(icon);
        }

        // Applied to the map only once it exists; setupMap reads getMapType itself.
        if (googleMap != null) {
            googleMap.p(getMapType());
        }
    }

    private void updateMapTypeIcon() {
        int icon;
        // Only type 1 gets satellite_map; every other type, 4 included, gets normal_map, which
        // matches the states toggleMapType sets.
        if (getMapType() == 1) {
            icon = R.drawable.satellite_map;
            mapTypeButton.setImageResource(icon);
        } else {
            icon = R.drawable.normal_map;
            mapTypeButton.setImageResource(icon);
        }
    }

    /**
     * The old cluster manager is released and nulled so showDeviceCumPositions2 starts from a fresh one.
     * Devices are then reloaded for the user.
     */
    private void resetMapState() {
        if (clusterManager != null) {
            clusterManager.f();
            clusterManager = null;
        }
        resetMap(googleMap);
        positionPresenter.reset();
        clusterPresenter.reset();
        clusterPresenter.setSkipDevices(false);
        clusterPresenter.setUserAndLoad(user);
    }

    private void requestDeviceHistory(Device device) {
        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(device.getId());

        // Filters are cleared first so nothing from an earlier request carries over. The request
        // covers this one device, from the start of today to the current minute, and asks for JSON
        // summaries.
        playbackPresenter.clearFilters();

        playbackPresenter.setDeviceIds(deviceIds);
        playbackPresenter.setStartDate(DateFormatter.format(getStartOfDay()));
        playbackPresenter.setEndDate(DateFormatter.format(getCurrentMinuteTime()));
        playbackPresenter.setTimezone(null);
        playbackPresenter.setIncludeAll(false);
        playbackPresenter.loadSummaries("application/json");
    }

    private void openGeofenceManager() {
        geofencePresenter.setUser(user);
        geofencePresenter.setGeofencesOnly(true);
        geofencePresenter.loadGeofences();
    }

    @Override
    public void showDeviceBaseReport(List<DeviceBaseReport> reportList) {

    }

    protected void refreshMapView() {
        // The stored style is toggled first and pushed to the map only when the map is ready.
        toggleMapStyle();
        if (googleMap != null) {
            googleMap.o(getMapStyleOptions());
        }
    }

    @Override
    public void showPlaybackStart() {

    }

    @Override
    public void showGeofences(List<Geofence> geofenceList) {
        // An empty list shows a toast and leaves the overlays and icon as they were; otherwise the
        // list is stored, drawn and the icon updated.
        if (geofenceList.isEmpty()) {
            showToast("You don't have Geofence!");
            return;
        }
        setGeofences(geofenceList);
        drawGeofences(googleMap);
        updateGeofenceButton();
    }

    @Override
    public void onMapReady() {

    }

    @Override
    public void showDevices(List<Device> deviceList) {

    }

    @Override
    public void showError(String message) {

    }


    @Override
    public void showLocation(Location location) {
        // The location is kept for the LocationHelper built in showDeviceCumPositions2. A null location
        // only shows a toast.
        if (location != null) {
            currentLocation = location;
            if (locationHelper != null) {
                locationHelper.updateLocation(location);
            }
        } else {
            showToast("Current location not available, enable GPS!");
        }
    }


    /**
     * Style, type and traffic are reapplied from stored state, because toggles made before the map
     * was ready only changed that state. Devices that arrived before the map are drawn now.
     */
    protected void setupMap(x4.c_2 map) {
        googleMap = map;
        if (googleMap != null) {
            // Padding values are in dp and are turned into pixels with toPixels before being
            // passed to googleMap.C; the top value, 78, is the largest.
            int leftPadding = toPixels(4.0F);
            int topPadding = toPixels(78.0F);
            int rightPadding = toPixels(5.0F);
            int bottomPadding = toPixels(5.0F);
            googleMap.C(leftPadding, topPadding, rightPadding, bottomPadding);

            googleMap.l().a(true);
            googleMap.l().d(true);
            googleMap.l().b(true);
            googleMap.l().c(true);

            googleMap.o(getMapStyleOptions());

            googleMap.p(getMapType());
            googleMap.D(isTrafficEnabled());
            // The bottom sheet callback takes the map, so it is added here rather than in
            // onCreate.
            addBottomSheetCallback(googleMap);
            if (pendingItems != null) {
                showDeviceCumPositions2(pendingItems);
            }
        }
    }

    @Override
    public void showServer(Server server) {

    }

    @Override
    public void showPosition(Position position) {

    }

    @Override
    protected void setDetailsExpanded(boolean expanded) {

    }

    @Override
    public void showPlaybackPositions(List<Position> positionList) {

    }

    @Override
    public void showLocationUnavailable() {
        trackingPresenter.detachView();
    }

    @Override
    protected void initLayout() {
        setLayoutId(R.layout.milli_activity_map_all_devices);

    }

    @Override
    public void showIgnitionReport(List<IgnitionDurationReport> reportList) {

    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showPlaybackData(PlayBackHistoryData playBackHistoryData) {

    }

    @Override
    protected void loadDeviceDetails(Device device) {
        // Turns a device detail request into a summary request for today through
        // requestDeviceHistory.
        requestDeviceHistory(device);
    }

    @Override
    public void showDeviceList(List<Device> deviceList) {

    }

    @Override
    public void showGeofenceRoute(RouteForGeofence routeForGeofence) {

    }

    @Override
    public void showDeviceCumPositions(List<DeviceCumPosition> deviceCumPositionList) {

    }

    @Override
    public void showAcDurationReport(List<AcDurationReport> reportList) {

    }

    @Override
    public void showWarning(String title, String message) {
        showProgress(title, message);
    }

    @Override
    public void showGeofenceList(List<Geofence> geofenceList) {

    }

    @Override
    public void showAcDurationList(List<AcDurationReport> reportList) {

    }

    @Override
    public void showGeofenceUpdates(List<Geofence> geofenceList) {

    }

    @Override
    public void showActiveDevices(List<Device> deviceList) {

    }

    @Override
    public void showUserDeviceReport(List<UserAndDeviceBaseReport> userAndDeviceBaseReports) {

    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showOfflineDevices(List<Device> deviceList) {

    }

    @Override
    public void showPositionForDevice(String message, Position position, boolean showDialog) {

    }

    @Override
    public void showSummaryDetails(List<SummaryReport> summaries) {
        // Null or empty summaries show "No data found". Otherwise only the first summary is used,
        // and its spent fuel is formatted for the user.
        if (EmptyChecks.isNullOrEmptyCollection(summaries)) {
            showInfoMessage("No data found");
            return;
        }
        SummaryReport summaryReport = summaries.get(0);
        showToast("Today Fuel: ~ " + FormatUtils.formatVolume(user, summaryReport.getSpentFuel(), false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These layout flags let content draw under the status bar with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // Injection must set user and every presenter, which the following lines use without null
        // checks.
        DaggerMapComponent.builder()
                .appComponent(appComponent)
                .appStateModule(new AppStateModule())
                .providerModuleG(new ProviderModuleG())
                .serviceModule3(new ServiceModule3())
                .addressConverterModule(new AddressConverterModule())
                .trackConverterModule(new TrackConverterModule())
                .catalogModule(new CatalogModule())
                .providerModuleB(new ProviderModuleB())
                .statusConverterModule(new StatusConverterModule())
                .build()
                .inject(this);

        saveUser(appComponent, user);

        setUser(user);

        applySheetMode(true, 5, 0);

        initHelpers();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the fragment is missing, setupMap never runs and device lists stay in pendingItems.
        if (mapFragment != null) {
            mapFragment.I1(map -> setupMap(map));
        }

        backButton.setOnClickListener(v -> onBackButtonClicked(v));
        currentButton.setOnClickListener(v -> onCurrentButtonClicked(v));
        // Button icons start from the stored map type, traffic and geofence state before any tap.
        updateMapTypeIcon();
        mapTypeButton.setOnClickListener(v -> onMapTypeButtonClicked(v));
        mapStyleButton.setOnClickListener(v -> onMapStyleButtonClicked(v));
        updateTrafficButton();
        updateGeofenceButton();
    }


    /**
     * Each call builds a new cluster manager and LocationHelper and rebinds them to googleMap. Items
     * that arrive before the map is ready wait in pendingItems until setupMap.
     */
    @Override
    public void showDeviceCumPositions2(List<DeviceCumPosition> items) {
        if (googleMap == null) {
            pendingItems = items;
            return;
        }
        // The new cluster manager is registered with googleMap through r and y and given
        // ClusterRenderer and the item click handler before any item is added.
        clusterManager = new j7.c_2<MyClusterItem>(this, googleMap);
        googleMap.r(clusterManager);
        googleMap.y(clusterManager);

        ClusterRenderer renderer = new ClusterRenderer(this, googleMap, clusterManager);
        clusterManager.m(renderer);

        clusterManager.l(item -> onClusterItemClicked(item));

        locationHelper = new LocationHelper(this, currentLocation, user);

        googleMap.n(locationHelper);

        googleMap.u(marker -> onMarkerInfoClicked(marker));

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        int validCount = 0;

        // Entries without a position are skipped and not counted. For example, with A positioned,
        // B not and C positioned, validCount is 2 and the bounds cover A and C.
        for (DeviceCumPosition item : items) {
            Position position = item.getPosition();
            Device device = item.getDevice();
            if (position != null) {
                MyClusterItem clusterItem = new MyClusterItem(position.getLatitude(), position.getLongitude(), device.getName(), position.getAddress());
                clusterItem.setDevice(device);
                clusterItem.setDevicePosition(position);
                clusterItem.setCourse((float) position.getCourse());
                clusterItem.setImageName(VehicleCategoryResolver.getCategoryIconName(user, position, null, device, true, false));
                clusterManager.e(clusterItem);
                boundsBuilder.include(clusterItem.getPosition());
                validCount++;
            }
        }

        // Called once after all items are added, not once per item.
        clusterManager.g();

        // Exactly one positioned device takes the first branch, which reads items.get(0) and
        // passes 15f. Two or more use the collected bounds with 100, but only while
        // shouldFitBounds holds. Zero leaves the camera alone.
        if (validCount == 1) {
            Position position = items.get(0).getPosition();
            if (position != null) {
                LatLng target = new LatLng(position.getLatitude(), position.getLongitude());
                googleMap.m(x4.b_2.c(target, 15f));
            }
        } else if (validCount > 1 && shouldFitBounds) {
            LatLngBounds bounds = boundsBuilder.build();
            googleMap.f(x4.b_2.b(bounds, 100));
        }

        // Cleared even when no device had a position, so an empty first list also stops later
        // fitting.
        shouldFitBounds = false;

        // Visible geofence overlays are drawn again after the markers are rebuilt.
        if (isGeofencesChanged() && isOverlaysVisible()) {
            drawGeofences(googleMap);
        }
    }

    @Override
    public void showIgnitionList(List<IgnitionDurationReport> reportList) {

    }

    @Override
    public void onLocationDenied() {
        // Resetting the flag lets the next onLocationGranted attach and start updates again.
        trafficPending = false;
        trackingPresenter.detachView();
    }

    @Override
    public void setPlaybackRunning(boolean execute) {

    }

    @Override
    protected void onStop() {
        // Cleared with the detach, so onLocationGranted starts the updates again on return.
        trafficPending = false;
        trackingPresenter.detachView();
        // After location updates stop, the other presenters' streams and requests are cancelled,
        // and super.onStop runs last.
        positionPresenter.unsubscribe();
        devicePresenter.stopLiveStream();
        geofencePresenter.cancelRequest();
        reportPresenter.cancelRequest();
        playbackPresenter.cancelRequest();
        super.onStop();
    }

    @Override
    public void showLocationProgress() {
        if (googleMap != null) {
            googleMap.q(true);
        }
    }

    @Override
    public void onLocationGranted() {
        // Updates are attached and started only once until onLocationDenied or onStop clears the flag.
        if (!trafficPending) {
            trackingPresenter.attachView(this);
            trackingPresenter.startLocationUpdates();
        }
        trafficPending = true;
    }


    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showGeofenceAlerts(List<Geofence> alerts) {

    }

    @Override
    public void showAcDurationDetails(List<AcDurationReport> reportList) {

    }

    @Override
    public void showDeviceUpdates(List<Device> updates) {

    }


    @Override
    public void showUserDevicesState(UserDevicesState userDevicesState) {

    }


    @Override
    public void showUserReport(List<UserBasicReport> reportList) {

    }


    @Override
    public void showIgnitionDetails(List<IgnitionDurationReport> reportList) {

    }
}
