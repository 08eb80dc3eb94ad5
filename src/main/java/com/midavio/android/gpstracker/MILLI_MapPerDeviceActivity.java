/*
 * Shows one device on a map and switches between live tracking and playback of a chosen route
 * history. It also hosts the device tools: commands, parking mode, geofences, nearby search,
 * location sharing and route settings. onCreate runs the Dagger inject call, reads the Device with
 * the injected Gson, wires the buttons and registers for the map; the map setup then gives the map
 * to mapPresenter and restarts live tracking. A picked date range goes through fetchPathHistory,
 * and its result arrives in showPlaybackData, which draws speed-coloured polylines, markers and
 * course arrows and arms the seek bar. Playback runs on a Handler: startPathPlayback seeds
 * animationIndex and the first marker, createAnimationRunnable builds a step that reposts itself,
 * and postAnimationStep schedules it. Presenter results come back through the view interfaces
 * implemented here, and onDestroy stops the animation and releases each of the eight presenters.
 */
package com.midavio.android.gpstracker;

import adapters.PlaybackInfoWindowAdapter;
import adapters.VehicleInfoWindowAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import app.di.AppComponent;
import cn.pedant.SweetAlert.SweetAlertDialog;
import di.DaggerActivityComponent;
import dialogs.CommandsDialog;
import dialogs.DateRangeDialog;
import dialogs.LiveLocationTimeDialog;
import dialogs.NearbyPoiDialog;
import app.injectors.CameraFollower;
import app.di2.AppStateModule;
import app.di2.CatalogModule;
import app.di2.ConverterModule;
import app.di2.MapConverterModule;
import app.di2.ProviderModuleB;
import app.di2.ProviderModuleF;
import app.di2.ProviderModuleG;
import app.di2.StatusConverterModule;
import app.di2.TrackConverterModule;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appyvet.materialrangebar.RangeBar;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.informramiz.daypickerlibrary.views.DayPickerView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.midavio.android.gpstracker.fragments.MySupportMapFragment;
import com.midavio.android.gpstracker.holders.DialogOBDDataHolder;
import com.midavio.android.gpstracker.holders.DialogRangeBarViewHolder;
import com.midavio.android.gpstracker.holders.DialogRouteSettingsHolder;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DistanceErrorHandler;
import com.midavio.android.gpstracker.mvp.model.EventInfoWindowData;
import com.midavio.android.gpstracker.mvp.model.EventMarkerItem;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.LIVE_LOCATION_TIME_FRAME_TYPE;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareRequest;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareTime;
import com.midavio.android.gpstracker.mvp.model.MarkerItem;
import com.midavio.android.gpstracker.mvp.model.NearByPOIData;
import com.midavio.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.PositionsWithTheirSpeed;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.RouteForGeofence;
import com.midavio.android.gpstracker.mvp.model.SimpleMarkerClusterItem;
import com.midavio.android.gpstracker.mvp.model.StopInfoWindowData;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.midavio.android.gpstracker.mvp.model.utils.GeofenceFromRouteData;
import com.midavio.android.gpstracker.utils.BitmapUtils;
import com.midavio.android.gpstracker.utils.DateFormatter;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.LiveLocationSettings;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.views.BoxedVerticalSeekBar;
import com.mukesh.OtpView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import view.CommandListView;
import view.CommandSendView;
import view.DeviceStateView;
import view.GeofenceListView;
import view.LocationUpdatesView;
import view.MapTrackingView;
import view.PlaybackView;

/**
 * Implements seven presenter view interfaces plus UtilActivity.IntervalCallback, so presenters and
 * the date-time picker call back into this activity. Fields used below such as lastPosition,
 * expanded, distance and progressDialog are inherited rather than declared in this class.
 */
