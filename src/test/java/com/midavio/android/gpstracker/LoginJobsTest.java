package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.midavio.android.gpstracker.mvp.model.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.injectors.VendorCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppRun {

    @Test
    public void vendorCodePicksTheVendorsServerAndOpensLogin() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof VendorCodeActivity);
        leaveAndReturn(activity); // the user looks the code up elsewhere, then types it
        type(activity, R.id.otp_view, "51234");
        // Typing the full code starts the next activity without any button press. The test polls
        // until Robolectric records that started intent, and only then reads it.
        waitFor("the login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The URL itself is the failure message, so a wrong server shows which one was chosen.
        assertTrue(AppConstants.SERVER_URL, AppConstants.SERVER_URL.startsWith("http://track5."));
        Activity login = next(activity);
        assertTrue(login instanceof MILLI_LoginActivity);
        // The login screen's title carries the vendor's name, so it also checks that the code
        // picked the vendor.
        assertEquals("Metro Fleet Services", text(login, R.id.appName));
    }

    @Test
    public void loginGoesThroughTheVendorSplashToTheDashboard() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // The user is read back through PinConfigSender's static getUser. The check therefore
        // covers what the login left behind, not only the screen that was shown.
        assertEquals("manager", com.midavio.android.gpstracker.utils.PinConfigSender.getUser().getUsername());
        assertTrue(dashboard.findViewById(R.id.toolbar) != null);
    }

    @Test
    public void theLauncherRoutesOnTheSavedAppStates() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        // After a completed login, a fresh launch goes on to the splash screen and not to code
        // entry.
        Activity again = launch();
        assertTrue(next(again) instanceof MILLI_SplashActivity);

        com.midavio.android.gpstracker.mvp.model.utils.AppStates states =
                com.midavio.android.gpstracker.utils.PinConfigSender.getAppStates();
        // Only the login-displayed flag is cleared. Saving before launching lets the new launcher
        // act on the change and route to the login screen.
        states.setLoginDisplayed(false);
        com.midavio.android.gpstracker.utils.PinConfigSender.saveAppStates(states);
        Activity codeShown = launch();
        assertTrue(next(codeShown) instanceof MILLI_LoginActivity);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = vendorLogin();
        type(login, R.id.txtUserName, "manager@gpstracker.test");
        type(login, R.id.txtPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The "Please wait..." progress dialog is a SweetAlertDialog too: wait for one with a text.
        waitFor("the error dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof cn.pedant.SweetAlert.SweetAlertDialog && ((cn.pedant.SweetAlert.SweetAlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog()).getContentText() != null);
        cn.pedant.SweetAlert.SweetAlertDialog dialog =
                (cn.pedant.SweetAlert.SweetAlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Invalid user name or password", dialog.getContentText());
        // Both halves must hold: the activity may neither finish nor start another screen after
        // the rejected login.
        assertTrue("the login screen stays", !login.isFinishing() && shadowOf(login).peekNextStartedActivity() == null);
    }

    /**
     * First half of the wrong-password job. It enters the vendor code straight away, without the
     * leave-and-return step of the first job, and returns the login activity that the code opened.
     */
    private Activity vendorLogin() throws Exception {
        Activity activity = launch();
        type(activity, R.id.otp_view, "51234");
        waitFor("the login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }
}
