/*
 * Robolectric tests that drive the app through its real screens against the test server AppRun
 * starts: each test launches or logs in, types into and taps views found by id, text or icon, and
 * polls the main looper with waitFor until a screen opens, a SweetAlertDialog shows or the
 * server's recorded data changes. Helpers find device rows by scrolling a RecyclerView, pick
 * circle-menu items by the drawable resource they were made from, and find command rows inside
 * whichever DialogFragment is showing. Assertions check both what the user sees and what the
 * server received.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.hitomi.cmlibrary.CircleMenu;
import com.midavio.android.gpstracker.utils.PinConfigSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Account jobs: app start, forgot password, logout and session expiry, commands, PIN, password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppRun {

    // Job 1
    @Test
    public void appStartCreatesTheNotificationChannels() throws Exception {
        launch();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Launch alone must have created all 18 channels; the sos one is checked for name,
        // importance and a sound URI ending in raw/sos.
        assertEquals(18, manager.getNotificationChannels().size());
        NotificationChannel sos = manager.getNotificationChannel("sos");
        assertEquals("Alarm", sos.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, sos.getImportance());
        assertTrue(sos.getSound().toString().endsWith("/raw/sos"));
    }

    // Job 4
    @Test
    public void forgotPasswordByEmailOtpThenLoginWithTheNewPassword() throws Exception {
        Activity login = vendorLogin();
        Activity change = otpScreen(login, "user@gpstracker.test");
        // server.otp gives the code the server made for that address, so the test types what the
        // user would have received.
        changeWithOtp(change, server.otp("user@gpstracker.test"), "fresh1");
        waitFor("the screen to close", change::isFinishing);
        // The old password is not tried; success is that the new one opens the splash screen.
        assertLogsIn(login, "user@gpstracker.test", "fresh1");
    }

    // Job 4: an OTP other than the one the server made is refused and the screen stays
    @Test
    public void aWrongOtpIsRefused() throws Exception {
        Activity change = otpScreen(vendorLogin(), "user@gpstracker.test");
        // Picks a code sure to differ from the server's: if the real one is 111111 it types
        // 222222, otherwise 111111.
        changeWithOtp(change, server.otp("user@gpstracker.test").equals("111111") ? "222222" : "111111", "fresh1");
        waitFor("the refusal", () -> sweet() != null && "Invalid OTP".equals(sweet().getContentText()));
        // The screen not finishing shows the refusal kept the user on it.
        assertFalse(change.isFinishing());
    }

    // Job 10
    @Test
    public void drawerLogoutEndsTheSessionAndOpensLogin() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // The listener is called directly rather than by opening the drawer and tapping.
        dashboard.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_logout));
        SweetAlertDialog dialog = sweet();
        assertEquals("Are you sure?", dialog.getTitleText());
        // Logout only proceeds after the confirm button of the "Are you sure?" dialog.
        dialog.findViewById(R.id.confirm_button).performClick();
        waitFor("the login screen", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertTrue(next(dashboard) instanceof MILLI_LoginActivity);
        assertTrue(dashboard.isFinishing());
        assertFalse(PinConfigSender.getAppStates().isLoginDisplayed());
    }

    // Job 10: any 401 (here: the account was disabled meanwhile) sends the user back to login
    @Test
    public void anUnauthorisedAnswerGoesBackToLogin() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        waitFor("the device list", () -> row(dashboard, "Truck 1") != null);
        // The account is disabled directly through the API with admin credentials; the app's next
        // request as that user is then expected to be answered 401.
        assertEquals(200, call("PUT", "users/2", "{\"disabled\": true}", "admin:admin"));
        // The unlock item makes the app send a request, which is what triggers the return to
        // login.
        deviceMenu(dashboard, "Truck 1", R.drawable.lock_open_white);
        waitFor("the login screen", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertTrue(next(dashboard) instanceof MILLI_LoginActivity);
    }

    // Job 17, from the dashboard's device menu, no PIN set
    @Test
    public void deviceMenuSendsACommand() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        deviceMenu(dashboard, "Truck 1", R.drawable.lock_open_white);
        pickCommand(dashboard, "Engine stop");
        waitFor("the result", () -> sweet() != null && "Success".equals(sweet().getTitleText()));
        assertEquals("Successfully send command to server!", sweet().getContentText());
        // The recorded commands are checked as raw JSON text for device 1 and the command type.
        assertTrue(server.data("sentCommands").contains("\"deviceId\":1"));
        assertTrue(server.data("sentCommands").contains("engineStop"));
    }

    // Job 17, from the devices list the dashboard's total opens (its own command picker)
    @Test
    public void devicesListSendsACommand() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        waitFor("the device list", () -> row(dashboard, "Truck 1") != null);
        // The total tile opens the device list screen, which has its own command picker.
        dashboard.findViewById(R.id.totalDevices0).performClick();
        MILLI_DeviceStateWiseCollectionActivity devices = next(dashboard);
        deviceMenu(devices.recyclerView, "Truck 1", R.drawable.lock_open_white);
        pickCommand(devices, "Engine resume");
        waitFor("the command to reach the server", () -> server.data("sentCommands").contains("engineResume"));
    }

    // Jobs 18 and 17: the PIN is set after the password check, then the map's lock button asks it
    @Test
    public void commandPinIsSetAndAskedBeforeACommandIsSent() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity pin = start(new Intent(dashboard, MILLI_ResetPinActivity.class));
        // With a wrong password the PIN must stay unset, so getSecurePin is still null.
        type(pin, R.id.txtPassword, "wrong-password");
        type(pin, R.id.txtPin, "4321");
        type(pin, R.id.confirmPin, "4321");
        pin.findViewById(R.id.btnUpdate).performClick();
        waitFor("the refusal", () -> sweet() != null && "Invalid password".equals(sweet().getContentText()));
        assertEquals(null, PinConfigSender.getCommandPinConfig().getSecurePin());

        // Only the password is retyped; both PIN fields still hold 4321.
        type(pin, R.id.txtPassword, "manager");
        pin.findViewById(R.id.btnUpdate).performClick();
        waitFor("the PIN", () -> "4321".equals(PinConfigSender.getCommandPinConfig().getSecurePin()));
        assertEquals("Pin updated successfully.", sweet().getContentText());

        // The map icon opens the per-device map screen, whose lock button sends commands.
        deviceMenu(dashboard, "Truck 1", R.drawable.map_yellow);
        Activity map = next(dashboard);
        waitFor("the lock button", () -> map.findViewById(R.id.fetchCommandsButton).getVisibility() == View.VISIBLE);
        map.findViewById(R.id.fetchCommandsButton).performClick();
        pickCommand(map, "Engine stop");
        // After a command is picked while a PIN is set, the latest dialog is the PIN prompt.
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        type(pinDialog, R.id.txtPin, "1111");
        pinDialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Pin doesn't match!", ShadowToast.getTextOfLatestToast());
        // A wrong PIN shows a toast and sends nothing; sentCommands is still an empty JSON array.
        assertEquals("[]", server.data("sentCommands"));
        type(pinDialog, R.id.txtPin, "4321");
        pinDialog.findViewById(R.id.btnUpdate).performClick();
        waitFor("the command to reach the server", () -> server.data("sentCommands").contains("engineStop"));
    }

    // Job 19
    @Test
    public void changeOwnPasswordThenLoginWithIt() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity reset = start(new Intent(dashboard, MILLI_ResetPasswordActivity.class));
        type(reset, R.id.txtPassword, "manager");
        type(reset, R.id.txtNewPassword, "manager2");
        type(reset, R.id.txtConfirmPassword, "manager2");
        reset.findViewById(R.id.btnUpdate).performClick();
        // The app opens login after the update; the success dialog is checked only once that has
        // happened.
        waitFor("the login screen", () -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals("Password updated successfully.", sweet().getContentText());
        assertLogsIn(next(reset), "manager@gpstracker.test", "manager2");
    }

    // ---- helpers ----

    private Activity vendorLogin() throws Exception {
        Activity activity = launch();
        // The vendor code is only typed, with no button, so the screen moves on from the text
        // alone.
        type(activity, R.id.otp_view, "51234");
        waitFor("the login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    /** Login › forgot password › e-mail › "get OTP"; returns the change-password screen it opens. */
    private Activity otpScreen(Activity login, String email) throws Exception {
        login.findViewById(R.id.forgotPassword).performClick();
        Activity otp = next(login);
        // Pausing, stopping and resuming the screen before typing checks that the e-mail form
        // still works after the user returns.
        leaveAndReturn(otp); // the user looks the address up elsewhere, then types it
        type(otp, R.id.txtEmail, email);
        otp.findViewById(R.id.btnOtp).performClick();
        waitFor("the OTP screen", () -> shadowOf(otp).peekNextStartedActivity() != null);
        Activity change = next(otp);
        assertTrue(change instanceof MILLI_ChangePasswordWithOtpActivity);
        return change;
    }

    private static void changeWithOtp(Activity change, String otp, String password) {
        type(change, R.id.otp_view, otp);
        type(change, R.id.txtNewPassword, password);
        type(change, R.id.txtConfirmPassword, password);
        // validate_button sends OTP and new password together; callers check the outcome
        // themselves.
        change.findViewById(R.id.validate_button).performClick();
    }

    private void assertLogsIn(Activity login, String user, String password) throws Exception {
        type(login, R.id.txtUserName, user);
        type(login, R.id.txtPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // Login counts as successful when the next screen's class name ends in SplashActivity.
        assertTrue(shadowOf(login).peekNextStartedActivity().getComponent().getClassName().endsWith("SplashActivity"));
    }

    private static SweetAlertDialog sweet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the latest dialog is of another kind, so waitFor conditions test for null
        // before reading it.
        return dialog instanceof SweetAlertDialog ? (SweetAlertDialog) dialog : null;
    }

    /**
     * Dialog counterpart of AppRun.type, used for the PIN prompt, whose fields are not in the
     * activity.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** Taps the device's row on the dashboard, then the circle-menu item with that icon. */
    private void deviceMenu(MILLI_DashboardActivity dashboard, String device, int icon) throws Exception {
        deviceMenu(dashboard.recyclerView, device, icon);
    }

    private void deviceMenu(RecyclerView list, String device, int icon) throws Exception {
        // Waits until the row exists, then taps it; the row click opens a dialog holding the
        // CircleMenu.
        waitFor("the device list", () -> rowIn(list, device) != null);
        rowIn(list, device).performClick();
        CircleMenu menu = ShadowDialog.getLatestDialog().findViewById(R.id.circle_menu);
        // The scan starts at child 1, so child 0 is never matched.
        for (int i = 1; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            // Menu items have no text, so each is told apart by the resource id Robolectric
            // records for the drawable it was created from.
            if (shadowOf(((android.widget.ImageView) item).getDrawable()).getCreatedFromResId() == icon) {
                item.performClick();
                // Idling runs the item's click effects before the caller goes on.
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item with that icon");
    }

    private View row(MILLI_DashboardActivity dashboard, String text) {
        return rowIn(dashboard.recyclerView, text);
    }

    /** The list's row showing the text, scrolled into view; null when no row shows it. */
    private View rowIn(RecyclerView list, String text) {
        // A list without an adapter yields null at once; each position is scrolled to and the
        // looper run 50 ms so its holder is laid out, because findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holds(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView) {
            // Substring match, depth first: "Truck 1" also matches a row showing "Truck 10".
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the command picker the screen opens and taps the command's row. */
    private void pickCommand(Activity activity, String command) throws Exception {
        androidx.fragment.app.FragmentManager fragments =
                ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        // picker rescans on every poll, since the dialog and its rows appear only after the screen
        // opens them.
        waitFor("the command list", () -> picker(fragments, command) != null);
        picker(fragments, command).performClick();
        idle();
    }

    private View picker(androidx.fragment.app.FragmentManager fragments, String command) {
        for (androidx.fragment.app.Fragment f : fragments.getFragments()) {
            // Only DialogFragments with a live dialog are searched, and only the first
            // RecyclerView in each dialog's window.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                RecyclerView list = find(root, RecyclerView.class);
                View row = list == null ? null : rowIn(list, command);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Calls the stand-in's API directly (user:password for Basic auth, or none); returns the status. */
    private int call(String method, String path, String json, String credentials) throws Exception {
        HttpURLConnection http = (HttpURLConnection)
                new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        http.setRequestMethod(method);
        if (credentials != null) {
            // Basic auth: "Basic " plus the base64 of user:password, e.g. admin:admin.
            http.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        }
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            // Try-with-resources closes the body stream before the status is read.
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Only the status comes back and any status is accepted, unlike AppRun.http, which fails
        // on 300 or more and returns the body.
        return http.getResponseCode();
    }
}