public class MILLI_MapPerDeviceActivity extends MapBottomDetailsActivity implements MapTrackingView, CommandSendView,
        PlaybackView, CommandListView, LocationUpdatesView, GeofenceListView, DeviceStateView,
        UtilActivity.IntervalCallback {

    /**
     * Static hand-off: showGeofenceRoute stores the route here just before opening
     * MILLI_GeofenceCollectionActivity, so the route stays reachable through the class after this
     * activity is left.
     */
    public static GeofenceFromRouteData pendingGeofenceRoute;
    @BindView(com.midavio.android.gpstracker.R.id.backButton)
    LinearLayout backButton;

    /**
     * Tapping it calls showPlaybackStart, which leaves any playback and restarts live tracking for
     * this device.
     */
    @BindView(com.midavio.android.gpstracker.R.id.fab_on_off)
    FloatingActionButton currentButton;

    @BindView(com.midavio.android.gpstracker.R.id.device_name)
    TextView deviceName;

    /**
     * Its tap listener is replaced on every position update; it reads the address aloud only while
     * that address is non-blank.
     */
    @BindView(com.midavio.android.gpstracker.R.id.device_address_info_layout)
    LinearLayout deviceAndAddressInfo;

    @BindView(com.midavio.android.gpstracker.R.id.event_button)
    FloatingActionButton eventButton;

    @BindView(com.midavio.android.gpstracker.R.id.event_icon_button)
    FloatingActionButton eventShowHideButton;

    /**
     * Its icon mirrors the current position's blocked flag. It is hidden when the device lacks
     * commandPermission or the user is trackingOnly.
     */
    @BindView(com.midavio.android.gpstracker.R.id.fetch_commands_button)
    FloatingActionButton fetchCommandsButton;
    @BindView(com.midavio.android.gpstracker.R.id.fab_geofence)
    FloatingActionButton geofenceButton;

    @BindView(com.midavio.android.gpstracker.R.id.mapForAddress2)
    TextView lastPingAddress;

    @BindView(com.midavio.android.gpstracker.R.id.floatingButton1)
    FloatingActionButton mapStyleButton;

    @BindView(com.midavio.android.gpstracker.R.id.floatingButton0)
    FloatingActionButton mapTypeButton;

    @BindView(com.midavio.android.gpstracker.R.id.parking_button)
    FloatingActionButton parkingButton;

    @BindView(com.midavio.android.gpstracker.R.id.path_animation_button)
    FloatingActionButton pathAnimationButton;
    /**
     * setupPathSeekBar scales it from 0 to listSize-1. The animation runnable advances it, and
     * dragging it seeks playback through playPathFrom.
     */
    @BindView(com.midavio.android.gpstracker.R.id.pathBoxedVerticalSeekBar)
    BoxedVerticalSeekBar pathBoxedVerticalSeekBar;

    @BindView(com.midavio.android.gpstracker.R.id.path_button)
    FloatingActionButton pathButton;

    @BindView(com.midavio.android.gpstracker.R.id.path_speed_button)
    FloatingActionButton pathSpeedButton;
    @BindView(com.midavio.android.gpstracker.R.id.radarLocButton)
    LinearLayout radarLocButton;

    @BindView(com.midavio.android.gpstracker.R.id.speedDial)
    SpeedDialView speedDial;

    /**
     * Shows the route total during playback; setPlaybackRunning(false) hides it again.
     */
    @BindView(com.midavio.android.gpstracker.R.id.totalDistance)
    TextView totalDistance;
    @BindView(com.midavio.android.gpstracker.R.id.trafficButton3)
    FloatingActionButton trafficButton;
    /**
     * The presenters, currentUser and dataStore have no initialiser and are read right after the
     * inject call in onCreate, so that call has to supply them. initPresenters then connects each
     * presenter to this view.
     */
    public GeofenceListPresenter geofencePresenter;
    public LocationPresenter liveTrackingPresenter;
    /**
     * Drives the live marker, camera following and trail. Each playback step is also drawn through
     * its updatePosition.
     */
    public LiveTrackingPresenter mapPresenter;
    public PlaybackMapPresenter routePresenter;
    public CommandListPresenter obdPresenter;
    public ReportPresenter reportPresenter;
    public SendCommandPresenter commandsPresenter;
    public DevicePresenter liveLocationPresenter;
    public User currentUser;
    /**
     * Gson instance used to read the Device extra, to serialise the device for the report screen,
     * and as routePresenter's filter.
     */
    public com.google.gson.Gson dataStore;
    /**
     * Holds the route options: the minimal stop duration in milliseconds and the chosen route
     * event types. The route settings dialog edits it, and it is handed to routePresenter before
     * every history load.
     */
    public ReportsConfig reportsConfig;
    /**
     * When this holds a non-blank secure pin, every command waits until that pin is typed into
     * showPinDialog.
     */
    public CommandPinConfig commandPinConfig;
    public AppStates appStates;
    /**
     * Info window adapter for the live marker, created when a position arrives with refreshMapOnly
     * false. showLocation pushes phone locations into it while it is non-null, and
     * showPlaybackData clears it.
     */
    VehicleInfoWindowAdapter locationRadar;
    DialogRangeBarViewHolder speedRangeHolder;
    boolean isSubscribed;
    /**
     * Last phone location, handed to each new VehicleInfoWindowAdapter.
     */
    Location lastLocation;
    /**
     * Playback timing. animationDuration goes to updatePosition for each step, and animationDelay
     * is the postDelayed gap in milliseconds between steps. Both start at the defaults below and
     * shrink at faster speed levels.
     */
    long animationDuration;
    int animationDelay;
    long defaultAnimationDuration = 1800L;
    int defaultAnimationDelay = 1800;
    /**
     * Reduction per speed level used by applySpeedFromSeekBar, on top of an offset of 100 per
     * level.
     */
    int delayStep = 300;
    /**
     * Committed speed level, 1-based; level 1 keeps the default timings.
     */
    int selectedSpeedIndex = 1;
    /**
     * Zero-based pin index while the speed dialog is open. It is copied into selectedSpeedIndex
     * only when Update is pressed.
     */
    int pendingSpeedIndex = 0;
    /**
     * Index of the next position the runnable will draw. When it equals the list size, playback
     * rewinds to the start.
     */
    int animationIndex = 0;
    /**
     * Accumulates the shown playback distance. It is replaced in every startPathPlayback, so a
     * seek restarts the distance from zero.
     */
    DistanceErrorHandler distanceErrorHandler = new DistanceErrorHandler();
    /**
     * Previously drawn playback position. It is the start point for each step's distance and speed
     * comparison, and the recentring fallback in onRadarLocClicked.
     */
    Position lastAnimatedPosition = null;
    /**
     * Both are null until the first createAnimationRunnable. cancelAnimationCallbacks tolerates
     * that, while resumeAnimation and postAnimationStep expect them to be set.
     */
    Handler animationHandler = null;
    Runnable animationRunnable = null;
    /**
     * Last range from the date-time picker, used either for a history load or for a live-share
     * window.
     */
    org.joda.time.DateTime fromDate = null;
    org.joda.time.DateTime toDate = null;
    /**
     * isPathPlaying turns true once playback starts and from then on makes the play button toggle
     * pause; isPaused tracks that toggle. showPlaybackData resets both.
     */
    boolean isPaused = false;
    boolean isPathPlaying = false;
    /**
     * Pairs of event key and translated label for the settings dialog, rebuilt by
     * loadRouteEventTypes.
     */
    List<KeyName<String>> routeEventKeyNames = new ArrayList<>();
    /**
     * Event types chosen in the route settings dialog. They are saved as a copy, or as null when
     * the selection is empty.
     */
    Set<String> routeEventTypes = null;
    /**
     * Null until the map is ready. Most map calls below check for that, but the playback and
     * marker code assume it is set.
     */
    private x4.c_2 map;
    private Device device;
    /**
     * Null until showPlaybackData delivers a route. Playback, seek and filter code all read it.
     */
    private PlayBackHistoryData playbackData;
    private j7.c_2<SimpleMarkerClusterItem> clusterManager;
    private LiveLocationSettings liveLocationSettings;
    /**
     * Event types whose markers are on the map. Every type is added when a route loads, and the
     * filter dialog edits the set.
     */
    private final Set<String> visibleEventTypes = new HashSet<>();
    /**
     * All event type names of the loaded route, refreshed each time the filter dialog opens.
     */
    private Set<String> allEventTypes = new HashSet<>();
    /**
     * Event markers placed on the map, kept so redrawEventMarkers can call f on each before
     * re-adding them. Stop markers are not kept here.
     */
    private final List<z4.e_2> eventMarkers = new ArrayList<>();
    /**
     * Once the OBD dialog has been opened, every showPositionForDevice repopulates this holder, so
     * the dialog follows new positions.
     */
    DialogOBDDataHolder obdDialogHolder = null;

    /**
     * Follow and history mode are set before the picker opens, so the route that loads afterwards
     * is followed.
     */
    private void onPathClicked(View view) {
        mapPresenter.setFollowEnabled(true);
        routePresenter.setHistoryEnabled(true);
        showDateRangePicker();
    }

    private void onPathSpeedClicked(View view) {
        showSpeedDialog();
    }

    private void onMapStyleClicked(View view) {
        refreshMapOverlays();
    }

    private void onFetchCommandsClicked(View view) {
        obdPresenter.loadDeviceCommands(device);
    }

    /**
     * Recentres on the live lastPosition, else on the last playback position, and returns without
     * moving when neither exists. While expanded is true, the target goes through
     * CameraFollower.offsetTarget first.
     */
    private void onRadarLocClicked(View view) {
        mapPresenter.setFollowEnabled(true);
        if (map != null) {
            LatLng target;
            if (lastPosition != null) {
                target = new LatLng(lastPosition.getLatitude(), lastPosition.getLongitude());
                if (expanded) {
                    target = CameraFollower.offsetTarget(map, target);
                }
            } else if (lastAnimatedPosition != null) {
                target = new LatLng(lastAnimatedPosition.getLatitude(), lastAnimatedPosition.getLongitude());
                if (expanded) {
                    target = CameraFollower.offsetTarget(map, target);
                }
            } else {
                return;
            }
            map.g(x4.b_2.a(target), 2000, null);
        }
    }

    /**
     * The report screen receives the device as Gson JSON.
     */
    private void onEventsClicked(View view) {
        startActivityWithJson(dataStore.toJson(device, Device.class), null, MILLI_ReportActivity.class, false);
    }

    /**
     * Passes the current mode so the dialog offers the opposite action.
     */
    private void onParkingClicked(View view) {
        showParkingDialog(device.getBoolean("parkingMode"));
    }

    /**
     * The stored flag flips first, so it holds even before the map exists. The map receives it
     * only once ready, and the icon is refreshed last.
     */
    private void onTrafficClicked(View view) {
        setTrafficEnabled(!isTrafficEnabled());
        if (map != null) {
            map.D(isTrafficEnabled());
        }
        updateTrafficButton();
    }

    /**
     * Closes the dial, then dispatches on the item id.
     */
    private boolean onSpeedDialActionSelected(SpeedDialActionItem item) {
        speedDial.close();
        handleSpeedDialAction(item);
        return false;
    }

    /**
     * The device id and the command reach the presenter before the pin check, so verifyPin later
     * only needs sendCommand(). With a secure pin set, the pin is attached under pinCommandSend
     * and sending waits for the pin dialog. The command list dialog is removed in both cases.
     */
    private void sendCommand(CommandsDialog dialog, Command command) {
        command.setDeviceId(device.getId());
        commandsPresenter.setCommand(command);
        if (EmptyChecks.isNotNullOrEmptyObject(commandPinConfig) && EmptyChecks.isNotBlank(commandPinConfig.getSecurePin())) {
            command.set("pinCommandSend", commandPinConfig.getSecurePin());
            showPinDialog();
        } else {
            commandsPresenter.sendCommand();
        }
        removeFragment(dialog);
    }

    /**
     * The format is checked before the match. Input failing isFourDigitNumber gets the length
     * message, and well-formed input different from the stored pin gets the mismatch message. Only
     * a match sends and dismisses; after either error the dialog stays open for another try.
     */
    private void verifyPin(OtpView pinView, AlertDialog dialog, View button) {
        String enteredPin = getTrimmedText(pinView);
        String message = null;
        if (!EmptyChecks.isFourDigitNumber(enteredPin)) {
            message = "Pin should be in numbers and length should be in 4";
        } else if (enteredPin.equals(commandPinConfig.getSecurePin())) {
            commandsPresenter.sendCommand();
            dialog.dismiss();
            return;
        } else {
            message = "Pin doesn't match!";
        }
        showToast(message);
    }

    /**
     * Installed through map.y in live mode: calls o on the marker and returns false.
     */
    private static boolean hideInfoWindow(z4.e_2 marker) {
        marker.o();
        return false;
    }

    /**
     * Concatenating with "" turns a null address into text instead of throwing. Any exception from
     * re.d_2 ends here, and SpeechCallback only logs progress.
     */
    private void speakPositionAddress(Position position, View view) {
        try {
            re.d_2.a().c("" + position.getAddress(), new SpeechCallback(this));
        } catch (Exception ignored) {
        }
    }

    /**
     * Times are minutes; 0 means a one-off share of the current position. The codes -1, -2 and -3
     * pick period, recurring and recurring-with-time, store that in a new liveLocationSettings and
     * open the interval picker. The picker's result returns to onIntervalSelected with
     * liveLocationSettings non-null. Example: 60 requests a one-hour share.
     */
    private void onLiveLocationTimeSelected(LiveLocationTimeDialog dialog, LiveLocationShareTime time) {
        if (time.getTime() == 0) {
            shareCurrentLocation();
        } else if (time.getTime() < 0) {
            liveLocationSettings = new LiveLocationSettings();
            if (time.getTime() == -1) {
                liveLocationSettings.setTimeFrameType(LIVE_LOCATION_TIME_FRAME_TYPE.PERIOD);
            } else if (time.getTime() == -2) {
                liveLocationSettings.setTimeFrameType(LIVE_LOCATION_TIME_FRAME_TYPE.RECURRING);
            } else if (time.getTime() == -3) {
                liveLocationSettings.setTimeFrameType(LIVE_LOCATION_TIME_FRAME_TYPE.RECURRING_WITH_TIME);
            }
            showIntervalPicker();
        } else {
            requestLiveLocationForMinutes(time.getTime());
        }
        removeFragment(dialog);
    }

    /**
     * resetMapState(false) stops tracking and playback but keeps lastPosition, which the geo URI
     * needs; handleSpeedDialAction has already ensured it is set. Choosing ATM at 12.5, 77.1
     * builds geo:12.5,77.1?q=ATM, opened only in the maps package.
     */
    private void onNearbyPoiSelected(NearbyPoiDialog dialog, NearByPOIData data) {
        resetMapState(false);
        Uri geoUri = Uri.parse("geo:" + lastPosition.getLatitude() + "," + lastPosition.getLongitude() + "?q=" + data.getTitle());
        Intent mapIntent = new Intent("android.intent.action.VIEW", geoUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
        removeFragment(dialog);
    }

    /**
     * Both marker helpers dismiss the confirm dialog, then build a maps daddr link from
     * marker.a().e and marker.a().f. This one shares the link as text; the next opens it with
     * ACTION_VIEW.
     */
    private void shareMarkerLocation(z4.e_2 marker, SweetAlertDialog handle) {
        handle.dismiss();
        shareText("http://maps.google.com/maps?daddr=" + marker.a().e + "," + marker.a().f, "Sharing location");
    }

    private void openMarkerDirections(z4.e_2 marker, SweetAlertDialog handle) {
        handle.dismiss();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + marker.a().e + "," + marker.a().f)));
    }

    /**
     * Markers whose c() is non-null get o() called. All other markers get the share-or-directions
     * dialog.
     */
    private boolean onMarkerInfoWindowClicked(z4.e_2 marker) {
        if (marker.c() != null) {
            marker.o();
        } else {
            showConfirmDialog("Use this Location", "" + marker.d(), "Share", "Directions", handle -> shareMarkerLocation(marker, handle), handle -> openMarkerDirections(marker, handle));
        }
        return true;
    }

    /**
     * The first press starts at index 0 with animation, draws the first marker and schedules the
     * first step. Once isPathPlaying is true, presses only toggle pause.
     */
    private void onPathAnimationClicked(View view) {
        if (isPathPlaying) {
            toggleAnimation();
        } else {
            startPathPlayback(0, true);
            postAnimationStep();
            pathAnimationButton.setImageResource(com.midavio.android.gpstracker.R.drawable.pause);
            makeViewVisible(pathSpeedButton);
            makeViewVisible(totalDistance);
        }
    }

    private void onEventShowHideClicked(View view) {
        showEventFilterDialog();
    }

    private void onGeofenceClicked(View view) {
        routePresenter.loadGeofenceRoute();
    }

    /**
     * The field is in seconds and is stored in milliseconds, so 120 becomes 120000. Event types
     * are stored as a copy, or as null when none are chosen. PinConfigSender.saveReportsConfig
     * then persists the config before the dialog closes.
     */
    private void saveRouteSettings(DialogRouteSettingsHolder holder, AlertDialog dialog, View view) {
        int timeInt = getIntValue(holder.getTextMinimalStopDuration());
        reportsConfig.setMinimalStopDuration(TimeUnit.MILLISECONDS.convert(timeInt, TimeUnit.SECONDS));

        Set<String> set = null;
        if (EmptyChecks.isNotEmptyCollection(routeEventTypes)) {
            set = new HashSet<>(routeEventTypes);
        }
        reportsConfig.setRouteEventTypes(set);

        PinConfigSender.saveReportsConfig(reportsConfig);
        dialog.dismiss();
    }

    /**
     * Empty; the map setup lives in the overload that receives the x4.c_2 instance.
     */
    @Override
    public void onMapReady() {
    }

    /**
     * map is assigned before the null check, so a null instance leaves map null and skips all
     * setup. C receives pixel values converted from 10, 72, 10 and 5, and traffic, style and type
     * come from the stored settings. The presenter gets the map before reset and restartTracking,
     * so live tracking draws on it.
     */
    protected void onMapReady(x4.c_2 googleMap) {
        map = googleMap;
        if (googleMap != null) {
            googleMap.C(toPixels(10.0F), toPixels(72.0F), toPixels(10.0F), toPixels(5.0F));
            map.l().a(true);
            map.l().d(true);
            map.l().b(true);
            map.l().c(true);

            map.D(isTrafficEnabled());
            map.o(getMapStyleOptions());
            map.p(getMapType());
            mapPresenter.setMap(map);
            mapPresenter.reset();
            clearOverlays();
            mapPresenter.setIdleTimeEnabled(true);
            mapPresenter.setUser(currentUser);
            mapPresenter.setDevice(device);
            mapPresenter.restartTracking(device.getId());
            addBottomSheetCallback(map);
        }
    }

    /**
     * Only removes the pending step. animationIndex is kept, so resuming continues from the same
     * position.
     */
    private void pauseAnimation() {
        cancelAnimationCallbacks();
        pathAnimationButton.setImageResource(com.midavio.android.gpstracker.R.drawable.play);
    }

    private void addSpeedDialItem(int id, int icon, int colorResId) {
        int tintColor = ResourcesCompat.getColor(getResources(), colorResId, getTheme());
        speedDial.addActionItem(new SpeedDialActionItem.Builder(id, icon)
                .setFabBackgroundColor(tintColor)
                .setFabImageTintColor(-1)
                .create());
    }

    /**
     * Following is turned back on because a camera move while paused turns it off. The next step
     * is posted after animationDelay.
     */
    private void resumeAnimation() {
        mapPresenter.setFollowEnabled(true);
        animationHandler.postDelayed(animationRunnable, animationDelay);
        pathAnimationButton.setImageResource(com.midavio.android.gpstracker.R.drawable.pause);
    }
    /**
     * synchronized like the other playback methods, so steps and seeks do not interleave on the
     * shared fields. The panel updates with refreshMapOnly true, keeping the live listeners, and
     * drawTrail is cleared first. Spatial mode adds Dm percent to the GeoUtils distance: 200 m
     * with Dm 5 adds 10, feeding 210. Otherwise FormatUtils.getDistance is used.
     * lastAnimatedPosition must already be set.
     */
    private synchronized void drawPositionMarker(boolean animate, MarkerOptions markerOptions, Position currentPos, String positionLabel) {
        showPositionForDevice("Ping Duration", currentPos, true);

        String label = positionLabel != null ? positionLabel : buildPositionInfo(currentPos, lastAnimatedPosition);
        mapPresenter.state.drawTrail = false;
        mapPresenter.updatePosition(currentUser, label, markerOptions, null, new LatLng(currentPos.getLatitude(), currentPos.getLongitude()), animationDuration, animate);

        if (playbackData.isUseSpacialDistance()) {

            double distanceMeters = com.midavio.android.gpstracker.utils.GeoUtils.distanceMeters(
                    lastAnimatedPosition.getLatitude(),
                    lastAnimatedPosition.getLongitude(),
                    currentPos.getLatitude(),
                    currentPos.getLongitude());

            double error = (playbackData.getDm() != 0)
                    ? (playbackData.getDm() * distanceMeters / 100.0)
                    : 0.0;

            distanceErrorHandler.updateOriginalDistance(distanceMeters + error);
        } else {
            distanceErrorHandler.updateOriginalDistance(FormatUtils.getDistance(lastAnimatedPosition, currentPos, false));
        }

        distance.setText(FormatUtils.formatDistanceForUnit(
                playbackData.getDistanceUnit(),
                distanceErrorHandler.getShowDistance(),
                true));
    }
    /**
     * Flips isPaused first, then acts on the new value.
     */
    private void toggleAnimation() {
        isPaused = !isPaused;
        if (isPaused) {
            pauseAnimation();
        } else {
            resumeAnimation();
        }
    }

    /**
     * Builds one polyline through l2.c_2 from the positions converted by
     * routePresenter.toLatLngArray, the given colour and toPixels(3).
     */
    private ExtraPolyline buildPathPolyline(List<Position> positions, int color) {
        return new l2.c_2()
                .b(routePresenter.toLatLngArray(positions))
                .c(color)
                .d(toPixels(3.0F))
                .a();
    }

    /**
     * Calls f on every tracked event marker and empties the list. It then adds markers for each
     * type still in visibleEventTypes that has grouped events; stop markers are left alone.
     */
    private void redrawEventMarkers() {
        for (z4.e_2 marker : eventMarkers) {
            marker.f();
        }
        eventMarkers.clear();

        for (String eventType : visibleEventTypes) {
            List<EventMarkerItem> markers = playbackData.getGroupedEvents().get(eventType);
            if (EmptyChecks.isNotEmptyCollection(markers)) {
                addEventMarkers(markers);
            }
        }
    }

    /**
     * A null or empty contact shows a message instead of dialling.
     */
    private void callDevice() {
        if (device.getContact() != null && !device.getContact().isEmpty()) {
            dialNumber(device.getContact());
        } else {
            showInfoMessage("No Contact Number found!");
        }
    }

    /**
     * Tolerates being called before any playback, while the handler and runnable are still null.
     */
    private void cancelAnimationCallbacks() {
        if (animationHandler != null && animationRunnable != null) {
            animationHandler.removeCallbacks(animationRunnable);
        }
    }

    /**
     * While isGeofencesChanged() is false, the geofences are requested, and showGeofenceAlerts
     * draws them and updates the button when they arrive. After that, each press toggles between
     * resetOverlays and drawGeofences.
     */
    private void toggleGeofences() {
        if (!isGeofencesChanged()) {
            geofencePresenter.setGeofencesOnly(false);
            geofencePresenter.setDevice(device);
            geofencePresenter.loadGeofences();
            return;
        }

        if (isOverlaysVisible()) {
            resetOverlays();
        } else {
            drawGeofences(map);
        }
        updateGeofenceButton();
    }

    /**
     * Replaces the item at the given position, so the index must match the order in which
     * setupSpeedDial added the items.
     */
    private void updateSpeedDialItem(int id, int icon, int colorResId, int index) {
        int tintColor = ResourcesCompat.getColor(getResources(), colorResId, getTheme());
        SpeedDialActionItem item = new SpeedDialActionItem.Builder(id, icon)
                .setFabBackgroundColor(tintColor)
                .create();
        speedDial.replaceActionItem(item, index);
    }

    /**
     * Types 1 and 4 alternate, and any other type goes to 1; the button icon follows the change.
     * Example: type 1 becomes 4 and shows normal_map.
     */
    private void toggleMapType() {
        if (getMapType() == 1 || getMapType() == 4) {
            if (getMapType() == 1) {
                setMapType(4);
                mapTypeButton.setImageResource(com.midavio.android.gpstracker.R.drawable.normal_map);
            } else if (getMapType() == 4) {
                setMapType(1);
                mapTypeButton.setImageResource(com.midavio.android.gpstracker.R.drawable.satellite_map);
            }
        } else {
            setMapType(1);
            mapTypeButton.setImageResource(com.midavio.android.gpstracker.R.drawable.satellite_map);
        }
        if (map != null) {
            map.p(getMapType());
        }
    }
    /**
     * Seeking always leaves playback paused. A running animation is stopped and isPaused set, the
     * presenter is cleared, and startPathPlayback draws the chosen position without posting a
     * step, so play must be pressed to continue.
     */
    private void playPathFrom(int seekPosition) {
        if (!isPaused) {
            pauseAnimation();
            isPaused = true;
        }
        mapPresenter.clear();
        startPathPlayback(seekPosition, false);
    }

    /**
     * Needs both fetched route event types in reportsConfig and grouped events in playbackData.
     * The ticks start from visibleEventTypes; ticking edits that set at once, but the markers
     * change only when OK calls redrawEventMarkers.
     */
    private void showEventFilterDialog() {
        if (EmptyChecks.isNullOrEmptyObject(reportsConfig) || EmptyChecks.isNullOrEmptyCollection(reportsConfig.getRouteEventTypes())) {
            showToast("You have not fetched any events!");
            return;
        }

        if (EmptyChecks.isNullOrEmptyObject(playbackData) || EmptyChecks.isNullOrEmptyMap(playbackData.getGroupedEvents())) {
            showToast("You don't have any events to show!");
            return;
        }

        allEventTypes = new HashSet<>(playbackData.getGroupedEvents().keySet());

        j1.a_2.k_2 builder = new j1.a_2.k_2(this);
        builder.d(j1.a_2.o_2.ALERT);
        builder.c(ContextCompat.getColor(this, com.midavio.android.gpstracker.R.color.cfdialog_default_background_color));
        builder.e("Show/Hide events!");
        builder.g(ContextCompat.getColor(this, com.midavio.android.gpstracker.R.color.header_accent_textview));

        String[] eventsArray = allEventTypes.toArray(new String[0]);
        boolean[] checkedItems = new boolean[eventsArray.length];
        for (int i = 0; i < eventsArray.length; i++) {
            checkedItems[i] = visibleEventTypes.contains(eventsArray[i]);
        }

        builder.f(eventsArray, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                String selected = eventsArray[which];
                if (isChecked) {
                    visibleEventTypes.add(selected);
                } else {
                    visibleEventTypes.remove(selected);
                }
            }
        });

        builder.a("OK", -1, -1, j1.a_2.n_2.POSITIVE, j1.a_2.l_2.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                redrawEventMarkers();
            }
        });

        builder.i();
    }

    /**
     * Restores level 1 timings for a newly loaded route.
     */
    private void resetSpeedTiming() {
        animationDuration = defaultAnimationDuration;
        animationDelay = defaultAnimationDelay;
        selectedSpeedIndex = 1;
    }

    /**
     * A preset range loads history right away. A custom range clears liveLocationSettings, so
     * onIntervalSelected treats the picker result as a history request; the picker starts the
     * configured number of days back from now.
     */
    private void showDateRangePicker() {
        DateRangeDialog dialog = DateRangeDialog.newInstance();
        dialog.setTimezone(FormatUtils.getUserTimeZone(currentUser));
        dialog.setListener(new DateRangeDialog.DateRangeListener() {
            @Override
            public void onRangeSelected(CustomDateTimeInterval interval) {
                fetchPathHistory(interval.getFrom(), interval.getTo());
                removeFragment(dialog);
            }

            @Override
            public void onCustomRangeRequested() {
                liveLocationSettings = null;
                startDateTimeRangePicker((new org.joda.time.DateTime()).minusDays(AppConstants.getFetchDevicePositionHistoryInterval()));
                removeFragment(dialog);
            }
        });
        addFragment(dialog);
    }

    /**
     * The click listener is reattached on every refresh along with the icon.
     */
    private void updateParkingButton() {
        int iconRes = device.getBoolean("parkingMode")
                ? com.midavio.android.gpstracker.R.drawable.parking_mode_on
                : com.midavio.android.gpstracker.R.drawable.parking_mode_off;

        parkingButton.setImageResource(iconRes);
        parkingButton.setOnClickListener(v -> onParkingClicked(v));
    }
    /**
     * Only drops references; the markers themselves are not removed through f here.
     */
    private void clearEventSelections() {
        eventMarkers.clear();
        visibleEventTypes.clear();
        allEventTypes.clear();
    }

    /**
     * Max is listSize-1 with step 1, giving one stop per position. Only onPointsChanged is
     * handled, and it seeks playback to that index.
     */
    private void setupPathSeekBar() {
        pathBoxedVerticalSeekBar.setMax(playbackData.getListSize() - 1);
        pathBoxedVerticalSeekBar.setStep(1);
        pathBoxedVerticalSeekBar.setValue(0);
        pathBoxedVerticalSeekBar.setOnBoxedPointsChangeListener(new BoxedVerticalSeekBar.OnBoxedPointsChangeListener() {
            @Override
            public void onStartTrackingTouch(BoxedVerticalSeekBar seekBar) {
            }

            @Override
            public void onPointsChanged(BoxedVerticalSeekBar seekBar, int value) {
                playPathFrom(value);
            }

            @Override
            public void onStopTrackingTouch(BoxedVerticalSeekBar seekBar) {
            }

            @Override
            public void onValueChanged(BoxedVerticalSeekBar seekBar, int value) {
            }
        });
    }

    /**
     * Each created marker receives the item's info window data through k and is kept in
     * eventMarkers for redrawEventMarkers.
     */
    private void addEventMarkers(List<EventMarkerItem> markerItems) {
        for (EventMarkerItem item : markerItems) {
            z4.e_2 marker = map.c(item.getMarkerOptions());
            marker.k(item.getEventInfoWindowData());
            eventMarkers.add(marker);
        }
    }

    /**
     * Cancels any earlier runnable and makes a new Handler on the calling thread's looper. Each
     * run draws the position at animationIndex, records it as lastAnimatedPosition, advances the
     * index, reposts itself after animationDelay and moves the seek bar. When the index equals the
     * list size, playPathFrom(0) rewinds and leaves playback paused at the start.
     */
    private synchronized void createAnimationRunnable(boolean animate) {
        cancelAnimationCallbacks();
        animationHandler = new Handler();
        animationRunnable = new Runnable() {
            @Override
            public void run() {
                if (animationIndex < playbackData.getListSize()) {
                    Log.i("Animation Time: ", "" + animationDuration);
                    Log.i("Delay Time: ", "" + animationDelay);

                    Position currentPosition = playbackData.getPositions().get(animationIndex);
                    MarkerOptions markerOptions = null;
                    drawPositionMarker(animate, markerOptions, currentPosition, null);

                    lastAnimatedPosition = currentPosition;
                    animationIndex++;
                    animationHandler.postDelayed(this, animationDelay);
                    pathBoxedVerticalSeekBar.setValue(animationIndex);
                } else if (animationIndex == playbackData.getListSize()) {
                    playPathFrom(0);
                    pathBoxedVerticalSeekBar.setValue(0);
                }
            }
        };
    }
    /**
     * Shows satellite_map for type 1 and normal_map otherwise, matching toggleMapType.
     */
    private void updateMapTypeIcon() {
        int iconRes = getMapType() == 1
                ? com.midavio.android.gpstracker.R.drawable.satellite_map
                : com.midavio.android.gpstracker.R.drawable.normal_map;
        mapTypeButton.setImageResource(iconRes);
    }

    /**
     * pointValue is the 1-based level, and delay and duration lose the same amount. Level 1 keeps
     * 1800, level 2 loses 300+100 and drops to 1400, level 3 gets 1000 and level 4 gets 600. Level
     * 5 loses 1200+500 and drops to 100.
     */
    private void applySpeedFromSeekBar(int pointValue) {
        int seekIndex = pointValue - 1;
        Log.i("speedViaSeekBarToUse: ", "" + seekIndex);

        // The fastest step gets an extra 100 ms shaved off.
        int offset = (seekIndex == 4) ? seekIndex * 100 + 100 : seekIndex * 100;
        animationDuration = defaultAnimationDuration - (delayStep * seekIndex + offset);
        animationDelay = defaultAnimationDelay - (delayStep * seekIndex + offset);
    }

    /**
     * The icon is traffic_mode_off while traffic is enabled and traffic_mode_on otherwise; the
     * click listener is reattached each time.
     */
    private void updateTrafficButton() {
        int iconRes = isTrafficEnabled()
                ? com.midavio.android.gpstracker.R.drawable.ic_traffic_mode_off_24dp
                : com.midavio.android.gpstracker.R.drawable.ic_traffic_mode_on_24dp;
        trafficButton.setImageResource(iconRes);
        trafficButton.setOnClickListener(v -> onTrafficClicked(v));
    }

    /**
     * resetMapState(true) also drops lastPosition. reportsConfig is handed over before the route
     * is requested, and the result arrives in showPlaybackData.
     */
    private void fetchPathHistory(org.joda.time.DateTime from, org.joda.time.DateTime to) {
        resetMapState(true);
        routePresenter.setReportsConfig(reportsConfig);
        routePresenter.loadDeviceRoute(device, from, to);
    }

    /**
     * Items are added in this order: nearby, call, share when reports are allowed, geofence,
     * settings when allowed, then CAN data. updateGeofenceButton relies on the geofence item
     * landing at index 3, or at 2 when share is absent.
     */
    private void setupSpeedDial() {
        speedDial.getMainFab().setSize(com.google.android.material.floatingactionbutton.FloatingActionButton.SIZE_MINI);

        addSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_nearby, com.midavio.android.gpstracker.R.drawable.ic_nearby, com.midavio.android.gpstracker.R.color.fab_button_background_tint);
        addSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_call, com.midavio.android.gpstracker.R.drawable.phone, com.midavio.android.gpstracker.R.color.fab_button_background_tint);

        if (!currentUser.getBoolean("ui.disableReport") && !currentUser.getBoolean("ui.trackingOnly")) {
            addSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_share, com.midavio.android.gpstracker.R.drawable.ic_share_black_24dp, com.midavio.android.gpstracker.R.color.fab_button_background_tint);
        }

        addSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_geofence, com.midavio.android.gpstracker.R.drawable.geofence_on, com.midavio.android.gpstracker.R.color.white);

        if (!currentUser.getBoolean("ui.disableReport") && !currentUser.getBoolean("ui.trackingOnly")) {
            addSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_settings, com.midavio.android.gpstracker.R.drawable.settings_white, com.midavio.android.gpstracker.R.color.fab_button_background_tint);
        }

        addSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_can_data, com.midavio.android.gpstracker.R.drawable.dots_horizontal_circle, com.midavio.android.gpstracker.R.color.white);

        speedDial.setExpansionMode(1);
        speedDial.setOnActionSelectedListener(item -> onSpeedDialActionSelected(item));
    }

    /**
     * Requests the summary for this one device from the start of today to the current minute.
     * showSummaryDetails shows its fuel figure.
     */
    private void requestReportParams(Device target) {
        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(target.getId());

        reportPresenter.clearFilters();
        reportPresenter.setDeviceIds(deviceIds);
        reportPresenter.setStartDate(DateFormatter.format(getStartOfDay()));
        reportPresenter.setEndDate(DateFormatter.format(getCurrentMinuteTime()));
        reportPresenter.setTimezone(null);
        reportPresenter.setIncludeAll(false);
        reportPresenter.loadSummaries("application/json");
    }

    /**
     * Needs a known position, then sends a maps daddr link through the share chooser.
     */
    private void shareCurrentLocation() {
        if (lastPosition == null) {
            showToast("Fetch Current Position again!");
            return;
        }

        String location = "http://maps.google.com/maps?daddr=" + lastPosition.getLatitude() + "," + lastPosition.getLongitude();
        shareText(location, "Here is my location");
    }

    /**
     * minutes comes straight from the chosen option, for example 1440 for one day.
     */
    private void requestLiveLocationForMinutes(long minutes) {
        LiveLocationShareRequest request = new LiveLocationShareRequest();
        request.setDeviceIds(new ArrayList<>());
        request.getDeviceIds().add(device.getId());
        request.setTime(minutes);
        liveLocationPresenter.shareLiveLocation(request);
    }

    /**
     * Always goes through a chooser titled Share via, with the subject and text as extras.
     */
    private void shareText(String message, String subject) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", message);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * setDays receives getHours(), which onIntervalSelected fills with the chosen weekday numbers,
     * and setTimezone receives getLabel().
     */
    private void requestLiveLocationCustom(LiveLocationSettings settings) {
        LiveLocationShareRequest request = new LiveLocationShareRequest();
        request.setDeviceIds(new ArrayList<>());
        request.getDeviceIds().add(device.getId());
        request.setStartTime(DateFormatter.format(settings.getStartTime()));
        request.setExpirationTime(DateFormatter.format(settings.getEndTime()));
        request.setType(settings.getTimeFrameType());
        request.setDays(settings.getHours());
        request.setTimezone(settings.getLabel());
        liveLocationPresenter.shareLiveLocation(request);
    }

    /**
     * The update button checks the entry in verifyPin; the dialog closes only on a match.
     */
    private void showPinDialog() {
        View dialogView = getLayoutInflater().inflate(com.midavio.android.gpstracker.R.layout.dialog_pin_submit, null);
        OtpView otpView = dialogView.findViewById(com.midavio.android.gpstracker.R.id.txtPin);
        Button updateButton = dialogView.findViewById(com.midavio.android.gpstracker.R.id.btnUpdate);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        updateButton.setOnClickListener(v -> verifyPin(otpView, dialog, v));
        dialog.show();
    }

    /**
     * The pin starts at the committed level, stored 0-based. Moving it only changes
     * pendingSpeedIndex, so closing without Update keeps the old speed.
     */
    private void showSpeedDialog() {
        View dialogView = getLayoutInflater().inflate(com.midavio.android.gpstracker.R.layout.milli_dialog_seek_bar, null);
        speedRangeHolder = new DialogRangeBarViewHolder(dialogView);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        setObjectTextView(speedRangeHolder.getDialogHeader(), "Select speed");

        speedRangeHolder.getRangeBar().setSeekPinByIndex(selectedSpeedIndex - 1);
        pendingSpeedIndex = selectedSpeedIndex - 1;
        speedRangeHolder.getRangeBar().setOnRangeBarChangeListener((rangeBar, leftIndex, rightIndex, leftValue, rightValue) -> {
            onSpeedRangeChanged(rangeBar, leftIndex, rightIndex, leftValue, rightValue);
        });

        speedRangeHolder.getBtnUpdate().setOnClickListener(v -> applySpeedSelection(dialog, v));
        dialog.show();
    }

    /**
     * Adds the event markers and marks every grouped event type visible, so the filter dialog
     * starts with all boxes ticked.
     */
    private void addStoppedAndEventMarkers() {
        if (playbackData.getEventMarkerItems() != null) {
            addEventMarkers(playbackData.getEventMarkerItems());
            visibleEventTypes.addAll(playbackData.getGroupedEvents().keySet());
        }
    }

    /**
     * Passes the previous position's speed, or null when there is no previous position, to
     * VehicleCategoryResolver.
     */
    private String buildPositionInfo(Position current, Position last) {
        Double prevSpeed = (last != null) ? last.getSpeed() : null;
        return com.midavio.android.gpstracker.utils.VehicleCategoryResolver.getCategoryIconName(currentUser, current, prevSpeed, device, true, true);
    }

    /**
     * Values are minutes: 1440 is one day and 10080 is seven days, while 259200 and 518400 are 180
     * and 360 days. 0 and the negative codes are handled in onLiveLocationTimeSelected.
     */
    private void showLiveLocationOptions() {
        LiveLocationTimeDialog dialog = LiveLocationTimeDialog.newInstance();
        List<LiveLocationShareTime> items = new ArrayList<>();
        items.add(new LiveLocationShareTime("Current Location", 0L));
        items.add(new LiveLocationShareTime("For 5 Minutes", 5L));
        items.add(new LiveLocationShareTime("For 30 Minutes", 30L));
        items.add(new LiveLocationShareTime("For 1 Hour", 60L));
        items.add(new LiveLocationShareTime("For 1 Day", 1440L));
        items.add(new LiveLocationShareTime("For 7 Days", 10080L));
        items.add(new LiveLocationShareTime("For 6 Months", 259200L));
        items.add(new LiveLocationShareTime("For 1 Year", 518400L));
        items.add(new LiveLocationShareTime("Custom Period", -1L));
        items.add(new LiveLocationShareTime("Recurring", -2L));
        items.add(new LiveLocationShareTime("Recurring with Time", -3L));
        dialog.setItems(items);
        dialog.setTitle("Live location for " + device.getName());

        dialog.setOnItemSelectedListener(time -> onLiveLocationTimeSelected(dialog, time));
        addFragment(dialog);
    }

    /**
     * Rebuilt each time the dialog opens. Each label comes from getStringOrKey on
     * UiUtils.toEventKey of the type.
     */
    private void loadRouteEventTypes() {
        List<String> eventTypes = Arrays.asList("ignitionOn", "ignitionOff", "alarm", "deviceFuelDrop", "geofenceEnter", "geofenceExit", "maintenance", "driverChanged", "tollAreaEnter", "stateChanged", "acOn", "doorClosed", "doorOpen", "acOff", "deviceOverstay", "deviceIdle", "commandSend", "deviceRefuel");

        routeEventKeyNames.clear();
        for (String type : eventTypes) {
            String translated = getStringOrKey(UiUtils.toEventKey(type));
            routeEventKeyNames.add(new KeyName(type, translated));
        }
    }

    /**
     * The holder stays in obdDialogHolder, so later positions refresh the open dialog.
     */
    private void showObdDialog(Position position) {
        if (position == null) {
            showToast("Current position is empty");
            return;
        }

        View dialogView = getLayoutInflater().inflate(com.midavio.android.gpstracker.R.layout.dialog_obd_data, null);
        obdDialogHolder = new DialogOBDDataHolder(dialogView);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        obdDialogHolder.populate(this, position, currentUser);
        dialog.show();
    }

    /**
     * Must run after injection. routePresenter also receives the Gson filter, user and device
     * before any route load.
     */
    private void initPresenters() {
        routePresenter.attachView(this);
        routePresenter.setFilter(dataStore);
        routePresenter.setUser(currentUser);
        routePresenter.setDevice(device);

        mapPresenter.attachView(this);
        obdPresenter.attachView(this);
        geofencePresenter.setView(this);
        commandsPresenter.setView(this);
        liveLocationPresenter.setView(this);
        reportPresenter.attachView(this);
    }

    /**
     * The chosen title becomes the geo query in onNearbyPoiSelected.
     */
    private void showNearbyPoiOptions() {
        NearbyPoiDialog dialog = NearbyPoiDialog.newInstance();
        ArrayList<NearByPOIData> items = new ArrayList<>();
        items.add(new NearByPOIData("Petrol Pump", com.midavio.android.gpstracker.R.drawable.ic_fuel_white));
        items.add(new NearByPOIData("Cng Station", com.midavio.android.gpstracker.R.drawable.ic_local_gas_station_white_24dp));
        items.add(new NearByPOIData("Charging Station", com.midavio.android.gpstracker.R.drawable.ic_charging_station));
        items.add(new NearByPOIData("ATM", com.midavio.android.gpstracker.R.drawable.ic_atm));
        items.add(new NearByPOIData("Parking", com.midavio.android.gpstracker.R.drawable.ic_parking));
        items.add(new NearByPOIData("Police Station", com.midavio.android.gpstracker.R.drawable.ic_shield));
        items.add(new NearByPOIData("Hospital", com.midavio.android.gpstracker.R.drawable.ic_local_hospital_white_24dp));
        items.add(new NearByPOIData("Chemists", com.midavio.android.gpstracker.R.drawable.ic_chemists));
        items.add(new NearByPOIData("Hotels", com.midavio.android.gpstracker.R.drawable.ic_hotels));
        items.add(new NearByPOIData("Night Shelters", com.midavio.android.gpstracker.R.drawable.ic_night_sheltors));
        items.add(new NearByPOIData("Restaurants", com.midavio.android.gpstracker.R.drawable.ic_restaurants));
        items.add(new NearByPOIData("Tolls", com.midavio.android.gpstracker.R.drawable.ic_toll_plaza));
        items.add(new NearByPOIData("Mechanics", com.midavio.android.gpstracker.R.drawable.ic_mechanics));
        items.add(new NearByPOIData("Shopping", com.midavio.android.gpstracker.R.drawable.ic_shopping));
        dialog.setItems(items);
        dialog.setTitle("Search nearby " + device.getName());
        dialog.setOnItemSelectedListener(data -> onNearbyPoiSelected(dialog, data));
        addFragment(dialog);
    }

    /**
     * A fresh DistanceErrorHandler, with lastAnimatedPosition set to the start point, makes the
     * distance count from the chosen index. The start label uses startPos as its own previous
     * position, and its options are stored on playbackData before drawing. The new runnable is not
     * posted: onPathAnimationClicked posts it, and a seek waits for play.
     */
    private synchronized void startPathPlayback(int startIndex, boolean animate) {
        animationIndex = startIndex;
        distanceErrorHandler = new DistanceErrorHandler();

        Position startPos = playbackData.getPositions().get(animationIndex);
        lastAnimatedPosition = startPos;

        String label = buildPositionInfo(startPos, startPos);
        MarkerOptions markerOptions = mapPresenter.buildMarkerOptions(label, startPos);
        playbackData.setFirstHistoryMarkerOption(markerOptions);

        drawPositionMarker(animate, playbackData.getFirstHistoryMarkerOption(), startPos, label);

        createAnimationRunnable(animate);
        isPathPlaying = true;
    }

    /**
     * routeEventTypes is seeded from reportsConfig only when the config has types; otherwise the
     * previous selection stays. The stored duration is shown in seconds, so 300000 ms shows as
     * 300.
     */
    private void showRouteSettingsDialog() {
        loadRouteEventTypes();
        if (reportsConfig != null && EmptyChecks.isNotEmptyCollection(reportsConfig.getRouteEventTypes())) {
            routeEventTypes = new HashSet<>(reportsConfig.getRouteEventTypes());
        }

        View dialogView = getLayoutInflater().inflate(com.midavio.android.gpstracker.R.layout.dialog_route_settings, null);
        DialogRouteSettingsHolder holder = new DialogRouteSettingsHolder(this, dialogView, new DialogRouteSettingsHolder.SelectionListener() {
            @Override
            public void onSelected(Set<String> selectedTypes) {
                routeEventTypes = selectedTypes;
            }
        });
        holder.populateEventTypes(routeEventTypes, routeEventKeyNames);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);

        long stopDurationSeconds = TimeUnit.SECONDS.convert(reportsConfig.getMinimalStopDuration(), TimeUnit.MILLISECONDS);
        setObjectText(holder.getTextMinimalStopDuration(), stopDurationSeconds);

        holder.getBtnUpdate().setOnClickListener(v -> saveRouteSettings(holder, dialog, v));
        dialog.show();
    }

    /**
     * Stop markers are not tracked, so the event filter never removes them.
     */
    private void addStoppedMarkers() {
        if (playbackData.getStoppedMarkerItems() != null) {
            for (MarkerItem stopItem : playbackData.getStoppedMarkerItems()) {
                z4.e_2 marker = map.c(stopItem.getMarkerOptions());
                marker.k(stopItem.getStopInfoWindowData());
            }
        }
    }

    /**
     * Requests the opposite of the current mode. showDeviceDetails later updates parkingMode and
     * the icon from the returned device.
     */
    private void confirmParkingMode(boolean parkingEnabled, SweetAlertDialog handle) {
        handle.dismiss();
        liveLocationPresenter.setDevice(device);
        liveLocationPresenter.setParkingMode(!parkingEnabled);
    }

    /**
     * Every action first needs a known position. Share offers the timed live-share options when
     * AppConstants enables them, and a one-off link otherwise.
     */
    private void handleSpeedDialAction(SpeedDialActionItem item) {
        if (EmptyChecks.isNullOrEmptyObject(lastPosition)) {
            showToast("Device current position not available");
            return;
        }

        switch (item.getId()) {
            case com.midavio.android.gpstracker.R.id.fab_call:
                callDevice();
                return;
            case com.midavio.android.gpstracker.R.id.fab_can_data:
                showObdDialog(lastPosition);
                return;
            case com.midavio.android.gpstracker.R.id.fab_geofence:
                toggleGeofences();
                return;
            case com.midavio.android.gpstracker.R.id.fab_nearby:
                showNearbyPoiOptions();
                return;
            case com.midavio.android.gpstracker.R.id.fab_settings:
                showRouteSettingsDialog();
                return;
            case com.midavio.android.gpstracker.R.id.fab_share:
                if (AppConstants.shareLiveLocationIsEnabled()) {
                    showLiveLocationOptions();
                } else {
                    shareCurrentLocation();
                }
                return;
            default:
                showToast("Code not implemented!");
        }
    }

    /**
     * Only the right pin index is kept.
     */
    private void onSpeedRangeChanged(RangeBar rangeBar, int leftIndex, int rightIndex, String leftLabel, String rightLabel) {
        pendingSpeedIndex = rightIndex;
    }

    /**
     * Schedules the next step after animationDelay; the runnable must already exist.
     */
    private synchronized void postAnimationStep() {
        animationHandler.postDelayed(animationRunnable, animationDelay);
    }

    /**
     * Converts the 0-based pin to the 1-based level before the timings are recalculated.
     */
    private void applySpeedSelection(AlertDialog dialog, View view) {
        selectedSpeedIndex = pendingSpeedIndex + 1;
        applySpeedFromSeekBar(selectedSpeedIndex);
        dialog.dismiss();
    }

    /**
     * Stops the live stream, cancels any route request, resets the presenter, clears overlays and
     * cancels the animation. Passing true also drops lastPosition.
     */
    private void resetMapState(boolean clearPositionOnly) {
        if (clearPositionOnly) {
            lastPosition = null;
        }

        mapPresenter.stopLiveStream();
        routePresenter.cancelRequest();
        mapPresenter.reset();
        clearOverlays();
        cancelAnimationCallbacks();
    }

    private void onMapTypeClicked(View view) {
        toggleMapType();
    }

    /**
     * The geofence item sits at index 3 when share is present and at 2 otherwise, matching
     * setupSpeedDial. The icon is geofence_off while overlays are visible.
     */
    private void updateGeofenceButton() {
        int iconRes = isOverlaysVisible()
                ? com.midavio.android.gpstracker.R.drawable.geofence_off
                : com.midavio.android.gpstracker.R.drawable.geofence_on;
        int colorResId = com.midavio.android.gpstracker.R.color.white;

        int index = (!currentUser.getBoolean("ui.disableReport") && !currentUser.getBoolean("ui.trackingOnly")) ? 3 : 2;
        updateSpeedDialItem(com.midavio.android.gpstracker.R.id.fab_geofence, iconRes, colorResId, index);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Prints a line, then returns to live mode.
     */
    private void onCurrentButtonClicked(View view) {
        System.out.println("current button clicked");
        showPlaybackStart();
    }

    /**
     * Only the parkingMode flag is copied from the returned device.
     */
    @Override
    public void showDeviceDetails(Device updated) {
        device.set("parkingMode", updated.getBoolean("parkingMode"));
        updateParkingButton();
    }

    @Override
    public void showDeviceBaseReport(List<DeviceBaseReport> list) {
    }

    /**
     * Returns to live mode: hides the playback controls, stops the animation and restores traffic
     * and map type. It also drops lastPosition, resets the map and cancels route requests before
     * restarting tracking for this device.
     */
    @Override
    public void showPlaybackStart() {
        clusterManager = null;
        makeViewGone(pathSpeedButton);
        setPlaybackRunning(false);
        cancelAnimationCallbacks();
        if (map != null) {
            map.D(isTrafficEnabled());
            map.p(getMapType());
        }
        lastPosition = null;
        mapPresenter.reset();
        clearOverlays();
        mapPresenter.setFollowEnabled(true);
        routePresenter.cancelRequest();
        mapPresenter.setIdleTimeEnabled(true);
        mapPresenter.setUser(currentUser);
        mapPresenter.setDevice(device);
        mapPresenter.restartTracking(device.getId());
    }

    @Override
    public void showCommands(List<Command> list) {
    }

    @Override
    public void showGeofences(List<Geofence> list) {
    }

    @Override
    public void showDeviceAdded(Device device) {
    }

    /**
     * A camera move turns following off while paused or once lastPosition is set. Playback steps
     * count too, because they pass through showPositionForDevice.
     */
    @Override
    public void onMapCameraMoveStarted() {
        if (isPaused || lastPosition != null) {
            mapPresenter.setFollowEnabled(false);
        }
    }

    @Override
    public void showError(String text) {
        showToast(text);
    }

    /**
     * A null location shows a GPS hint and leaves lastLocation unchanged.
     */
    @Override
    public void showLocation(Location location) {
        if (location != null) {
            lastLocation = location;
            if (locationRadar != null) {
                locationRadar.updateCurrentLocation(location);
            }
        } else {
            showToast("Current location not available, enable GPS!");
        }
    }

    @Override
    public void showPosition(Position position) {
    }

    /**
     * Picking a command from the list goes to sendCommand.
     */
    @Override
    public void showCommandHistory(List<Command> list) {
        CommandsDialog dialog = CommandsDialog.newInstance();
        dialog.setCommands(list);
        dialog.setOnCommandSelectedListener(command -> sendCommand(dialog, command));
        addFragment(dialog);
    }

    /**
     * mapPresenter is null until the inject call in onCreate, hence the check.
     */
    @Override
    protected void setDetailsExpanded(boolean expanded) {
        if (mapPresenter != null) {
            mapPresenter.setCameraFollowing(expanded);
        }
    }

    @Override
    public void showDeviceRemoved(Device device) {
    }

    @Override
    public void showPlaybackPositions(List<Position> list) {
    }

    @Override
    public void showLocationUnavailable() {
        // Detaches the location presenter but leaves isSubscribed as it is.
        liveTrackingPresenter.detachView();
    }

    @Override
    protected void initLayout() {
        setLayoutId(com.midavio.android.gpstracker.R.layout.milli_activity_map_per_device);
    }

    @Override
    public void showIgnitionReport(List<IgnitionDurationReport> list) {
    }

    @Override
    public void showMessage(String title, String message) {
        showLoadingDialog(title, message);
    }

    @Override
    public void showPlaybackData(PlayBackHistoryData data) {
        // Dropping the live adapter stops showLocation from feeding it during playback. Event
        // selections and timings start fresh, and both playback flags are cleared so the first
        // play press starts from the beginning.
        locationRadar = null;
        clearEventSelections();
        playbackData = data;
        setupPathSeekBar();
        resetSpeedTiming();
        makeViewVisible(totalDistance);
        totalDistance.setText("Total : " + FormatUtils.formatDistanceForUnit(data.getDistanceUnit(), data.getTotalDistanceTravelled(), false));
        isPaused = isPathPlaying = false;
        // map.D receives false for playback; showPlaybackStart passes isTrafficEnabled() again.
        if (map != null) {
            resetMap(map);
            map.D(false);
            map.p(getMapType());
        }
        // Polylines are drawn only with two or more positions. With a speed limit of 0, only the
        // first segment from splitBySpeed is drawn, in green; otherwise each segment is green
        // within the limit and red above it.
        if (data.getListSize() > 1) {
            double speedLimit = device.getDouble("speedLimit");
            List<PositionsWithTheirSpeed> segmentedPositions = routePresenter.splitBySpeed(data.getPositions(), speedLimit);
            List<ExtraPolyline> polylineList = new ArrayList<>();
            int limitColor = ContextCompat.getColor(this, com.midavio.android.gpstracker.R.color.green_dark);
            if (speedLimit == (double) 0) {
                polylineList.add(buildPathPolyline(segmentedPositions.get(0).getPositions(), limitColor));
            } else {
                for (PositionsWithTheirSpeed positionsSpeed : segmentedPositions) {
                    int pathColor;
                    if (positionsSpeed.isWithinSpeedLimit()) {
                        pathColor = ContextCompat.getColor(this, com.midavio.android.gpstracker.R.color.green_dark);
                    } else {
                        pathColor = ContextCompat.getColor(this, com.midavio.android.gpstracker.R.color.red);
                    }
                    polylineList.add(buildPathPolyline(positionsSpeed.getPositions(), pathColor));
                }
            }
            ExtraPolyline[] polylines = polylineList.toArray(new ExtraPolyline[0]);
            n2.a_2.w((new l2.d_2()).b(false).e(polylines).a(), map, this);
        }
        if (data.getStartAndEndMarkerOptions() != null) {
            // Start and end markers are added directly and are not tracked by the event filter.
            map.c(data.getStartAndEndMarkerOptions().getStartMarkerOptions());
            map.c(data.getStartAndEndMarkerOptions().getEndMarkerOptions());
        }
        addStoppedMarkers();
        addStoppedAndEventMarkers();
        // Keys are e + "," + f of each stop and event marker position. The course arrows below
        // compare them with latitude + "," + longitude text, so an arrow is skipped only on an
        // exact string match.
        Set<String> markerPositions = new HashSet<>();
        if (data.getStoppedMarkerItems() != null || data.getEventMarkerItems() != null) {
            if (data.getStoppedMarkerItems() != null) {
                for (MarkerItem stopItem : data.getStoppedMarkerItems()) {
                    markerPositions.add(stopItem.getPosition().e + "," + stopItem.getPosition().f);
                }
            }
            if (data.getEventMarkerItems() != null) {
                for (EventMarkerItem eventItem : data.getEventMarkerItems()) {
                    markerPositions.add(eventItem.getPosition().e + "," + eventItem.getPosition().f);
                }
            }
            // Playback info windows and both marker listeners are installed only when stop or
            // event markers exist.
            map.n(new PlaybackInfoWindowAdapter(this));
            map.y(marker -> onMarkerInfoWindowClicked(marker));
            map.t(new x4.c_2.e_2() {
                private void shareLocation(z4.e_2 marker, String title, SweetAlertDialog handle) {
                    handle.dismiss();
                    String link = "http://maps.google.com/maps?daddr=" + marker.a().e + "," + marker.a().f;
                    String subject = title + " location";
                    shareText(link, subject);
                }

                private void openDirections(z4.e_2 marker, SweetAlertDialog handle) {
                    handle.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + marker.a().e + "," + marker.a().f));
                    startActivity(intent);
                }

                @Override
                public void d(z4.e_2 marker) {
                    String title;
                    // The dialog title depends on the kind of info window data the marker carries.
                    if (marker.c() instanceof StopInfoWindowData) {
                        title = "Stop";
                    } else if (marker.c() instanceof EventInfoWindowData) {
                        title = "Event";
                    } else {
                        title = "";
                    }
                    showConfirmDialog(title + " Location", "Share " + title + " or get directions", "Share", "Directions", handle -> shareLocation(marker, title, handle), handle -> openDirections(marker, handle));
                }
            });
        }
        if (map != null) {
            map.p(getMapType());
            map.o(getMapStyleOptions());
        }
        if (EmptyChecks.isNotEmptyCollection(data.getPositions())) {
            z4.a_2 navigationIcon = BitmapUtils.fromVector(getResources(), com.midavio.android.gpstracker.R.drawable.ic_navigation_polyline);
            // Course arrows on every 4th point, skipping spots already covered by stop/event markers.
            for (int positionIndex = 0; positionIndex < data.getPositions().size(); positionIndex += 4) {
                // The last two positions never get an arrow. With 10 positions, indices 0 and 4
                // qualify, while 8 fails the 8 < 8 check.
                if (positionIndex < data.getPositions().size() - 2) {
                    Position currentPosition = data.getPositions().get(positionIndex);
                    if (!markerPositions.contains(currentPosition.getLatitude() + "," + currentPosition.getLongitude())) {
                        map.c(PlaybackMapPresenter.createCourseMarker(navigationIcon, currentPosition));
                    }
                }
            }
        }
        // The playback button listeners are attached each time a route arrives.
        pathAnimationButton.setOnClickListener(this::onPathAnimationClicked);
        eventShowHideButton.setOnClickListener(this::onEventShowHideClicked);
        geofenceButton.setOnClickListener(this::onGeofenceClicked);
        if (isGeofencesChanged() && isOverlaysVisible()) {
            drawGeofences(map);
        }
    }

    @Override
    protected void loadDeviceDetails(Device device) {
        requestReportParams(device);
    }

    /**
     * A From after To is rejected. Without liveLocationSettings the range is a history request
     * capped at 10 whole days: 10 days 23 hours passes because getStandardDays gives 10, while 11
     * days fails. Otherwise the range sets the live-share window: PERIOD sends at once, and
     * recurring types first ask for weekdays.
     */
    @Override
    public void onIntervalSelected(CustomDateTimeInterval items) {
        fromDate = items.getFrom();
        toDate = items.getTo();
        if (fromDate.getMillis() > toDate.getMillis()) {
            showError("From date is larger than To date!");
            return;
        }
        if (liveLocationSettings == null) {
            org.joda.time.Duration interval = new org.joda.time.Duration(fromDate, toDate);
            if (interval.getStandardDays() > 10L) {
                showToast("Can't fetch data more than 10 days");
                return;
            }
            fetchPathHistory(fromDate, toDate);
        } else {
            liveLocationSettings.setTimezone(items.getTimezone());
            liveLocationSettings.setStartTime(new org.joda.time.DateTime(fromDate));
            liveLocationSettings.setEndTime(new org.joda.time.DateTime(toDate));
            if (liveLocationSettings.getTimeFrameType().equals(LIVE_LOCATION_TIME_FRAME_TYPE.PERIOD)) {
                requestLiveLocationCustom(liveLocationSettings);
            } else {
                (new com.github.informramiz.daypickerlibrary.views.a_2.c_2(this)).b(true).c(new com.github.informramiz.daypickerlibrary.views.a_2.d_2() {
                    @Override
                    public void a(DayPickerView view, boolean[] selectedDays) {
                        Set<Integer> selectedDaysCalendar = new HashSet<>();
                        // Picker index 0 is Sunday, stored as day 7.
                        for (int dayIndex = 0; dayIndex <= 6; ++dayIndex) {
                            if (selectedDays[dayIndex]) {
                                int calendarDay = dayIndex == 0 ? 7 : dayIndex;
                                selectedDaysCalendar.add(calendarDay);
                            }
                        }
                        // No day selection is stored when no day or all seven days are picked.
                        if (EmptyChecks.isNotEmptyCollection(selectedDaysCalendar) && selectedDaysCalendar.size() != 7) {
                            liveLocationSettings.setHours(selectedDaysCalendar);
                        }
                        requestLiveLocationCustom(liveLocationSettings);
                    }
                }).a().show();
            }
        }
    }

    @Override
    public void showDeviceChanged(Device device) {
    }

    /**
     * A route with positions goes to the geofence editor through pendingGeofenceRoute.
     */
    @Override
    public void showGeofenceRoute(RouteForGeofence route) {
        if (EmptyChecks.isNotEmptyCollection(route.getPositions())) {
            pendingGeofenceRoute = new GeofenceFromRouteData(route.getPositions(), "geofencePolyline");
            openActivity(MILLI_GeofenceCollectionActivity.class, false);
        } else {
            showToast("You don't have route to create Geofence!");
        }
    }

    @Override
    public void showAcDurationReport(List<AcDurationReport> list) {
    }

    @Override
    public void showWarning(String title, String message) {
        // Hides the speed button while the warning progress is shown.
        makeViewGone(pathSpeedButton);
        showProgress(title, message);
    }

    @Override
    public void showGeofenceList(List<Geofence> list) {
    }

    @Override
    public void showAcDurationList(List<AcDurationReport> list) {
    }

    @Override
    public void showDeviceIds(Set<Long> set) {
    }

    @Override
    public void showGeofenceUpdates(List<Geofence> list) {
    }

    /**
     * The enable or disable label follows the current mode; cancel only dismisses.
     */
    protected void showParkingDialog(boolean isParkingOn) {
        String actionLabel = getString(isParkingOn ? com.midavio.android.gpstracker.R.string.milli_disable : com.midavio.android.gpstracker.R.string.milli_enable);
        showConfirmDialog(actionLabel + " " + getString(com.midavio.android.gpstracker.R.string.milli_parking_mode) + " ?", getString(com.midavio.android.gpstracker.R.string.milli_parking_dialogue_content), actionLabel, getString(com.midavio.android.gpstracker.R.string.cancel), handle -> confirmParkingMode(isParkingOn, handle), Dialog::dismiss);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showAddress(Address address) {
    }

    /**
     * With refreshMapOnly false, a new VehicleInfoWindowAdapter and the vehicle share and
     * directions listeners go on the map; playback passes true and skips this. lastPosition is
     * updated in both cases, so it also follows the playback marker.
     */
    @Override
    public void showPositionForDevice(String duration, Position position, boolean refreshMapOnly) {
        if (!refreshMapOnly) {
            locationRadar = new VehicleInfoWindowAdapter(this, lastLocation, currentUser);
            map.n(locationRadar);
            map.t(new x4.c_2.e_2() {
                private void shareLocation(z4.e_2 marker, SweetAlertDialog handle) {
                    handle.dismiss();
                    String link = "http://maps.google.com/maps?daddr=" + marker.a().e + "," + marker.a().f;
                    shareText(link, "Vehicle location");
                }

                private void openDirections(z4.e_2 marker, SweetAlertDialog handle) {
                    handle.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + marker.a().e + "," + marker.a().f));
                    startActivity(intent);
                }

                @Override
                public void d(z4.e_2 marker) {
                    showConfirmDialog("Vehicle Location", "Share location or get directions", "Share", "Directions", handle -> shareLocation(marker, handle), handle -> openDirections(marker, handle));
                }
            });
            map.y(marker -> hideInfoWindow(marker));
        }

        updateDetails(currentUser, device, duration, position, refreshMapOnly);
        lastPosition = position;
        if (obdDialogHolder != null) {
            obdDialogHolder.populate(this, position, currentUser);
        }
        // The lock icon mirrors the blocked flag. The address tap reads the address aloud only
        // when it is non-blank.
        int iconRes = position.getBooleanValue("blocked") ? com.midavio.android.gpstracker.R.drawable.lock_white : com.midavio.android.gpstracker.R.drawable.lock_open_white;
        fetchCommandsButton.setImageResource(iconRes);
        lastPingAddress.setText("" + position.getAddress());
        if (EmptyChecks.isNotBlank(position.getAddress())) {
            deviceAndAddressInfo.setOnClickListener(view -> speakPositionAddress(position, view));
        } else {
            deviceAndAddressInfo.setOnClickListener(null);
        }
        if (isGeofencesChanged() && isOverlaysVisible()) {
            drawGeofences(map);
        }
    }

    /**
     * Only the first summary is used, shown as today's fuel.
     */
    @Override
    public void showSummaryDetails(List<SummaryReport> list) {
        if (EmptyChecks.isNullOrEmptyCollection(list)) {
            showInfoMessage("No data found");
            return;
        }
        SummaryReport summary = list.get(0);
        showToast("Today Fuel: ~ " + FormatUtils.formatVolume(currentUser, summary.getSpentFuel(), false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Picker results go to handleDateTimeResult with this as the callback, which leads to
        // onIntervalSelected.
        handleDateTimeResult(requestCode, resultCode, intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        // Injection must come first: saveUser, the Gson read of the device and every presenter
        // below use injected fields.
        DaggerActivityComponent.builder().appComponent(appComponent).appStateModule(new AppStateModule()).providerModuleG(new ProviderModuleG()).providerModuleB(new ProviderModuleB()).trackConverterModule(new TrackConverterModule()).converterModule(new ConverterModule()).mapConverterModule(new MapConverterModule()).providerModuleF(new ProviderModuleF()).statusConverterModule(new StatusConverterModule()).catalogModule(new CatalogModule()).build().inject(this);

        saveUser(appComponent, currentUser);

        // The device is read from the launch extras, and later code assumes it is non-null.
        device = getExtraObject(dataStore, Device.class);
        MySupportMapFragment fragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(com.midavio.android.gpstracker.R.id.map);

        if (fragment != null) {
            fragment.I1(this::onMapReady);
        }

        String driverName = device.getString("driverName");

        deviceName.setText("" + ( device.getName())
                + (EmptyChecks.isNotBlank(driverName) ? (" (" + driverName + ")") : ""));
        backButton.setOnClickListener(view -> onBackClicked(view));

        // Visibility follows device and user permissions; setPlaybackRunning(false) repeats these
        // rules.
        if (!device.getBoolean("commandPermission")) {
            makeViewInvisible(fetchCommandsButton);
        }

        if (currentUser.getBoolean("ui.disableReport")) {
            makeViewInvisible(pathButton);
            makeViewInvisible(eventButton);
        }

        if (currentUser.getBoolean("ui.trackingOnly")) {
            makeViewInvisible(pathButton);
            makeViewInvisible(eventButton);
            makeViewInvisible(parkingButton);
            makeViewInvisible(fetchCommandsButton);
        }

        currentButton.setOnClickListener(view -> onCurrentButtonClicked(view));
        pathButton.setOnClickListener(view -> onPathClicked(view));
        pathSpeedButton.setOnClickListener(view -> onPathSpeedClicked(view));
        mapStyleButton.setOnClickListener(view -> onMapStyleClicked(view));
        fetchCommandsButton.setOnClickListener(view -> onFetchCommandsClicked(view));
        radarLocButton.setOnClickListener(view -> onRadarLocClicked(view));
        eventButton.setOnClickListener(view -> onEventsClicked(view));

        updateMapTypeIcon();
        mapTypeButton.setOnClickListener(view -> onMapTypeClicked(view));
        setUser(currentUser);
        applySheetMode(false, 4, 48);
        initPresenters();
        updateParkingButton();
        setupSpeedDial();
        updateTrafficButton();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending animation and releases each presenter before super.onDestroy.
        cancelAnimationCallbacks();
        liveTrackingPresenter.detachView();
        routePresenter.cancelRequest();
        mapPresenter.stopLiveStream();
        obdPresenter.unsubscribe();
        geofencePresenter.cancelRequest();
        commandsPresenter.unsubscribe();
        liveLocationPresenter.cancelRequest();
        reportPresenter.cancelRequest();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any shown position, live or from playback, restarts live tracking on return.
        if (lastPosition != null) {
            showPlaybackStart();
        }
    }

    @OnClick
    public void onViewClicked() {
    }

    @Override
    public void showLocationProgress() {
        if (map != null) {
            map.q(true);
        }
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void showSentCommands(List<Command> list) {
    }

    @Override
    public void showAcDurationDetails(List<AcDurationReport> list) {
    }

    @Override
    public void showIgnitionList(List<IgnitionDurationReport> list) {
    }

    @Override
    public void showLiveShare(LiveLocationShareResponse response) {
        // Shares the response message, using its title as the subject.
        shareText(response.getMessage(), response.getTitle());
    }

    @Override
    public void onLocationDenied() {
        // Clears isSubscribed so the next grant attaches again.
        isSubscribed = false;
        liveTrackingPresenter.detachView();
    }


    @Override
    public void setPlaybackRunning(boolean running) {
        // The play icon is reset in both modes. Running shows the playback controls, shows the
        // geofence button only to users who are not read-only, and hides the live tools. Stopping
        // reverses this and reapplies the permission rules from onCreate.
        pathAnimationButton.setImageResource(com.midavio.android.gpstracker.R.drawable.play);
        if (running) {
            makeViewVisible(pathSpeedButton);
            makeViewVisible(pathAnimationButton);
            makeViewVisible(eventShowHideButton);
            makeViewVisible(pathBoxedVerticalSeekBar);
            makeViewVisible(totalDistance);
            makeViewGone(trafficButton);
            makeViewGone(eventButton);
            makeViewGone(speedDial);
            makeViewInvisible(fetchCommandsButton);
            if (!UserPermissions.isReadonlyUser(currentUser)) {
                makeViewVisible(geofenceButton);
            }
        } else {
            makeViewGone(pathSpeedButton);
            makeViewGone(geofenceButton);
            makeViewGone(eventShowHideButton);
            makeViewGone(pathAnimationButton);
            makeViewGone(pathBoxedVerticalSeekBar);
            makeViewVisible(trafficButton);
            makeViewVisible(eventButton);
            makeViewVisible(speedDial);
            if (device.getBoolean("commandPermission")) {
                makeViewVisible(fetchCommandsButton);
            }
            if (currentUser.getBoolean("ui.disableReport")) {
                makeViewInvisible(pathButton);
                makeViewInvisible(eventButton);
                makeViewInvisible(speedDial);
            }
            if (currentUser.getBoolean("ui.trackingOnly")) {
                makeViewInvisible(pathButton);
                makeViewInvisible(eventButton);
                makeViewInvisible(parkingButton);
                makeViewInvisible(fetchCommandsButton);
                makeViewInvisible(speedDial);
            }
            makeViewGone(totalDistance);
        }
    }

    @Override
    public void onLocationGranted() {
        // Prevents attaching and starting updates twice. onLocationDenied clears the flag.
        if (!isSubscribed) {
            liveTrackingPresenter.attachView(this);
            liveTrackingPresenter.startLocationUpdates();
        }
        isSubscribed = true;
    }

    protected void refreshMapOverlays() {
        // toggleMapStyle changes the stored style, and the map receives the new options if it is
        // ready.
        toggleMapStyle();
        if (map != null) {
            map.o(getMapStyleOptions());
        }
    }

    @Override
    public void showGeofenceAlerts(List<Geofence> list) {
        // An empty list shows a message. Otherwise the geofences are stored and drawn, and the
        // button icon is updated.
        if (list.isEmpty()) {
            showToast("Device don't have Geofence!");
            return;
        }
        setGeofences(list);
        drawGeofences(map);
        updateGeofenceButton();
    }

    @Override
    public void showCommandResults(List<Command> list) {
    }

    @Override
    public void showUserReport(List<UserBasicReport> list) {
    }

    @Override
    public void showIgnitionDetails(List<IgnitionDurationReport> list) {
    }
}
