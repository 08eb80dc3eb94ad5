package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midavio.android.gpstracker.adapters.UserQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Jobs of the user screens, each run from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends AppRun {

    /** Job 46: Dashboard menu › All users lists the users the manager manages. */
    @Test
    public void allUsersListsTheManagersUsers() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        MILLI_UserCollectionActivity list = open(dashboard, R.id.action_all_users);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the user rows", () -> rows.getAdapter() != null);
        assertEquals(List.of("Plain User"), names(rows));
    }

    /** Job 46: an administrator's All users waits for a type; the MANAGER chip lists the managers. */
    @Test
    public void adminListsUsersByType() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        MILLI_UserCollectionActivity list = open(dashboard, R.id.action_all_users);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(null, rows.getAdapter());
        click(list, R.id.action_filter);
        ViewGroup chips = list.findViewById(R.id.usersChipCloud);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals("MANAGER")) {
                chips.getChildAt(i).performClick();
            }
        }
        waitFor("the user rows", () -> rows.getAdapter() != null);
        assertEquals(List.of("Fleet Manager", "Postpaid Reseller"), names(rows));
    }

    /** Job 46: All devices › a device's users button lists the users assigned to that device. */
    @Test
    public void deviceUsersButtonListsTheDevicesUsers() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity devices = open(dashboard, R.id.action_all_devices);
        RecyclerView deviceRows = devices.findViewById(R.id.recyclerView);
        waitFor("the device rows", () -> deviceRows.getAdapter() != null);
        row(deviceRows, 0).findViewById(R.id.btnUpdate1).performClick();
        MILLI_UserCollectionActivity list = next(devices);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the user rows", () -> rows.getAdapter() != null);
        assertEquals(List.of("Fleet Manager", "Plain User"), names(rows));
    }

    /** Job 47: Dashboard menu › Search users finds a user by typed text; a tap opens the user. */
    @Test
    public void searchFindsAUserAndOpensIt() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        MILLI_UserSearchActivity search = open(dashboard, R.id.action_search_users);
        // A search that meets no server leaves the next ones working.
        searchWhileServerDown("plai", () -> {
            type(search.findViewById(R.id.searchView), "p");
            type(search.findViewById(R.id.searchView), "plai");
        });
        RecyclerView rows = search(search, "plain");
        assertEquals(List.of("Plain User"), names(rows));
        row(rows, 0).performClick();
        MILLI_UserShowActivity show = next(search);
        assertEquals("Plain User", text(show, R.id.txtLastName));
        waitFor("the device count", () -> text(show, R.id.textTotalDevices).equals("1"));
        // A prepaid manager may delete only an expired user.
        assertEquals(View.GONE, show.findViewById(R.id.btnDelete).getVisibility());
    }

    /** Job 48: Dashboard menu › Create user creates the user, then Update edits it. */
    @Test
    public void createUserThenEditIt() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        MILLI_UserActivity form = open(dashboard, R.id.action_create_user);
        assertTrue("the form closed", !form.isFinishing() && shadowOf(form).peekNextStartedActivity() == null);
        fill(form, "New Driver", "newdriver", "newdriver@gpstracker.test", "secret1");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the created user", () -> "User created successfully!".equals(dialogText()));
        JsonObject created = held("newdriver");
        assertEquals("New Driver", created.get("name").getAsString());
        assertEquals(4, held("manager").get("userMaidenPoints").getAsInt());

        type(form, R.id.txtName, "Renamed Driver");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the updated user", () -> "User updated successfully!".equals(dialogText()));
        assertEquals("Renamed Driver", held("newdriver").get("name").getAsString());
        assertEquals(created.get("id"), held("newdriver").get("id"));
    }

    /** Job 48: a duplicate e-mail shows the server's unique-key error; an empty name is refused. */
    @Test
    public void duplicateEmailShowsTheErrorAndEmptyNameIsRefused() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        MILLI_UserActivity form = open(dashboard, R.id.action_create_user);
        fill(form, "", "another", "user@gpstracker.test", "secret1");
        form.findViewById(R.id.btnUpdate).performClick();
        idle();
        assertNotNull(((EditText) form.findViewById(R.id.txtName)).getError());

        type(form, R.id.txtName, "Another");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the error", () -> dialogText() != null && dialogText().contains("Email"));
        assertEquals("Duplicate entry 'user@gpstracker.test' for key 'Email'", dialogText());
        assertEquals(4, JsonParser.parseString(server.data("users")).getAsJsonArray().size());
    }

    /** Job 49: an administrator gives a prepaid manager points from the user's menu › Manager points. */
    @Test
    public void adminGivesAManagerPoints() throws Exception {
        MILLI_UserActivity form = editUser("admin@gpstracker.test", "admin", "fleet");
        click(form, R.id.action_manager_points);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtDeviceMaidenPoints)).setText("3");
        ((EditText) dialog.findViewById(R.id.txtRemarks)).setText("Top-up");
        dialog.findViewById(R.id.btnUpdate).performClick();
        waitFor("the points", () -> "User updated successfully!".equals(dialogText()));
        assertEquals(8, held("manager").get("deviceMaidenPoints").getAsInt());
        // Job 63: the user's menu › Transactions shows the administrator each row's old points and remarks.
        click(form, R.id.action_transactions);
        RecyclerView rows = next(form).findViewById(R.id.recyclerView);
        waitFor("the transactions", () -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.txtOldPoints).getVisibility());
        assertEquals("Old Points : 5", ((TextView) rows.getChildAt(1).findViewById(R.id.txtOldPoints)).getText().toString());
        assertEquals("Remarks : Top-up", ((TextView) rows.getChildAt(1).findViewById(R.id.txtRemarks)).getText().toString());
    }

    /** Job 49: a manager cannot give more points than it holds; the server's refusal shows. */
    @Test
    public void managerCannotGiveMorePointsThanItHolds() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        createUser(dashboard, "Sub Manager", "submanager", "10").finish();
        MILLI_UserSearchActivity search = open(dashboard, R.id.action_search_users);
        row(search(search, "submanager"), 0).findViewById(R.id.btnUpdate).performClick();
        MILLI_UserActivity form = next(search);
        click(form, R.id.action_manager_points);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtDeviceMaidenPoints)).setText("9");
        dialog.findViewById(R.id.btnUpdate).performClick();
        waitFor("the refusal", () -> dialogText() != null && dialogText().startsWith("Not enough"));
        assertEquals("Not enough device maiden points: 5 left", dialogText());
        assertEquals(0, held("submanager").get("deviceMaidenPoints").getAsInt());
    }

    /** Job 50: an administrator sets a prepaid user's expiry from the user's menu › Update expiration. */
    @Test
    public void adminUpdatesAUsersExpiry() throws Exception {
        MILLI_UserActivity form = editUser("admin@gpstracker.test", "admin", "fleet");
        click(form, R.id.action_update_expiration);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.set(2031, java.util.Calendar.MARCH, 15);
        ((io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText)
                dialog.findViewById(R.id.txtExpirationTime)).setDate(date);
        dialog.findViewById(R.id.updateValidity).performClick();
        confirm();
        waitFor("the new expiry", () -> "User updated successfully!".equals(dialogText()));
        assertTrue(held("manager").get("expirationTime").getAsString().startsWith("2031-03-15"));
    }

    /** Job 38: with no calendars to name, the user's menu › Geofences opens the attach list at the first tap. */
    @Test
    public void geofencesOpenForAttachingAtTheFirstTap() throws Exception {
        http("DELETE", "calendars/1", null, "manager", "manager");
        MILLI_UserActivity form = editUser("manager@gpstracker.test", "manager", "plain");
        click(form, R.id.action_geofences);
        waitFor("the attach list", () -> form.getSupportFragmentManager().findFragmentByTag("RecyclerViewModelFragment") != null);
    }

    /** Job 50: a manager extends a prepaid user's validity by a year, spending a renewal point. */
    @Test
    public void managerExtendsAUsersValidity() throws Exception {
        MILLI_UserActivity form = createUser(loggedIn("manager@gpstracker.test", "manager"),
                "Prepaid Customer", "prepaidone", "0");
        org.joda.time.DateTime before = org.joda.time.DateTime.parse(held("prepaidone").get("expirationTime").getAsString());
        click(form, R.id.action_extend_expiration);
        ShadowDialog.getLatestDialog().findViewById(R.id.extendValidity).performClick();
        confirm();
        waitFor("the extended expiry", () -> "User updated successfully!".equals(dialogText()));
        org.joda.time.DateTime after = org.joda.time.DateTime.parse(held("prepaidone").get("expirationTime").getAsString());
        assertEquals(365, org.joda.time.Days.daysBetween(before, after).getDays(), 1);
        assertEquals(1, held("manager").get("userRevivalPoints").getAsInt());
    }

    /** Job 50: a user who is not prepaid gets the app's warning instead of an extension. */
    @Test
    public void extendingANonPrepaidUserIsRefused() throws Exception {
        MILLI_UserActivity form = editUser("manager@gpstracker.test", "manager", "plain");
        click(form, R.id.action_extend_expiration);
        assertEquals("User is not a Prepaid User", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Job 51: the user's menu › Generate token shows the key the server now holds. */
    @Test
    public void generateTokenShowsTheNewKey() throws Exception {
        MILLI_UserActivity form = editUser("admin@gpstracker.test", "admin", "plain");
        click(form, R.id.action_generate_public_token);
        waitFor("the token", () -> find(form.getWindow().getDecorView(), "Token: ") != null);
        String key = held("user").getAsJsonObject("attributes").get("publicApiKey").getAsString();
        assertEquals("Token: " + key, find(form.getWindow().getDecorView(), "Token: "));
    }

    /** Job 52: the user's menu › User manager offers the manager's details and opens them. */
    @Test
    public void userManagerOpensTheManager() throws Exception {
        MILLI_UserActivity form = editUser("admin@gpstracker.test", "admin", "plain");
        click(form, R.id.action_user_manager);
        waitFor("the manager", () -> "View?".equals(dialogTitle()));
        assertEquals("Do you want to view the more details of the user: manager", dialogText());
        confirm();
        MILLI_UserShowActivity show = next(form);
        assertEquals("Fleet Manager", text(show, R.id.txtLastName));
    }

    /** Job 53: an administrator opens a user, sees its device count and deletes it. */
    @Test
    public void adminDeletesAUser() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        MILLI_UserSearchActivity search = open(dashboard, R.id.action_search_users);
        RecyclerView rows = search(search, "plain");
        row(rows, 0).performClick();
        MILLI_UserShowActivity show = next(search);
        waitFor("the device count", () -> text(show, R.id.textTotalDevices).equals("1"));
        show.findViewById(R.id.btnDelete).performClick();
        confirm();
        waitFor("the deletion", () -> show.isFinishing());
        assertEquals("User deleted successfully!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(3, JsonParser.parseString(server.data("users")).getAsJsonArray().size());
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** Job 55: the user's menu › Access time edits the weekly grid; Update sends it with the user. */
    @Test
    public void accessTimeGridIsSavedWithTheUser() throws Exception {
        MILLI_UserActivity form = editUser("manager@gpstracker.test", "manager", "plain");
        click(form, R.id.action_access_time);
        android.content.Intent opened = shadowOf(form).peekNextStartedActivity();
        MILLI_UserAccessCalendarActivity grid = next(form);
        ViewGroup table = grid.findViewById(R.id.dataTable);
        ((ViewGroup) table.getChildAt(10)).getChildAt(1).performClick(); // MON, 9 A.M - 10 A.M
        grid.findViewById(R.id.btnUpdate).performClick();
        shadowOf(form).receiveResult(opened, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the updated user", () -> "User updated successfully!".equals(dialogText()));
        assertEquals("{\"1\":[{\"startHour\":9,\"endHour\":10}]}",
                held("user").getAsJsonObject("attributes").get("accessTime").getAsJsonObject().get("times").toString());
    }

    /** Job 57: the user's menu mails the edited user's users and devices report, and downloads it. */
    @Test
    public void mailedUsersAndDevicesReportIsTheEditedUsers() throws Exception {
        MILLI_UserActivity form = editUser("admin@gpstracker.test", "admin", "manager");
        click(form, R.id.action_mail_user_device_report);
        waitFor("the confirm dialog", () -> "Confirm Email Id?".equals(dialogTitle()));
        assertEquals("Your email: manager@gpstracker.test (If it's wrong then contact your service provider.)", dialogText());
        confirm();
        waitFor("the mail", () -> server.mails().contains("Report usersAndDevicesBasic"));
        // The manager manages the plain user only; the administrator's own report has more rows.
        assertTrue(server.mails(), server.mails().contains("\"subject\":\"Report usersAndDevicesBasic\",\"text\":\"1 rows"));
        // The user's menu › Users and devices report asks for storage, then downloads the report.
        click(form, R.id.action_generate_user_device_report);
        String[] asked = shadowOf(form).getLastRequestedPermission().requestedPermissions;
        form.onRequestPermissionsResult(100, asked, new int[asked.length]);
        click(form, R.id.action_generate_user_device_report);
        File dir = new File(UtilActivity.getDownloadDirectory(form));
        waitFor("the report", () -> dir.listFiles() != null && dir.listFiles().length == 1);
        assertTrue(dir.listFiles()[0].getName(), dir.listFiles()[0].getName().startsWith("usersAndDevicesBasic_"));
    }

    /** Job 69: the profile screen (manifest entry) uploads a picked picture as the user's profile image. */
    @Test
    public void profilePictureIsUploaded() throws Exception {
        // Robolectric does not start the manifest's PicassoProvider by itself.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "com.midavio.android.gpstracker.com.squareup.picasso");
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        MILLI_ProfileActivity profile = start(new android.content.Intent().setClassName(dashboard,
                "com.midavio.android.gpstracker.MILLI_ProfileActivity"));
        assertEquals("Fleet Manager", text(profile, R.id.myName));
        profile.findViewById(R.id.editProfileImage).performClick();
        android.content.Intent pick = shadowOf(profile).peekNextStartedActivity();
        Activity picker = next(profile);
        java.io.File png = new java.io.File(picker.getCacheDir(), "face.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(png)));
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the uploaded picture", () -> held("manager").getAsJsonObject("attributes").has("profile.image.link"));
        assertTrue(held("manager").getAsJsonObject("attributes").get("profile.image.link").getAsString()
                .startsWith("files/profile-2"));
        waitFor("the stored user", () -> com.midavio.android.gpstracker.utils.PinConfigSender.getUser()
                .getString("profile.image.link") != null);
    }

    // ---- helpers ----

    /** Logs in, searches users for the text and opens the first result's edit button. */
    private MILLI_UserActivity editUser(String login, String password, String query) throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn(login, password);
        MILLI_UserSearchActivity search = open(dashboard, R.id.action_search_users);
        RecyclerView rows = search(search, query);
        row(rows, 0).findViewById(R.id.btnUpdate).performClick();
        return next(search);
    }

    /** The manager creates a user (prepaid, as the manager is) with this user limit; returns the form. */
    private MILLI_UserActivity createUser(MILLI_DashboardActivity dashboard, String name, String userName,
            String userLimit) throws Exception {
        MILLI_UserActivity form = open(dashboard, R.id.action_create_user);
        fill(form, name, userName, userName + "@gpstracker.test", "secret1");
        type(form, R.id.txtUserLimit, userLimit);
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the created user", () -> "User created successfully!".equals(dialogText()));
        return form;
    }

    /** Types the query into the search bar as a user types it; returns the rows once results show. */
    private RecyclerView search(Activity search, String query) throws InterruptedException {
        for (int i = 1; i <= query.length(); i++) {
            type(search.findViewById(R.id.searchView), query.substring(0, i));
        }
        RecyclerView rows = search.findViewById(R.id.searchRecyclerView);
        waitFor("the search results", () -> rows.getAdapter() != null);
        return rows;
    }

    /** Presses the confirm button of the latest SweetAlert dialog. */
    private void confirm() {
        idle();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
    }

    /** The shown SweetAlert dialog with this title. */
    private static SweetAlertDialog shown(String title) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SweetAlertDialog && title.equals(((SweetAlertDialog) d).getTitleText())) {
                return (SweetAlertDialog) d;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    private static String dialogTitle() {
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                ? ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText() : null;
    }

    /** The text of the first text view under the view that starts with the prefix, or null. */
    private static String find(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = find(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the menu item with this id from the screen's inflated options menu; returns the screen it opens. */
    private <T extends Activity> T open(Activity from, int itemId) throws Exception {
        click(from, itemId);
        return next(from);
    }

    private static void click(Activity activity, int itemId) {
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(itemId);
        assertNotNull("no menu item " + itemId, item);
        assertTrue("menu item hidden " + item.getTitle(), item.isVisible());
        activity.onOptionsItemSelected(item);
    }

    private static void fill(Activity form, String name, String userName, String email, String password) {
        type(form, R.id.txtName, name);
        type(form, R.id.txtUserName, userName);
        type(form, R.id.txtEmail, email);
        type(form, R.id.txtPassword, password);
    }

    /** Types into the first text field inside the view (e.g. a search bar). */
    private static void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            type(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The content of the latest SweetAlert dialog, or null. */
    private static String dialogText() {
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                ? ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText() : null;
    }

    /** The user the stand-in holds under that user name. */
    private JsonObject held(String userName) {
        for (JsonElement e : JsonParser.parseString(server.data("users")).getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("username") && userName.equals(u.get("username").getAsString())) {
                return u;
            }
        }
        throw new AssertionError("no user " + userName);
    }

    private static View row(RecyclerView rows, int index) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows.getChildAt(index);
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (Object o : ((UserQuickAdapter) rows.getAdapter()).getData()) {
            names.add(((User) o).getName());
        }
        return names;
    }
}
