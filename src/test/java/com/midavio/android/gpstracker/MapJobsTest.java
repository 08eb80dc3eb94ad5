/*
 * Exercises the map screens starting from a logged-in dashboard. Each test reaches its screen
 * through real clicks (device row, circle menu, speed dial, spinners, list rows), then asserts on
 * the GoogleMap the screen's fragment hands out and on the screen's text views. Where timing
 * matters, the endless polling streams run on a TestScheduler, and after every test they are torn
 * down by resetting RxJava's plugins and restarting its schedulers. Location comes from
 * Robolectric's LocationManager: the two nested @Implements classes send RxLocation's settings
 * check and fused updates to the GPS provider, which simulateFix or a test's own Location then
 * feeds. Helpers such as row and pick force a layout before searching, because list rows only have
 * views once laid out.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hitomi.cmlibrary.CircleMenu;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.midavio.android.gpstracker.holders.DialogMultiTextViewSpinnerHolder;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.utils.FormatUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.FusedLocation;
import com.patloew.rxlocation.LocationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import skedgo.datetimerangepicker.DateTimeRangePickerActivity;

/**
 * The map jobs, each from the app's start: live tracking, route playback and the
 * geofence made from it, today's fuel, the live-location link, geofence overlay, the all-devices
 * and event maps, the location permission and current location, and speaking an address. Map
 * screens are asserted on what their stand-in map holds (markers, lines, shapes).
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest extends AppRun {

    /** Drives the delays of the app's polling streams (RxJava's computation scheduler). */
    private final TestScheduler clock = new TestScheduler();

    /** The map screens poll the server without end: their streams stop with the test. */
    @After
    public void resetRx() {
        // The order matters. reset drops any computation-scheduler handler a test installed, and
        // shutdown followed by start stops the workers of streams still polling and gives the next
        // test fresh schedulers.
        RxJavaPlugins.reset();
        Schedulers.shutdown();
        Schedulers.start();
    }

    @Test
    public void liveTrackingPutsTheMarkerAtTheLastPositionAndMovesIt() throws Exception {
        // Installed before the screen opens, so every delay its streams schedule on the
        // computation scheduler waits until clock is advanced, and only the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        waitFor("the device marker", () -> !google.getMarkers().isEmpty());
        Marker marker = google.getMarkers().get(0);
        // The first marker sits at the truck's last fix, latitude 28.8294, within 1e-6.
        assertEquals(28.8294, marker.getPosition().latitude, 1e-6);
        assertEquals("Civil Lines, Delhi", text(map, R.id.lastPingAddress));

        server.addPosition("{\"deviceId\":1,\"latitude\":28.85,\"longitude\":77.40,\"speed\":30,"
                + "\"address\":\"Burari, Delhi\"}");
        // The new fix at 28.85 was only added on the server. Moving the clock 10 seconds lets the
        // screen's delayed poll run and fetch it.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        waitFor("the new address", () -> text(map, R.id.lastPingAddress).equals("Burari, Delhi"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the marker's 3 s glide
        // This is the same Marker object read earlier, so the screen moves its marker rather than
        // adding a new one.
        assertEquals(28.85, marker.getPosition().latitude, 1e-6);
    }

    @Test
    public void playbackOverARangeDrawsTheRouteOfThatRange() throws Exception {
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        waitFor("the device marker", () -> !google.getMarkers().isEmpty());
        // The path button opens a dialog of ranges. idle lets the dialog show before pick reads
        // its list.
        map.pathButton.performClick();
        idle();
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Last 7 days");
        waitFor("the route", () -> !google.getPolylines().isEmpty());
        // The route may be drawn as several polylines, so their points are joined in drawing order
        // before the first, a middle and the last point are checked.
        List<LatLng> route = new ArrayList<>();
        for (Polyline line : google.getPolylines()) {
            route.addAll(line.getPoints());
        }
        // From the trip's start at Connaught Place through Kashmere Gate to the last fix.
        assertEquals(new LatLng(28.6139, 77.209), route.get(0));
        assertTrue(route.contains(new LatLng(28.7204, 77.295)));
        assertEquals(new LatLng(28.8294, 77.384), route.get(route.size() - 1));
        assertTrue(map.totalDistance.getText().toString().startsWith("Total : "));
    }

    @Test
    public void aPlayedRouteBecomesAGeofence() throws Exception {
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        waitFor("the device marker", () -> !google.getMarkers().isEmpty());
        map.pathButton.performClick();
        idle();
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Last 7 days");
        waitFor("the route", () -> !google.getPolylines().isEmpty());
        // The geofence button hands the drawn route to the geofence screen, which opens its
        // new-geofence form without further clicks.
        map.geofenceButton.performClick();
        waitFor("the geofence screen", () -> opened(map));
        MILLI_GeofenceCollectionActivity geofences = next(map);
        waitFor("the new geofence form", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate) != null);
        // The form is reached through the screen's dialogHolder field. The name is set before
        // Update is clicked, so it is the name that gets saved.
        DialogMultiTextViewSpinnerHolder holder = geofences.dialogHolder;
        holder.getTxtName().setText("Morning run");
        holder.getBtnUpdate().performClick();
        // Waiting for an id above 0 as well as the name keeps the wait going until the entry has
        // been stored with a positive id, not just added to the list.
        waitFor("the saved geofence", () -> geofences.geofenceAdapter.getData().stream()
                .anyMatch(g -> "Morning run".equals(g.getName()) && g.getId() > 0));
        Geofence saved = geofences.geofenceAdapter.getData().stream()
                .filter(g -> "Morning run".equals(g.getName())).findFirst().get();
        // The line runs along the played route, from its first to its last fix.
        assertTrue(saved.getArea(), saved.getArea().startsWith("LINESTRING (28.6139 77.209,"));
        // The area is WKT text with latitude before longitude in each pair, so the last fix reads
        // 28.8294 77.384.
        assertTrue(saved.getArea(), saved.getArea().endsWith(", 28.8294 77.384)"));
    }

    @Test
    public void playbackOfAnEmptyRangeIsRefused() throws Exception {
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        waitFor("the device marker", () -> !google.getMarkers().isEmpty());
        // A custom live-location share left without a range does not take the route's range.
        speedDial(map, R.id.fab_share);
        // Custom Period on the share dialog starts a range picker for the share.
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Custom Period");
        // Takes the share's picker request off the queue unanswered, so the next started activity
        // read below is the one playback opens.
        shadowOf(map).getNextStartedActivityForResult();
        map.pathButton.performClick();
        idle();
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Custom");
        // opened also passes over any queued permission request, so the request taken next is the
        // range picker's.
        assertTrue(opened(map));
        Intent request = shadowOf(map).getNextStartedActivityForResult().intent;
        // The picker is built as its own activity from the very intent the map sent, so its result
        // can later be delivered back under that request.
        DateTimeRangePickerActivity picker = Robolectric.buildActivity(DateTimeRangePickerActivity.class, request)
                .setup().get();
        // The end is set to the start (two days ago, 00:00): a range of no time.
        Calendar start = Calendar.getInstance();
        // The start the map proposed, read from the intent extra; it defaults to 0 if the extra is
        // absent.
        start.setTimeInMillis(request.getLongExtra("startTimeInMillis", 0));
        // The picker's column: Start label, start button, End label, end button, Cancel/Done row.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Index 3 is the end button in the column described above.
        buttons.getChildAt(3).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end date is set to the start's year, month and day. Calendar.MONTH is zero-based,
        // which is what updateDate expects.
        date.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 00:00 matches the start's midnight, so the end equals the start.
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((ViewGroup) buttons.getChildAt(4)).getChildAt(1).performClick();
        // Child 1 of the Cancel/Done row (index 4) is Done, which sets the picker's result.
        // receiveResult then delivers that result to the map under the original request.
        shadowOf(map).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The refusal is a toast, and no polyline may have been drawn.
        waitFor("the refusal", () -> "No route data found!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(google.getPolylines().isEmpty());
    }

    /** Jobs 6, 20, 22: the dashboard row and the map details sheet show the day's figures of the summary. */
    @Test
    public void theDashboardRowAndTheDetailsSheetShowTodaysFiguresOfTheSummary() throws Exception {
        // The expected figures come from the server itself: today's summary, counted from UTC
        // midnight because Instant truncates in UTC, and the last position's totalDistance
        // odometer. This keeps the test independent of the exact data.
        JsonObject today = JsonParser.parseString(http("GET", "reports/summary?deviceId=1&from=" + Instant.now().truncatedTo(ChronoUnit.DAYS), null, "manager", "manager")).getAsJsonArray().get(0).getAsJsonObject();
        JsonArray positions = JsonParser.parseString(http("GET", "positions?deviceId=1", null, "manager", "manager")).getAsJsonArray();
        double odometer = positions.get(positions.size() - 1).getAsJsonObject().getAsJsonObject("attributes").get("totalDistance").getAsDouble();
        // The metre distance divided by 1000 gives km, the form shown by both the row and the
        // sheet. For example, 100000 becomes 100 before formatting.
        String distance = FormatUtils.formatInteger(today.get("distance").getAsDouble() / 1000) + " km";
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        assertEquals(distance, ((TextView) row(dashboard, "Truck 1").findViewById(R.id.distance)).getText().toString());
        MILLI_MapPerDeviceActivity map = openDeviceMap(dashboard, "Truck 1");
        // The sheet fills in later, so the test waits until one field matches and then reads the
        // others once.
        waitFor("the details sheet", () -> map.todayRunningTime.getText().toString().equals(hours(today, "runningHours")));
        assertEquals(distance, map.distance.getText().toString());
        assertEquals(hours(today, "idleHours"), map.todayIdleTime.getText().toString());
        assertEquals(hours(today, "stoppedHours"), map.todayStoppedTime.getText().toString());
        assertEquals("~ " + FormatUtils.formatInteger(today.get("spentFuel").getAsDouble()) + " ltr", map.averageTodayFuel.getText().toString());
        // Truck 1's fuelMileage is 5 (km per litre)
        assertEquals("~ " + FormatUtils.formatInteger(today.get("distance").getAsDouble() / 1000 / 5) + " ltr", map.todayMileageFuel.getText().toString());
        // The lifetime figure divides the odometer in the same way: 100000 m is 100 km, and at 5
        // km per litre that is 20 before formatting.
        assertEquals("~ " + FormatUtils.formatInteger(odometer / 1000 / 5) + " ltr", map.totalMileageFuel.getText().toString());
    }

    private static String hours(JsonObject row, String key) {
        return FormatUtils.formatHoursMinutes(row.get(key).getAsLong());
    }

    @Test
    public void theShareButtonHandsOnTheServersLiveLocationLink() throws Exception {
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        waitFor("the device position", () -> !text(map, R.id.lastPingAddress).isEmpty());
        speedDial(map, R.id.fab_share);
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "For 30 Minutes");
        waitFor("the share sheet", () -> opened(map));
        // The started intent is a chooser. The send intent carrying the subject and text is
        // wrapped inside it as EXTRA_INTENT.
        Intent send = shadowOf(map).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Live location of Truck 1", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Any host is accepted, and the link must end in /share/ followed by a token of word
        // characters or dashes. The expiry text before the colon is not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).matches("Track live until .*: http://.*/share/[\\w-]+"));
    }

    @Test
    public void theGeofenceButtonDrawsAndHidesTheDevicesGeofences() throws Exception {
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        waitFor("the device position", () -> !text(map, R.id.lastPingAddress).isEmpty());
        speedDial(map, R.id.fab_geofence);
        // The circle is the sign that the geofences arrived. The polygon is then checked without
        // waiting.
        waitFor("the geofences", () -> !google.getCircles().isEmpty());
        // Depot: a 500 m circle; North zone: a polygon of four corners (closed).
        assertEquals(new LatLng(28.6139, 77.209), google.getCircles().get(0).getCenter());
        assertEquals(500, google.getCircles().get(0).getRadius(), 1e-6);
        assertEquals(1, google.getPolygons().size());
        // Point index 2 is the third corner of the polygon.
        assertEquals(new LatLng(28.794, 77.364), google.getPolygons().get(0).getPoints().get(2));
        speedDial(map, R.id.fab_geofence);
        // The second press toggles the shapes off, and they are gone at once, with no wait.
        assertTrue(google.getCircles().isEmpty() && google.getPolygons().isEmpty());
    }

    @Test
    @Config(shadows = {DeviceLocationSettings.class, DeviceFusedLocation.class},
            instrumentedPackages = "com.patloew.rxlocation")
    public void theDrawersMapShowsEveryDeviceWithAPosition() throws Exception {
        // Fine location is granted before the screens open. The Config's shadows route the
        // location updates they start to the GPS provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // Calls the drawer's handler directly with the map item, without opening the drawer.
        dashboard.onNavigationItemSelected(dashboard.navigationView.getMenu().findItem(R.id.nav_map));
        MILLI_MapAllDevicesActivity all = next(dashboard);
        GoogleMap google = mapOf(all);
        // Exactly three markers: one for each device that has a position.
        waitFor("the device markers", () -> google.getMarkers().size() == 3);
        Map<String, LatLng> markers = new HashMap<>();
        for (Marker marker : google.getMarkers()) {
            markers.put(marker.getTitle(), marker.getPosition());
        }
        // Van 4 has never reported, so it has no marker.
        assertEquals(new LatLng(28.8294, 77.384), markers.get("Truck 1"));
        assertEquals(new LatLng(28.54, 77.395), markers.get("Car 2"));
        assertEquals(new LatLng(28.4595, 77.0266), markers.get("Bike 3"));
        Marker truck = google.getMarkers().stream().filter(m -> m.getTitle().equals("Truck 1")).findFirst().get();
        google.getOnMarkerClickListener().onMarkerClick(truck);
        idle();
        // A tap on a device fills the details sheet from its last position (22 knots, 46.3 l).
        assertEquals("41 kmh", all.speed.getText().toString());
        // 46.3 litres is shown as 46.
        assertEquals("46 ltr", all.txtFuel.getText().toString());
        // Back from another app, the map follows the user's location again.
        leaveAndReturn(all);
        // Waits until a listener is registered with the LocationManager, meaning the screen has
        // subscribed to DeviceFusedLocation's updates. A fix sent before that would reach no one.
        waitFor("the location request", () -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        simulateFix();
        waitFor("the current location", () -> all.currentLocation != null);
    }

    @Test
    @Config(shadows = {DeviceLocationSettings.class, DeviceFusedLocation.class},
            instrumentedPackages = "com.patloew.rxlocation")
    public void anEventOfTheDevicesReportOpensOnTheEventMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        map.eventButton.performClick();
        assertTrue(opened(map));
        MILLI_ReportActivity reports = next(map);
        // choose selects by label and corrects for the item the drop-down leaves out.
        choose(reports.reportMaterialSpinner, "Event");
        choose(reports.timeMaterialSpinner, "Last 7 days");
        reports.view.performClick();
        waitFor("the event rows", () -> reports.recyclerView.getAdapter() != null
                && reports.recyclerView.getAdapter().getItemCount() > 0);
        // The event row is found by its shown text, and clicking it opens the event map.
        pick(reports.recyclerView, "Type: sos");
        waitFor("the event map", () -> opened(reports));
        MILLI_MapPerEventActivity eventMap = next(reports);
        GoogleMap google = mapOf(eventMap);
        waitFor("the event marker", () -> !google.getMarkers().isEmpty());
        assertEquals(new LatLng(28.7744, 77.339), google.getMarkers().get(0).getPosition());
        assertEquals("Truck 1", google.getMarkers().get(0).getTitle());
        // Back from another app, the event map follows the user's location again.
        leaveAndReturn(eventMap);
        // The device map behind it keeps its own request.
        waitFor("the location request", () -> shadowOf(locationManager()).getLocationUpdateListeners().size() == 2);
        // simulateLocation reaches both registered listeners. The test only checks that the event
        // map stored the fix.
        simulateFix();
        waitFor("the current location", () -> eventMap.lastLocation != null);
    }

    /**
     * RxLocation reaches the location through Play services' client, whose service (Google Play
     * services on the device) is absent here: its two calls the app makes are handed on to the
     * device's location manager (Robolectric's) instead.
     */
    @Test
    @Config(shadows = {DeviceLocationSettings.class, DeviceFusedLocation.class},
            instrumentedPackages = "com.patloew.rxlocation")
    public void withTheLocationPermissionTheMapShowsTheDistanceFromTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        GoogleMap google = mapOf(map);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        waitFor("the location request", () -> !shadowOf(manager).getLocationUpdateListeners().isEmpty());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.8294);
        // The user is placed on the truck's latitude, 0.0103 degrees of longitude to the west,
        // which at this latitude is about 1 km.
        here.setLongitude(77.3840 - 0.0103);
        here.setTime(System.currentTimeMillis());
        // The fix goes to the listener DeviceFusedLocation registered, which emits it into the
        // screen's location stream.
        shadowOf(manager).simulateLocation(here);
        waitFor("the current location", () -> map.lastLocation != null);
        assertTrue(google.isMyLocationEnabled());
        Marker truck = google.getMarkers().get(0);
        // The info window's view is only built once shown. texts then flattens it into lines for
        // the contains check.
        truck.showInfoWindow();
        // The user stands about 1 km west of the truck.
        assertTrue(texts(google.getInfoWindowView()).contains("Distance from you: 1.01 km"));
    }

    /** Permission denied: the screen says what the user misses and starts no location updates. */
    @Test
    public void withoutTheLocationPermissionTheMapSaysSo() throws Exception {
        MILLI_MapPerDeviceActivity map = openDeviceMap("Truck 1");
        // Without a granted permission, opening the map leaves a recorded request for fine
        // location. Its request code is echoed back with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(map).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        map.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("You can access more features after enabling your location.",
                ShadowToast.getTextOfLatestToast());
        // isSubscribed stays false, so no location stream was started after the denial.
        assertFalse(map.isSubscribed);
    }

    /**
     * Stand-in for Play services' location-settings check: on when the GPS provider is; the
     * answer comes later on the main thread, as the service's does.
     */
    @Implements(value = LocationSettings.class, isInAndroidSdk = false)
    public static class DeviceLocationSettings {
        /**
         * Answers from the LocationManager's GPS-enabled flag. observeOn delivers the answer in a
         * later main-looper task, so subscribers only see it once the looper runs, not during
         * subscribe.
         */
        @Implementation
        protected Single<Boolean> checkAndHandleResolution(LocationRequest request) {
            return Single.just(locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER))
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /** Stand-in for Play services' fused location updates: the GPS provider's fixes. */
    @Implements(value = FusedLocation.class, isInAndroidSdk = false)
    public static class DeviceFusedLocation {
        @Implementation
        protected Observable<Location> updates(LocationRequest request) {
            // Each subscription registers its own listener for every GPS fix (0 ms and 0 m
            // minimums) on the main looper, and disposing the subscription removes that listener.
            // This is why the listener counts in the tests follow the subscribed screens.
            return Observable.create(emitter -> {
                LocationListener listener = emitter::onNext;
                locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener,
                        Looper.getMainLooper());
                emitter.setCancellable(() -> locationManager().removeUpdates(listener));
            });
        }
    }

    /** The device's GPS reports a fix in Delhi. */
    private static void simulateFix() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6139);
        here.setLongitude(77.209);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(here);
    }

    /**
     * Looked up on each call from the Robolectric application, so it is the same manager whose
     * shadow the tests inspect and feed.
     */
    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void theAddressIsSpokenFromTheDeviceRowAndTheMap() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // The private textToSpeech field is read by reflection so that its shadow records the
        // spoken text. The later assertion on the map shows the map's click reaches this same
        // engine.
        ShadowTextToSpeech speech = shadowOf((TextToSpeech) ReflectionHelpers.getField(re.d_2.a(), "textToSpeech"));
        // Car 2's row speaks Car 2's own address, which differs from the truck's, so the two
        // assertions cannot pass by accident.
        row(dashboard, "Car 2").findViewById(R.id.speechAddress).performClick();
        assertEquals("Sector 18, Noida", speech.getLastSpokenText());
        MILLI_MapPerDeviceActivity map = openDeviceMap(dashboard, "Truck 1");
        waitFor("the device position", () -> !text(map, R.id.lastPingAddress).isEmpty());
        map.deviceAndAddressInfo.performClick();
        assertEquals("Civil Lines, Delhi", speech.getLastSpokenText());
    }

    /** Dashboard -> device row -> circle menu "View On Map" -> the device's map. */
    private MILLI_MapPerDeviceActivity openDeviceMap(String deviceName) throws Exception {
        // Logs in as the manager first; the two-argument form does the rest.
        return openDeviceMap(loggedIn("manager@gpstracker.test", "manager"), deviceName);
    }

    private MILLI_MapPerDeviceActivity openDeviceMap(MILLI_DashboardActivity dashboard, String deviceName)
            throws Exception {
        // Tapping the row opens a dialog that holds the circle menu.
        row(dashboard, deviceName).performClick();
        idle();
        // The dashboard may show other dialogs (update, expiry) at any time: take the menu's.
        CircleMenu circle = null;
        // Scans every shown dialog and keeps the last one holding a circle menu. If none has one,
        // circle stays null and the click below throws a NullPointerException.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.circle_menu) != null) {
                circle = dialog.findViewById(R.id.circle_menu);
            }
        }
        // Child 1 of the circle menu is the View On Map entry; it starts the device map, which
        // next then takes.
        circle.getChildAt(1).performClick();
        idle();
        return next(dashboard);
    }

    /**
     * Whether the screen opened another one. The map screens ask for the location permission on
     * resume; that prompt (the system's permission screen) is left unanswered and passed over.
     */
    private static boolean opened(Activity from) {
        // Recursion takes away each leading permission-request intent until a real screen's
        // intent, or nothing, is left. peek leaves that intent queued for the caller.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            shadowOf(from).getNextStartedActivity();
            return opened(from);
        }
        return intent != null;
    }

    /** The dashboard's list row of the device. */
    private View row(MILLI_DashboardActivity dashboard, String deviceName) throws Exception {
        RecyclerView list = dashboard.findViewById(R.id.devicesList);
        // Waits for the adapter to have rows, so the name lookup below has data.
        waitFor("the device rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int index = -1;
        // Keeps the last row whose device has that name. With no match, index stays -1.
        for (int i = 0; i < rows.size(); i++) {
            if (((DeviceCumPosition) rows.get(i)).getDevice().getName().equals(deviceName)) {
                index = i;
            }
        }
        // The list is laid out at 1080 by 4000 px so that every row fitting that height gets a
        // view holder. A row beyond it would have none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Picks the item from the spinner's drop-down (which leaves out the selected item). */
    private void choose(MaterialSpinner spinner, String item) {
        // The loop has no upper bound: an item that is not in the spinner ends in an
        // IndexOutOfBoundsException.
        int index = 0;
        while (!String.valueOf(spinner.getItems().get(index)).equals(item)) {
            index++;
        }
        // The drop-down omits the selected item, so items after it move up one row. With A, B, C
        // and B selected, C is row 1 and A stays row 0.
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        // The row is passed as both position and id, with no view, which is enough for the
        // spinner's click handling.
        spinner.getListView().performItemClick(null, row, row);
        idle();
    }

    /** Opens the screen's speed dial and picks the action with this id. */
    private void speedDial(MILLI_MapPerDeviceActivity map, int id) {
        // The action buttons are only shown once the speed dial is open. idle lets that happen
        // before the lookup.
        map.speedDial.open();
        idle();
        ((FabWithLabelView) map.speedDial.findViewById(id)).getFab().performClick();
        idle();
    }

    /** Clicks the row of the first list under root that shows the text. */
    private void pick(View root, String text) {
        RecyclerView list = find(root, RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // The same forced layout as in row, so that the list's children exist before they are
        // searched.
        list.layout(0, 0, 1080, 4000);
        // Only laid-out children are searched, so a row below the 4000 px height never matches and
        // the method ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Every text under the view, one a line. */
    private static String texts(View view) {
        // A TextView, including buttons, returns its own text and ends the walk there. Any other
        // group returns its children's texts joined, so two labels give "a\nb\n".
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The stand-in map the screen's map fragment hands out. */
    private GoogleMap mapOf(UtilActivity activity) {
        // The one-element array lets the callback store the map. idle lets that callback run
        // before the array is read; if it has not run, null is returned.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }
}
