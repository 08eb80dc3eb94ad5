/*
 * Shows one device position, read as JSON from the intent extras "data" and "ex_data", as a single
 * flagged marker on a map. It also provides back, map type and traffic buttons and a bottom
 * details sheet. onCreate injects dependencies, attaches the presenters, parses the extras and
 * passes onMapReady to the map fragment. onMapReady configures the map and calls
 * showDevicePosition, which sets up clustering and address lookup and centers on the position.
 * Clicking the marker fills and expands the sheet, and showSummaryDetails reports the first
 * summary's spent fuel. Location updates run through eventPresenter behind the attached flag, and
 * onStop tears down every presenter. Most view callbacks are left empty.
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

import app.di.AppComponent;
import app.di.AppComponentBuilder;

import app.di2.AddressConverterModule;
import app.di2.AppStateModule;
import app.di2.CatalogModule;
import app.di2.ProviderModuleB;
import app.di2.ProviderModuleG;
import app.di2.ServiceModule3;
import app.di2.StatusConverterModule;

import app.map.AddressFetcher;

import app.presenter.DeviceSearchPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.UserSettingsPresenter;

import view.DeviceView;
import view.LocationView;
import view.PlaybackView;
import view.PositionView;
import view.UserDevicesView;

import java.util.ArrayList;
import java.util.List;

public class MILLI_MapPerEventActivity extends MapBottomDetailsActivity
    implements LocationView, PlaybackView, PositionView, UserDevicesView, DeviceView {

  public LocationPresenter eventPresenter;
  public UserSettingsPresenter positionPresenter;
  public LiveTrackingPresenter devicePresenter;
  public PlaybackMapPresenter summaryPresenter;
  public DeviceSearchPresenter locationTracker;
  public ReportPresenter reportRequester;
  /**
   * Stays null until onMapReady receives a non-null map, so the methods that touch the map check
   * it first.
   */
  private x4.c_2 googleMap;
  private j7.c_2<MyClusterItem> clusterManager;
  private Device selectedDevice;
  private Position selectedPosition;
  /**
   * The latest non-null location from showLocation. showDevicePosition hands its value at that
   * moment to the new AddressFetcher.
   */
  Location lastLocation;
  AddressFetcher addressFetcher;
  /**
   * True while eventPresenter is attached and its location updates have been started.
   */
  boolean attached;
  public User currentUser;
  public com.google.gson.Gson jsonParser;
  public AppStates appStates;

  @BindView(R.id.backButton)
  FloatingActionButton backButton;

  @BindView(R.id.mapTypeButton)
  FloatingActionButton mapTypeButton;

  @BindView(R.id.trafficButton)
  FloatingActionButton trafficButton;

  @Override
  public void showIgnitionDetails(List<IgnitionDurationReport> reports) {

  }

  @Override
  public void onLocationDenied() {
    attached = false;
    eventPresenter.detachView();
  }

  @Override
  public void showServer(Server server) {

  }

  @Override
  public void showUserReport(List<UserBasicReport> reports) {

  }

  @Override
  public void showIgnitionReport(List<IgnitionDurationReport> reports) {

  }

  @Override
  public void setPlaybackRunning(boolean running) {

  }

  @Override
  public void onLocationGranted() {
    // The attached flag makes repeated grants attach eventPresenter and start location updates
    // only once, until onLocationDenied or onStop clears it.
    if (!attached) {
      eventPresenter.attachView(this);
      eventPresenter.startLocationUpdates();
    }
    attached = true;
  }

  @Override
  public void showUserDevicesState(UserDevicesState states) {

  }

  @Override
  public void showDeviceUpdates(List<Device> updates) {

  }

  @Override
  public void showDeviceBaseReport(List<DeviceBaseReport> reports) {

  }

  List<MultipleItemDeviceOnMap> multipleItems = new ArrayList<>();

  /**
   * If the map is null, the field is still overwritten with null, so the null-checked callers skip
   * their map calls.
   */
  protected void onMapReady(x4.c_2 googleMap) {
    this.googleMap = googleMap;
    if (googleMap == null) {
      return;
    }
    this.googleMap.C(toPixels(4), toPixels(78), toPixels(5), toPixels(5));
    googleMap.l().a(true);
    googleMap.l().d(true);
    googleMap.l().b(true);
    googleMap.l().c(true);
    // Style, type and traffic come from the same getters the buttons change, so the map opens in
    // the state the button icons show.
    googleMap.o(getMapStyleOptions());
    googleMap.p(getMapType());
    googleMap.D(isTrafficEnabled());
    // Called here rather than in onCreate because the marker needs the map. onCreate parses
    // selectedPosition before it hands over this callback, so the value is ready.
    showDevicePosition(selectedPosition);
    addBottomSheetCallback(this.googleMap);
  }

  /**
   * Passed to googleMap.u in showDevicePosition. It ignores its argument and collapses the details
   * sheet.
   */
  private void onCameraIdle(z4.e_2 markerHolder) {
    collapseSheet(googleMap);
  }

  /**
   * The icon shows what a click will do: with traffic enabled it shows the "off" drawable. Because
   * it also sets the listener, onCreate's call wires the button, and later calls re-set the same
   * handler.
   */
  private void updateTrafficButton() {
    int icon =
        isTrafficEnabled() ? R.drawable.ic_traffic_mode_off_24dp
            : R.drawable.ic_traffic_mode_on_24dp;
    trafficButton.setImageResource(icon);
    trafficButton.setOnClickListener(this::onTrafficClicked);
  }

  /**
   * Each call builds a new cluster manager, renderer and AddressFetcher and registers them on the
   * map. It must run only after googleMap is set.
   */
  private void showDevicePosition(Position position) {
    clusterManager = new j7.c_2<>(this, googleMap);
    googleMap.r(clusterManager);
    googleMap.y(clusterManager);
    final ClusterRenderer renderer = new ClusterRenderer(this, googleMap, clusterManager);
    clusterManager.m(renderer);
    clusterManager.l(this::onClusterItemClicked);
    addressFetcher = new AddressFetcher(this, lastLocation, currentUser);
    googleMap.n(addressFetcher);
    googleMap.u(this::onCameraIdle);
    LatLngBounds.a_2 bounds = new LatLngBounds.a_2();

    boolean dataFound = false;
    // A null position adds no marker and moves no camera, so the map stays at its default view.
    if (position != null) {
      MyClusterItem item1 =
          new MyClusterItem(position.getLatitude(), position.getLongitude(),
              selectedDevice.getName(),
              position.getAddress());
      item1.setDevice(selectedDevice);
      item1.setDevicePosition(position);
      item1.setImageName("flag_green");
      clusterManager.e(item1);
      dataFound = true;
      bounds.b(item1.getPosition());
    }
    clusterManager.g();
    // dataFound is set only inside the non-null branch above, so both conditions hold together.
    // For example, a position at (12.5, 77.5) centers the camera there at zoom 15.
    if (dataFound && position != null) {
      LatLng latLng = new LatLng(position.getLatitude(), position.getLongitude());
      googleMap.m(x4.b_2.c(latLng, 15f));
    }
  }

  // Map type 1 is the normal map, 4 the hybrid (satellite) map.
  private void toggleMapType() {
    // A click on type 1 switches to 4 and shows the normal_map icon, and a click on 4 switches
    // back to 1 with the satellite_map icon. Any other stored type, such as 2, resets to 1.
    if (getMapType() == 1 || getMapType() == 4) {
      if (getMapType() == 1) {
        setMapType(4);
        mapTypeButton.setImageResource(R.drawable.normal_map);
      } else if (getMapType() == 4) {
        setMapType(1);
        mapTypeButton.setImageResource(R.drawable.satellite_map);
      }
    } else {
      setMapType(1);
      mapTypeButton.setImageResource(R.drawable.satellite_map);
    }
    // Before the map is ready, only the stored setting changes. onMapReady applies it later
    // through getMapType.
    if (this.googleMap != null) {
      googleMap.p(getMapType());
    }
  }

  /**
   * Only type 1 shows satellite_map; every other type shows normal_map.
   */
  private void updateMapTypeIcon() {
    int icon =
        getMapType() == 1 ? R.drawable.satellite_map : R.drawable.normal_map;
    mapTypeButton.setImageResource(icon);
  }

  /**
   * Asks reportRequester for JSON summaries of this one device, from the start of today up to the
   * current minute. Filters are cleared first, so values set by an earlier request don't carry
   * over.
   */
  private void requestDeviceReport(Device device) {
    List<Long> deviceIds = new ArrayList<>();
    deviceIds.add(device.getId());
    reportRequester.clearFilters();
    reportRequester.setDeviceIds(deviceIds);
    reportRequester.setStartDate(DateFormatter.format(getStartOfDay()));
    reportRequester.setEndDate(DateFormatter.format(getCurrentMinuteTime()));
    reportRequester.setTimezone(null);
    reportRequester.setIncludeAll(false);
    reportRequester.loadSummaries("application/json");
  }

  @Override
  public void showPosition(Position position) {

  }

  @Override
  public void showPositionForDevice(String deviceName, Position position, boolean reachedFirst) {

  }

  @Override
  public void onMapReady() {

  }

  @Override
  protected void setDetailsExpanded(boolean expanded) {

  }

  /**
   * The only path to requestDeviceReport, so the report is requested for whichever device the base
   * class loads details for.
   */
  @Override
  protected void loadDeviceDetails(Device device) {
    requestDeviceReport(device);
  }

  @Override
  public void showLocationProgress() {
    if (googleMap != null) {
      googleMap.q(true);
    }
  }

  @Override
  public void showPlaybackStart() {

  }

  @Override
  public void showAddress(Address address) {

  }

  @Override
  public void showPlaybackPositions(List<Position> positions) {

  }

  @Override
  public void showDeviceList(List<Device> devices) {

  }

  @Override
  public void showGeofenceRoute(RouteForGeofence route) {

  }

  @Override
  public void showPlaybackData(PlayBackHistoryData playbackHistoryData) {

  }

  @Override
  public void showDeviceCumPositions(List<DeviceCumPosition> positions) {

  }

  @Override
  public void showAcDurationReport(List<AcDurationReport> report) {

  }

  @Override
  public void showDeviceCumPositions2(List<DeviceCumPosition> positions) {

  }

  @Override
  public void showOfflineDevices(List<Device> devices) {

  }

  @Override
  public void showAcDurationList(List<AcDurationReport> report) {

  }

  @Override
  public void showAcDurationDetails(List<AcDurationReport> report) {

  }

  @Override
  public void showIgnitionList(List<IgnitionDurationReport> reports) {

  }

  @Override
  public void showActiveDevices(List<Device> devices) {

  }

  /**
   * A null or empty list shows "No data found". Otherwise only the first summary's spent fuel is
   * toasted, formatted for currentUser, and any further entries are ignored.
   */
  @Override
  public void showSummaryDetails(List<SummaryReport> report) {
    if (EmptyChecks.isNullOrEmptyCollection(report)) {
      showToast("No data found");
      return;
    }
    SummaryReport userDeviceBaseReport = report.get(0);
    showToast("Today Fuel: ~ " +
        FormatUtils
            .formatVolume(currentUser, userDeviceBaseReport.getSpentFuel(), false));
  }

  @Override
  public void showUserDeviceReport(List<UserAndDeviceBaseReport> reports) {

  }

  /**
   * addressFetcher exists only after showDevicePosition has run, so a location that arrives before
   * the map is ready is stored but not looked up.
   */
  @Override
  public void showLocation(Location location) {
    if (location != null) {
      lastLocation = location;
      if (addressFetcher != null) {
        addressFetcher.fetch(location);
      }
    } else {
      showToast("Current location not available, enable GPS!");
    }
  }

  /**
   * The injection must finish before saveUser, setUser, initPresenters and the JSON parsing,
   * because those steps read currentUser, the presenters and jsonParser.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
    AppComponentBuilder.builder()
        .appComponent(component)
        .appStateModule(new AppStateModule())
        .providerModuleG(new ProviderModuleG())
        .serviceModule(new ServiceModule3())
        .addressConverterModule(new AddressConverterModule())
        .catalogModule(new CatalogModule())
        .providerModuleB(new ProviderModuleB())
        .statusConverterModule(new StatusConverterModule())
        .build().inject(this);
    saveUser(component, currentUser);
    setUser(currentUser);
    applySheetMode(true, 5, 0);
    initPresenters();
    // If an extra is missing, getStringExtra gives null and Gson returns null for it, so the map
    // opens without a marker.
    selectedPosition =
        jsonParser.fromJson(getIntent().getStringExtra("data"), Position.class);
    selectedDevice =
        jsonParser.fromJson(getIntent().getStringExtra("ex_data"), Device.class);
    SupportMapFragment mapFragment = (SupportMapFragment)
        getSupportFragmentManager().findFragmentById(R.id.map);
    if (mapFragment != null) {
      // Without the fragment, onMapReady is never handed over and googleMap stays null, so the
      // null-checked map calls are all skipped.
      mapFragment.I1(this::onMapReady);
    }
    backButton.setOnClickListener(this::onBackClicked);
    updateMapTypeIcon();
    mapTypeButton.setOnClickListener(this::onMapTypeClicked);
    updateTrafficButton();
  }

  /**
   * eventPresenter is left out on purpose: onLocationGranted attaches it. positionPresenter and
   * locationTracker take setView, not attachView.
   */
  private void initPresenters() {
    devicePresenter.attachView(this);
    summaryPresenter.attachView(this);
    positionPresenter.setView(this);
    locationTracker.setView(this);
    reportRequester.attachView(this);
  }

  private void onBackClicked(View view) {
    finish();
  }

  private void onMapTypeClicked(View view) {
    toggleMapType();
  }

  private void onTrafficClicked(View view) {
    setTrafficEnabled(!isTrafficEnabled());
    if (googleMap != null) {
      googleMap.D(isTrafficEnabled());
    }
    updateTrafficButton();
  }

  /**
   * Fills the details from the device and position stored on the marker, with false, then expands
   * the sheet.
   */
  private boolean onClusterItemClicked(MyClusterItem item) {
    updatePositionInfo(item.getDevice(), item.getDevicePosition(), false);
    expandSheet(googleMap);
    return false;
  }

  @Override
  protected void initLayout() {
    setLayoutId(R.layout.milli_activity_map_for_events);
  }

  /**
   * Every presenter's stream, subscription and request is stopped before super.onStop, so none
   * keeps delivering to this activity after it stops.
   */
  @Override
  protected void onStop() {
    // Cleared with the detach, so onLocationGranted attaches and starts the updates again on return.
    attached = false;
    eventPresenter.detachView();
    locationTracker.unsubscribe();
    devicePresenter.stopLiveStream();
    summaryPresenter.cancelRequest();
    reportRequester.cancelRequest();
    super.onStop();
  }

  @Override
  public void hideProgress() {
    dismissProgressDialog();
  }

  @Override
  public void showMessage(String title, String message) {
    showLoadingDialog(title, message);
  }

  /**
   * Shows the base progressDialog as it is, without setting a title or message.
   */
  @Override
  public void showProgress() {
    progressDialog.show();
  }

  @Override
  public void showError(String message) {

  }

  /**
   * Calls the base class's two-argument showProgress, not the no-argument override above.
   */
  @Override
  public void showWarning(String title, String message) {
    showProgress(title, message);
  }

  /**
   * Detaches eventPresenter but leaves attached as it is. A later grant re-attaches only after
   * onLocationDenied or onStop has cleared the flag.
   */
  @Override
  public void showLocationUnavailable() {
    eventPresenter.detachView();
  }

  @Override
  public void showDevices(List<Device> devices) {

  }
}
