/*
 * Drives the logged-in dashboard through Robolectric against the test server and checks what the
 * views and the server show afterwards: the state pie chart and its timed reload, the launch
 * alerts, the APK download, FCM token sync and push notifications, the drawer and options-menu
 * items, deletion of expired data and the settings screen. Before each test, RxJava's computation
 * scheduler is replaced with a TestScheduler, so the dashboard's timer fires only when a test
 * advances that clock. After each test, the scheduler and the default Locale are restored. Dialogs
 * are found through ShadowDialog's record of shown dialogs, which some tests reset between steps.
 * Chart fields that have no getter are read by reflection.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midavio.android.gpstracker.fcm.AppFcmReceiverData;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.filebrowser.BasicFileBrowser;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The dashboard's jobs from the app's start against the stand-in: state counts and
 * auto-refresh, launch prompts, app update, FCM token and pushes, the drawer's items, admin
 * clean-up and the app settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest extends AppRun {

    private final Locale locale = Locale.getDefault();
    /** The clock of the dashboard's 40 s refresh timer, so no timer outlives its test. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void holdTimers() {
        // Every request RxJava makes for the computation scheduler now gets this TestScheduler.
        // This has to happen before the dashboard is created, because a timer built earlier would
        // run on real time and could outlive the test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetSchedulersAndLocale() {
        // Without this reset the next test class in the same JVM would still get the frozen
        // TestScheduler, and its computation timers would never fire.
        RxJavaPlugins.reset();
        // Restores the Locale captured at construction, whichever language the settings test left
        // behind.
        Locale.setDefault(locale);
    }

    @Test
    public void dashboardShowsTheServersStateCountsAndRefreshesThemOnItsTimer() throws Exception {
        // The dashboard loads the state counts asynchronously, so every chart check below first
        // waits for the chart's data.
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        PieChart chart = dashboard.findViewById(R.id.chart0);
        // The chart's data stays null until the counts arrive; field() reads it by reflection
        // because the check needs the value the app set.
        waitFor("the pie chart", () -> field(chart, "data") != null);
        assertEquals("Total 4", field(chart, "centerText").toString());
        // Compared as an ordered list, so both the counts and the slice order must match; the
        // labels are normalised by slices() first.
        assertEquals(List.of("0 Idle", "1 No Data", "1 Running", "0 Stopped", "1 Inactive", "1 Expired", "1 Exp. Soon"), slices(chart));
        // The device list beside the chart holds one row per device, matching the total of 4 in
        // the chart's centre.
        assertEquals(4, dashboard.recyclerView.getAdapter().getItemCount());
        assertEquals("You have left only 5 New Device Points and 5 Device Renewal Points",
                waitForDialog("Low Points Alert").getContentText());

        // Van 4 reports a moving position; the 40 s timer reloads the states.
        server.addPosition("{\"deviceId\": 4, \"latitude\": 28.61, \"longitude\": 77.2, \"speed\": 30,"
                + " \"attributes\": {\"ignition\": true, \"motion\": true}}");
        // The TestScheduler runs nothing on its own; advancing it by exactly the refresh period
        // fires the timer once and triggers one reload.
        clock.advanceTimeBy(40, TimeUnit.SECONDS);
        // After the reload Van 4 counts as running, so Running goes from 1 to 2 and No Data from 1
        // to 0. The wait also requires non-null data, because the chart may be empty while it is
        // being refilled.
        waitFor("the refreshed chart", () -> field(chart, "data") != null && slices(chart).contains("2 Running"));
        assertTrue(slices(chart).contains("0 No Data"));
    }

    @Test
    public void expiryAlertIsNotShownAgainOnceDismissed() throws Exception {
        // The manager shares Car 2 (expires in 5 days) with the plain user and gives the user a
        // password the login form accepts (it wants at least 5 characters).
        http("POST", "permissions", "{\"userId\": 3, \"deviceId\": 2}", "manager", "manager");
        // Gives user 3 a password long enough for the login form, so the following login reaches
        // the dashboard.
        http("PUT", "users/3", "{\"password\": \"plainuser\"}", "manager", "manager");
        MILLI_DashboardActivity dashboard = loggedIn("user@gpstracker.test", "plainuser");
        // The user can see only Car 2, so the alert counts one device expiring soon and no expired
        // devices.
        SweetAlertDialog alert = waitForDialog("Device Expiry Alert!");
        assertEquals("Devices Expiring soon : 1", alert.getContentText());
        // Cancel closes the alert without opening the device list, and counts as dismissing it.
        alert.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        // Clears ShadowDialog's record so the check below sees only dialogs opened by the second
        // dashboard.
        ShadowDialog.reset();
        MILLI_DashboardActivity again = start(new Intent(dashboard, MILLI_DashboardActivity.class));
        waitFor("the chart", () -> field(again.findViewById(R.id.chart0), "data") != null);
        // The message lists the titles that are open, so a failure shows which alert came back.
        assertTrue(shownDialogTitles().toString(), !shownDialogTitles().contains("Device Expiry Alert!"));
    }

    @Test
    public void appUpdateDialogDownloadsTheServersApk() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        SweetAlertDialog update = waitForDialog("Update app");
        assertEquals("Please update your app as this app will not work.", update.getContentText());
        // Confirming first asks for storage permission; the download starts only once the result
        // is delivered below.
        update.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(dashboard).getLastRequestedPermission();
        // A new int[] is filled with 0, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // The test delivers the result by hand, because Robolectric does not answer permission
        // requests itself.
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The APK is expected in the app's own download folder, so the wait watches that folder.
        File folder = new File(UtilActivity.getDownloadDirectory(dashboard));
        // The wait ends only when the folder holds exactly one file, that file ends in .apk and it
        // is not empty.
        waitFor("the apk", () -> folder.listFiles() != null && folder.listFiles().length == 1
                && folder.listFiles()[0].getName().endsWith(".apk") && folder.listFiles()[0].length() > 0);
    }

    @Test
    public void fcmTokenReachesTheServerAndPushesShowNotifications() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        // This is the token the app reads at login; the wait below ends once the app's state holds
        // it as the FCM id.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        waitFor("the token update", () -> token.equals(PinConfigSender.getAppStates().getFcmId()));
        // The token must also reach the manager's fcmDetails on the server, not just the local
        // state.
        assertTrue(fcmTokens().contains(token));

        // create() runs the service's onCreate, so its callbacks can be called directly like the
        // platform would.
        AppFcmReceiverData receiver = Robolectric.buildService(AppFcmReceiverData.class).create().get();
        // A renewed token must replace the stored one on the server.
        receiver.onNewToken("renewed-token");
        waitFor("the renewed token", () -> "renewed-token".equals(PinConfigSender.getAppStates().getFcmId()));
        // The server list holds only the new token, so the old entry is replaced rather than added
        // to.
        assertEquals(List.of("renewed-token"), fcmTokens());

        // The data map names the notification channel; the notification supplies the title and the
        // body.
        receiver.onMessageReceived(new RemoteMessage(Map.of("channel", "ignitionon"),
                new RemoteMessage.Notification("Truck 1", "Ignition on")));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The receiver is expected to post at least one notification; the first one posted is
        // checked.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The channel id comes from the push's "channel" data key.
        assertEquals("ignitionon", shown.getChannelId());
        assertEquals("Truck 1", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ignition on", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationsToggleReachesTheServer() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // Waits until an FCM id is registered, because the toggle changes the server entry for
        // that token.
        waitFor("the token update", () -> PinConfigSender.getAppStates().getFcmId() != null);
        drawer(dashboard, R.id.nav_notifications);
        waitForDialog(dashboard.getString(R.string.milli_prompt_push_notifications))
                .getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        assertEquals("Disabled successfully!", waitForDialog("Success").getContentText());
        assertTrue(PinConfigSender.getAppStates().isFcmDisabled());
        JsonObject attributes = serverUser("manager", "manager").getAsJsonObject("attributes");
        // Disabling changes two places on the server: the fcm.enable attribute and the disabled
        // flag of the first fcmDetails entry.
        assertEquals(false, attributes.get("fcm.enable").getAsBoolean());
        assertEquals(true, attributes.getAsJsonObject("fcmDetails").getAsJsonArray("data").get(0).getAsJsonObject().get("disabled").getAsBoolean());

        // The first "Success" alert may still be listed as showing; without this reset the wait
        // below could match it instead of the new one.
        ShadowDialog.reset();
        drawer(dashboard, R.id.nav_notifications);
        waitForDialog(dashboard.getString(R.string.milli_prompt_push_notifications))
                .getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals("Enabled successfully!", waitForDialog("Success").getContentText());
        assertEquals(true, serverUser("manager", "manager").getAsJsonObject("attributes").get("fcm.enable").getAsBoolean());
    }

    @Test
    public void callUsAndTheServiceProviderDialTheirNumbers() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        drawer(dashboard, R.id.nav_call_us);
        // The manager's own manager (the admin) is the one to call.
        waitFor("the dialer", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000001", dial.getDataString());
    }

    @Test
    public void rcAndDlChecksOpenTheServersLinks() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        drawer(dashboard, R.id.nav_rc_check);
        SweetAlertDialog rc = waitForDialog("RC check");
        assertEquals("Check a vehicle registration", rc.getContentText());
        // Confirming opens the server's RC-check page as a VIEW intent; getNextStartedActivity
        // consumes it, so the DL check below sees only its own intent.
        rc.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://track1.gpstracker.test:8089/api/files/rc-check.html", opened.getDataString());

        drawer(dashboard, R.id.nav_dl_check);
        // The RC dialog is not reset first; waitForDialog matches by title, so only the DL dialog
        // is returned.
        SweetAlertDialog dl = waitForDialog("DL check");
        assertEquals("Check a driving licence", dl.getContentText());
        dl.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals("http://track1.gpstracker.test:8089/api/files/dl-check.html",
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerOpensPagesDownloadsDeleteNoticeAndExits() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        drawer(dashboard, R.id.nav_terms_conditions);
        Intent terms = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The page is opened in the in-app web view, and its URL extra only has to start with the
        // terms URL, so anything may follow it.
        assertTrue(terms.getStringExtra("url").startsWith(AppConstants.getTermsAndConditionsUrl()));

        File report = new File(UtilActivity.getDownloadDirectory(dashboard), "report.xlsx");
        // mkdirs returns true only when it creates the folder, so this assertion also requires the
        // download folder to be absent before the test.
        assertTrue(report.getParentFile().mkdirs() && report.createNewFile());
        drawer(dashboard, R.id.nav_downloads);
        Activity files = next(dashboard);
        assertTrue(files instanceof BasicFileBrowser);
        // The browser's content view has a layout as its first child, and that layout's second
        // child is the file list.
        ViewGroup layout = (ViewGroup) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        assertEquals(1, list.getAdapter().getCount());
        // The list holds file names as strings, and the file created above is the only entry.
        assertEquals("report.xlsx", list.getAdapter().getItem(0));

        drawer(dashboard, R.id.nav_delete_account);
        SweetAlertDialog notice = waitForDialog("Account Delete?");
        assertTrue(notice.getContentText().startsWith("Please contact your Service provider"));

        // The first back press keeps the dashboard open; only the second one finishes it.
        dashboard.onBackPressed();
        assertTrue(!dashboard.isFinishing());
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void adminDeletesExpiredDevicesAndUsers() throws Exception {
        // The plain user's account ran out 3 days ago.
        http("PUT", "users/updateExpirationTime", "{\"userId\": 3, \"expirationTime\": \""
                + java.time.Instant.now().minus(java.time.Duration.ofDays(3)) + "\"}", "admin", "admin");
        // Logging in as the administrator gives the dashboard the menu items for deleting expired
        // devices and users.
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        menu(dashboard, R.id.action_delete_all_expired_devices);
        // This days dialog is not a SweetAlertDialog, so it is recognised by its days field
        // instead of a title.
        Dialog days = waitForDialog("the days dialog", d -> d.findViewById(R.id.txtDays) != null);
        ((TextView) days.findViewById(R.id.txtDays)).setText("1");
        days.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Devices deleted successfully!", waitForDialog("Success").getContentText());
        // After a deletion the app copies the deleted ids to the clipboard in list form; here that
        // is device 3.
        assertEquals("[3]", clipboard(dashboard));
        // The device list the server returns afterwards no longer contains Bike 3.
        assertTrue(!http("GET", "devices", null, "admin", "admin").contains("Bike 3"));

        // Clears the first deletion's dialogs, so the days dialog and the "Success" alert found
        // next belong to the user deletion.
        ShadowDialog.reset();
        menu(dashboard, R.id.action_delete_all_expired_users);
        Dialog userDays = waitForDialog("the days dialog", d -> d.findViewById(R.id.txtDays) != null);
        ((TextView) userDays.findViewById(R.id.txtDays)).setText("2");
        userDays.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Users deleted successfully!", waitForDialog("Success").getContentText());
        // The clipboard now holds the deleted user's id, which overwrites the device ids copied
        // earlier.
        assertEquals("[3]", clipboard(dashboard));
        assertTrue(!http("GET", "users", null, "admin", "admin").contains("user@gpstracker.test"));
    }

    @Test
    public void menuAndDrawerItemsStartTheScreensTheirHandlersName() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        // Once this is on, starting an activity that the manifest does not declare throws, so
        // every mapping below must name a real, declared screen.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // undeclared screens throw
        Map<Integer, Class<?>> menuScreens = Map.ofEntries(
                Map.entry(R.id.action_transactions, MILLI_PointsTransactionActivity.class),
                Map.entry(R.id.action_all_devices, MILLI_DeviceCollectionActivity.class),
                Map.entry(R.id.action_create_device, MILLI_DeviceActivity.class),
                Map.entry(R.id.action_search_devices, MILLI_DeviceSearchActivity.class),
                Map.entry(R.id.action_all_users, MILLI_UserCollectionActivity.class),
                Map.entry(R.id.action_create_user, MILLI_UserActivity.class),
                Map.entry(R.id.action_search_users, MILLI_UserSearchActivity.class),
                Map.entry(R.id.action_server, MILLI_ServerActivity.class),
                Map.entry(R.id.action_fuel_readings, MILLI_FuelCalculationActivity.class),
                Map.entry(R.id.action_notifications, MILLI_NotificationCollectionActivity.class),
                Map.entry(R.id.action_geofences, MILLI_GeofenceCollectionActivity.class),
                Map.entry(R.id.action_all_groups, MILLI_GroupCollectionActivity.class),
                Map.entry(R.id.action_vendor_billing_transactions, MILLI_VendorBillingSchedulerTransactionActivity.class),
                Map.entry(R.id.action_account_transactions, MILLI_VendorAccountTransactionActivity.class),
                Map.entry(R.id.action_billing_transactions, MILLI_VendorBillingSchedulerActivity.class));
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // its own item started.
        for (Map.Entry<Integer, Class<?>> screen : menuScreens.entrySet()) {
            menu(dashboard, screen.getKey());
            // The comparison uses class names, because the intent carries only the component's
            // name.
            assertEquals(screen.getValue().getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        Map<Integer, Class<?>> drawerScreens = Map.of(R.id.nav_map, MILLI_MapAllDevicesActivity.class,
                R.id.nav_report, MILLI_ReportActivity.class, R.id.nav_geofences, MILLI_GeofenceCollectionActivity.class,
                R.id.nav_settings, MILLI_SettingsActivity.class);
        // Drawer items go through onNavigationItemSelected, not the options menu, and are checked
        // the same way.
        for (Map.Entry<Integer, Class<?>> screen : drawerScreens.entrySet()) {
            drawer(dashboard, screen.getKey());
            assertEquals(screen.getValue().getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsChangeThemeLanguageAndDashboardOfTheNextScreen() throws Exception {
        Locale.setDefault(Locale.FRENCH); // the phone's language; the app is set to English
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        drawer(dashboard, R.id.nav_settings);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MILLI_SettingsActivity.class.getName(), opened.getComponent().getClassName());
        // setup() runs create, start and resume, so the preference fragment exists before it is
        // looked up.
        ActivityController<MILLI_SettingsActivity> settings = Robolectric.buildActivity(MILLI_SettingsActivity.class, opened).setup();
        // The settings screen uses the platform's PreferenceFragment in the content container, so
        // the framework fragment manager is queried, not the support one.
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(android.R.id.content);
        ((ListPreference) fragment.findPreference("app_theme")).setValue("dark");
        ((ListPreference) fragment.findPreference("app_language")).setValue("en");
        ((ListPreference) fragment.findPreference("dashboard")).setValue("chart_only");
        // Pausing the settings screen is the step after which the test expects English to be the
        // JVM's default Locale.
        settings.pause();
        assertEquals("en", Locale.getDefault().getLanguage());

        // Only a newly started dashboard is checked for the new theme and layout; the old one was
        // created before the change.
        MILLI_DashboardActivity next = start(new Intent(dashboard, MILLI_DashboardActivity.class));
        // The "dark" value maps to AppCompat's always-night mode, which applies to the whole
        // process.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        android.util.TypedValue background = new android.util.TypedValue();
        next.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // A background whose luminance is below 0.5 counts as dark; this checks the resolved
        // colour instead of naming a theme.
        assertTrue("a dark window", android.graphics.Color.luminance(background.data) < 0.5f);
        // With the "chart_only" value the view switcher shows its second child, and that child
        // holds chart1.
        assertEquals(1, next.viewSwitcher.getDisplayedChild());
        // Uses chart1, the chart of the chart-only layout; chart0 belongs to the other child.
        waitFor("the chart-only dashboard", () -> field(next.findViewById(R.id.chart1), "data") != null);
        assertEquals("Total 4", field(next.findViewById(R.id.chart1), "centerText").toString());
        drawer(next, R.id.nav_map);
        MILLI_MapAllDevicesActivity map = next(next);
        // The bottom sheet's background is expected to be a plain ColorDrawable; any other
        // drawable makes the cast throw.
        int sheet = ((android.graphics.drawable.ColorDrawable) map.findViewById(R.id.bottom_sheet).getBackground()).getColor();
        assertTrue("a dark map sheet", android.graphics.Color.luminance(sheet) < 0.5f);
    }

    // ---- helpers ----

    private void drawer(NavigationDrawerActivity activity, int id) {
        // Calls the drawer's listener directly instead of tapping, then lets the queued
        // main-thread work run.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(id));
        idle();
    }

    private void menu(Activity activity, int id) {
        // Robolectric keeps the options menu the activity built; a missing id makes the next
        // assertion fail with the id in its message.
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
        assertNotNull("no menu item " + id, item);
        activity.onOptionsItemSelected(item);
        idle();
    }

    private SweetAlertDialog waitForDialog(String title) throws InterruptedException {
        // Matches only SweetAlertDialogs whose title equals the given one exactly.
        return (SweetAlertDialog) waitForDialog("the dialog " + title,
                d -> d instanceof SweetAlertDialog && title.equals(((SweetAlertDialog) d).getTitleText()));
    }

    /** The last shown dialog that is still open and matches (others may open meanwhile). */
    private Dialog waitForDialog(String what, Predicate<Dialog> matches) throws InterruptedException {
        // A one-slot array, because the lambda cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        waitFor(what, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Dialogs that were shown and then closed stay in ShadowDialog's record, so
                // isShowing filters them out.
                if (d.isShowing() && matches.test(d)) {
                    // No break: later matches overwrite earlier ones, so the most recently shown
                    // open match is returned.
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The manager as the stand-in holds it. */
    private JsonObject serverUser(String user, String password) throws Exception {
        // This endpoint for user 2, the manager, returns a "user" object with the attributes the
        // tests read; pieChartOnly keeps the rest of the reply small.
        return JsonParser.parseString(http("GET", "users/2/userDevicesState?pieChartOnly=true", null, user, password))
                .getAsJsonObject().getAsJsonObject("user");
    }

    /** The FCM tokens the stand-in holds for the manager. */
    private List<String> fcmTokens() throws Exception {
        List<String> tokens = new ArrayList<>();
        // Each entry of fcmDetails.data holds one token; the order of the array is kept.
        serverUser("manager", "manager").getAsJsonObject("attributes").getAsJsonObject("fcmDetails")
                .getAsJsonArray("data").forEach(e -> tokens.add(e.getAsJsonObject().get("token").getAsString()));
        return tokens;
    }

    private static String clipboard(Activity activity) {
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        // Returns null when nothing has been copied; otherwise the text of the first clip item.
        return clip == null ? null : clip.getItemAt(0).getText().toString();
    }

    private static List<String> shownDialogTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SweetAlertDialog && d.isShowing()) titles.add(((SweetAlertDialog) d).getTitleText());
        }
        return titles;
    }

    private static List<String> slices(PieChart chart) {
        List<String> labels = new ArrayList<>();
        for (PieEntry e : ((PieData) field(chart, "data")).getDataSet().getEntries()) {
            // Labels can span lines. For example "1\nRunning" becomes "1 Running", and "0\n Idle"
            // becomes "0  Idle" and then "0 Idle". Only one pass collapses double spaces.
            labels.add(e.getLabel().replace('\n', ' ').replace("  ", " ").trim());
        }
        return labels;
    }

    /** A field of a stand-in view that keeps what the app set but offers no getter. */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class of owner, not its superclasses, so
            // the field must be declared on that exact class.
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an assertion error instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
