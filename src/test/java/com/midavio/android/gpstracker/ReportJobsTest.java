/*
 * Robolectric tests that drive the app's report, report mail, report scheduler, chart, device
 * check and shift screens through their UI, checking what they show and what reaches the `server`
 * inherited from `AppRun`. Navigation helpers (`deviceMenu`, `editUser`, `schedulers`) log in and
 * walk menus to a screen. Tap helpers (`pick`, `chooseInDialog`, `confirm`, `clickRow`) act like a
 * user and then call `idle` so queued work runs. `rowTexts`, `collect`, `layout` and
 * `firstWithText` read what is on screen. Lists are laid out by hand before rows are read or
 * tapped, and `waitFor` polls until asynchronous results have arrived.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;
import com.hitomi.cmlibrary.CircleMenu;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Jobs 56-60, 72, 73: reports, account report mails, report schedulers, charts, device check, shifts, files. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends AppRun {

    @Test
    public void tripReportShowsTheTripsComputedFromTheDevicesPositions() throws Exception {
        // `deviceMenu` logs in as the manager and opens the screen behind the Reports item of
        // Truck 1's circle menu; it returns a plain `Activity`, hence the cast.
        MILLI_ReportActivity report = (MILLI_ReportActivity) deviceMenu("Truck 1", "Reports");
        pick(report.reportMaterialSpinner, "Trip Report");
        pick(report.timeMaterialSpinner, "Last 7 days");
        // `report.view` runs the report; the adapter being set is the sign that results came back,
        // so the test polls for it before reading rows.
        report.view.performClick();
        waitFor("the report rows", () -> report.recyclerView.getAdapter() != null);
        List<String> rows = rowTexts(report.recyclerView);
        // Passing `rows.toString()` as the message prints the actual rows if the count of two
        // trips does not match.
        assertEquals(rows.toString(), 2, rows.size());
        // A row's texts are joined with " | ", so each `contains` check matches one
        // label-and-value pair wherever it sits in that row.
        assertTrue(rows.get(0), rows.get(0).contains("Start Address: Kashmere Gate, Delhi")
                && rows.get(0).contains("End Address: Civil Lines, Delhi") && rows.get(0).contains("Distance: 14.91 km")
                && rows.get(0).contains("Mileage fuel: 2.98 ltr"));
        assertTrue(rows.get(1), rows.get(1).contains("Start Address: Connaught Place, New Delhi")
                && rows.get(1).contains("Distance: 14.54 km") && rows.get(1).contains("Max Speed: 89 kmh"));
    }

    @Test
    public void reportWithoutDevicesIsRefused() throws Exception {
        MILLI_ReportActivity report = (MILLI_ReportActivity) deviceMenu("Truck 1", "Reports");
        // Waits until the device picker shows Truck 1 as preselected, so opening it below acts on
        // loaded data.
        waitFor("the device list", () -> "Truck 1".contentEquals(report.spinnerDevices.getText()));
        // The picker's negative button is then pressed; the refusal toast that follows shows this
        // leaves no device selected.
        report.spinnerDevices.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        report.view.performClick();
        assertEquals("Please select at least one device or group!", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any report is built: the list never receives an adapter.
        assertEquals(null, report.recyclerView.getAdapter());
    }

    @Test
    public void mailedReportIsSentAndDownloadedSheetOpensThroughTheFileProvider() throws Exception {
        MILLI_ReportActivity report = (MILLI_ReportActivity) deviceMenu("Truck 1", "Reports");
        pick(report.timeMaterialSpinner, "Last 7 days");
        // The email button sends the report by mail; the SweetAlert result dialog is read through
        // `dialogText`, which gives "title: content".
        report.findViewById(R.id.email).performClick();
        waitFor("the sent message", () -> dialogText().startsWith("Success"));
        assertEquals("Success: Report sent successfully.", dialogText());
        // The server's recorded mails are the message on failure; the fragment checks both the
        // recipient and the subject in the request body.
        assertTrue(server.mails(), server.mails().contains("\"to\":\"manager@gpstracker.test\",\"subject\":\"Report summary\""));

        report.download.performClick();
        // The permission request is answered directly with an int array of zeros, which is
        // `PERMISSION_GRANTED` for each permission asked.
        String[] asked = shadowOf(report).getLastRequestedPermission().requestedPermissions;
        report.onRequestPermissionsResult(100, asked, new int[asked.length]);
        File dir = new File(UtilActivity.getDownloadDirectory(report));
        waitFor("the snackbar", () -> firstWithText(report.getWindow().getDecorView(), "Downloading Complete") != null);
        // Exactly one file is expected, so the download directory must hold only this run's sheet.
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().startsWith("summary_") && files[0].getName().endsWith(".xlsx"));
        byte[] sheet = Files.readAllBytes(files[0].toPath());
        // An .xlsx file is a ZIP container, so its first two bytes are "PK".
        assertEquals("PK", new String(sheet, 0, 2));

        // The snackbar's "View" action; `firstWithText` searches children last to first, so views
        // added later, such as the snackbar, are found first.
        firstWithText(report.getWindow().getDecorView(), "View").performClick();
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in `EXTRA_INTENT`; that intent must be a VIEW of the
        // xlsx MIME type with a content URI under the app's FileProvider authority.
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", open.getType());
        assertEquals("com.midavio.android.gpstracker.provider", open.getData().getAuthority());
        // Querying that URI through the content resolver must report the same file name and byte
        // size, proving the URI resolves to the downloaded sheet.
        try (Cursor file = report.getContentResolver().query(open.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(files[0].getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(sheet.length, file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void dashboardMailsTheUsersAndDevicesReport() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        dashboard.onOptionsItemSelected(menuItem(dashboard, R.id.action_mail_user_device_report));
        // The dashboard's own alerts (e.g. low points) may open on top, so the dialog is found by title.
        waitFor("the confirm dialog", () -> titled("Confirm Email Id?") != null);
        assertEquals("Your email: manager@gpstracker.test (If it's wrong then contact your service provider.)",
                titled("Confirm Email Id?").getContentText());
        // The confirm button id comes from the SweetAlert library's resources, not the app's.
        titled("Confirm Email Id?").findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor("the sent message", () -> titled("Success") != null);
        assertEquals("Report sent successfully.", titled("Success").getContentText());
        assertTrue(server.mails(), server.mails().contains("\"to\":\"manager@gpstracker.test\",\"subject\":\"Report usersAndDevicesBasic\""));
    }

    /**
     * Scans every shown dialog and returns the first `SweetAlertDialog` that is still showing and
     * whose title equals `title` exactly, or null; this lets `waitFor` poll no matter which dialog
     * is on top.
     */
    private static SweetAlertDialog titled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()
                    && title.equals(((SweetAlertDialog) dialog).getTitleText())) {
                return (SweetAlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void reportSchedulersAreCreatedEditedAndDeleted() throws Exception {
        MILLI_UserActivity user = editUser("Plain User");
        MILLI_ReportSchedulersCollectionActivity list = schedulers(user);
        // Plain User starts with one scheduler, "Daily trips".
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertTrue(rowTexts(list.recyclerView).get(0).startsWith("Name: Daily trips"));

        list.buttonAdd.performClick();
        MILLI_ReportSchedulersActivity form = next(list);
        waitFor("the form", () -> form.validator != null);
        form.txtName.setText("Weekly stops");
        pick(form.spinnerReportType, "Stop");
        // Saving with no device chosen must be refused with a toast before any request.
        form.btnUpdate.performClick();
        idle();
        assertEquals("Please select at least one device or group!", ShadowToast.getTextOfLatestToast());
        form.spinnerDevices.performClick();
        // Ticks Truck 1 in the multi-select dialog that `spinnerDevices` just opened, then presses
        // OK.
        chooseInDialog("Truck 1");
        form.btnUpdate.performClick();
        waitFor("the created message", () -> dialogText().contains("created successfully"));

        // `schedulers` opens a new list instance, so the rows reflect what the server stored
        // rather than the earlier screen's state.
        list = schedulers(user);
        List<String> rows = rowTexts(list.recyclerView);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(1), rows.get(1).startsWith("Name: Weekly stops") && rows.get(1).contains("Report Type: Stop"));

        // `holdRequests` returns a `TestScheduler` that keeps requests pending; the edit screen is
        // left and resumed while they wait, then released, to check that the form still fills
        // correctly when the data arrives late.
        io.reactivex.schedulers.TestScheduler held = holdRequests();
        clickRow(list.recyclerView, 1);
        MILLI_ReportSchedulersActivity edit = next(list);
        leaveAndReturn(edit); // before its groups and devices arrive
        releaseRequests(held);
        waitFor("the form", () -> edit.validator != null);
        assertEquals("Weekly stops", edit.txtName.getText().toString());
        assertEquals("Truck 1", edit.spinnerDevices.getText().toString());
        edit.txtName.setText("Weekly stops (depot)");
        edit.btnUpdate.performClick();
        waitFor("the updated message", () -> dialogText().contains("updated successfully"));

        MILLI_ReportSchedulersCollectionActivity again = schedulers(user);
        assertTrue(rowTexts(again.recyclerView).get(1).startsWith("Name: Weekly stops (depot)"));
        // The list is laid out first so the view holder at position 1 exists; a long press on it
        // asks for delete confirmation.
        layout(again.recyclerView);
        again.recyclerView.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        confirm();
        waitFor("the deleted message", () -> dialogText().contains("deleted successfully"));
        // Both the current list and a freshly loaded one must drop to one row: the deletion
        // updates the screen and is kept on the server.
        assertEquals(1, again.recyclerView.getAdapter().getItemCount());
        assertEquals(1, schedulers(user).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void chartDrawsTheDevicesSpeedsOverTime() throws Exception {
        MILLI_DeviceChartActivity chart = (MILLI_DeviceChartActivity) deviceMenu("Truck 1", "Charts");
        pick(chart.timeMaterialSpinner, "Last 7 days");
        waitFor("the chart", () -> chart.speedChart.getData() != null);
        List<Entry> entries = chart.speedChart.getData().getDataSet().getEntries();
        assertEquals("Speed (kmh)", chart.speedChart.getData().getDataSet().getLabel());
        // X values are milliseconds since the first fix: the first entry is 0 and the 13th is 69
        // minutes later, that is 69 × 60,000 ms, within one second.
        assertEquals(13, entries.size());
        assertEquals(0f, entries.get(0).getX(), 0f);
        assertEquals(69 * 60_000f, entries.get(12).getX(), 1_000f);
        // Speeds are converted from knots at 1.852 km/h per knot, so the fifth fix's 48 knots
        // plots as 88.896 km/h.
        assertEquals(48 * 1.852f, entries.get(4).getY(), 0.01f);
        // The time axis shows the fixes' times of day: the last fix is 69 minutes after the first.
        String from = chart.speedChart.getXAxis().getValueFormatter().getFormattedValue(0);
        String to = chart.speedChart.getXAxis().getValueFormatter().getFormattedValue(entries.get(12).getX());
        // Adding 1440 before the modulo keeps the result right across midnight: from "23:30" to
        // "00:39" gives (39 − 1410 + 1440) % 1440 = 69.
        assertEquals(from + " - " + to, 69, (minutes(to) - minutes(from) + 1440) % 1440);
    }

    @Test
    public void deviceCheckShowsTheLastPositionAndSendsACommand() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        dashboard.onOptionsItemSelected(menuItem(dashboard, R.id.action_search_devices));
        MILLI_DeviceSearchActivity search = next(dashboard);
        EditText query = find(search.searchView, EditText.class);
        // Each `setText` fires a text change, as successive keystrokes do, so every intermediate
        // query is also issued.
        for (String typed : new String[]{"T", "Tr", "Tru", "Truc", "Truck"}) {
            query.setText(typed);
        }
        waitFor("the search results", () -> search.searchRecyclerView.getAdapter() != null);
        layout(search.searchRecyclerView);
        // A long press on the first search result opens the device check screen.
        search.searchRecyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        MILLI_DeviceCheckAPIActivity check = next(search);
        // The position and command rows can arrive separately, so the wait holds until both labels
        // appear.
        waitFor("the position and command rows", () -> rowTexts(check.recyclerView).toString().contains("Send command: ")
                && rowTexts(check.recyclerView).toString().contains("Latitude: "));
        List<String> rows = rowTexts(check.recyclerView);
        assertTrue(rows.get(0), rows.get(0).startsWith("Truck 1\nID: 1\nIMEI: 356307042441013"));
        assertTrue(rows.get(1), rows.get(1).contains("Latitude: 28.8294") && rows.get(1).contains("Address: Civil Lines, Delhi"));
        assertTrue(rows.get(rows.size() - 1), rows.get(rows.size() - 1).startsWith("Send command: "));
        // The last row is the command row; tapping it asks for confirmation, and `confirm` sends
        // the command.
        clickRow(check.recyclerView, rows.size() - 1);
        confirm();
        waitFor("the sent message", () -> dialogText().startsWith("Success"));
    }

    /** Nothing in the app opens the shift list, so it is started from its manifest entry. */
    @Test
    public void deviceShiftsListTheManagersOpenShifts() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        // `start` launches the activity straight from this intent after the manager's login.
        DeviceShiftActivity shifts = start(new Intent(RuntimeEnvironment.getApplication(), DeviceShiftActivity.class));
        waitFor("the shift rows", () -> shifts.recyclerView.getAdapter() != null);
        List<String> rows = rowTexts(shifts.recyclerView);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Day shift\nDevice ID: 1\nStart: "));
    }

    // ------------------------------------------------------------------ helpers

    private static int minutes(String hhmm) {
        // Reads "HH:mm" as hours from the first two characters and minutes from the fourth on;
        // "09:45" gives 9 × 60 + 45 = 585. A one-digit hour would not parse.
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    /** Logs in as the manager, taps the device's dashboard row and picks the named device-menu item. */
    private Activity deviceMenu(String device, String item) throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        waitFor("the device rows", () -> dashboard.recyclerView.getAdapter() != null);
        // The adapter's data holds `DeviceCumPosition` items; if several share the name, the last
        // one wins, and `index` stays −1 when none matches.
        List<?> rows = ((BaseQuickAdapter<?, ?>) dashboard.recyclerView.getAdapter()).getData();
        int index = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (device.equals(((DeviceCumPosition) rows.get(i)).getDevice().getName())) {
                index = i;
            }
        }
        clickRow(dashboard.recyclerView, index);
        // The circle menu lives in the dialog that tapping the row opened.
        CircleMenu circle = ShadowDialog.getLatestDialog().findViewById(R.id.circle_menu);
        // Sub-menu buttons follow the main button, in the order View On Map, Reports, Charts.
        circle.getChildAt(List.of("View On Map", "Reports", "Charts").indexOf(item) + 1).performClick();
        idle();
        return next(dashboard);
    }

    /** Dashboard › All users › the user's row › Edit: the user's edit screen. */
    private MILLI_UserActivity editUser(String name) throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        dashboard.onOptionsItemSelected(menuItem(dashboard, R.id.action_all_users));
        MILLI_UserCollectionActivity users = next(dashboard);
        waitFor("the user rows", () -> users.recyclerView.getAdapter() != null);
        List<String> rows = rowTexts(users.recyclerView);
        // Matching on "Name: X |" includes the separator, so "Plain User" does not also match a
        // longer name with the same prefix; if no row matches, `index` ends at `rows.size()`.
        int index = 0;
        while (index < rows.size() && !rows.get(index).startsWith("Name: " + name + " |")) {
            index++;
        }
        clickRow(users.recyclerView, index);
        MILLI_UserShowActivity show = next(users);
        show.btnEdit.performClick();
        return next(show);
    }

    /** The user edit menu's Report schedulers: a fresh list, loaded. */
    private MILLI_ReportSchedulersCollectionActivity schedulers(MILLI_UserActivity user) throws Exception {
        user.onOptionsItemSelected(menuItem(user, R.id.action_report_schedulers));
        MILLI_ReportSchedulersCollectionActivity list = next(user);
        waitFor("the scheduler rows", () -> list.recyclerView.getAdapter() != null);
        return list;
    }

    private MenuItem menuItem(Activity activity, int id) {
        // Asserting the item exists makes a wrong menu id fail here instead of as a null-pointer
        // error inside the activity.
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(id);
        assertNotNull(item);
        return item;
    }

    /** Picks the item with this label from a MaterialSpinner's drop-down, as a tap does. */
    private void pick(MaterialSpinner spinner, String label) {
        // The click opens the drop-down, whose items are compared through `String.valueOf`, so
        // non-string items match on their text.
        spinner.performClick();
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Position and id are both passed as `i`; `idle` then runs the selection handler
                // before returning.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // A missing label fails the test instead of silently keeping the old choice.
        throw new AssertionError(label + " not offered");
    }

    /** Ticks the named item in the multi-select dialog on screen and closes it with OK. */
    private void chooseInDialog(String name) {
        // The multi-select dialog is the latest one shown; its `ListView` is found by searching
        // its window.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // Every item equal to `name` is clicked, and each click toggles its tick.
                list.performItemClick(null, i, i);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the confirm button of the SweetAlert dialog on screen. */
    private void confirm() {
        // The confirm button is looked up on the latest dialog, so the SweetAlert to confirm must
        // be the one opened last.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Anything other than a `SweetAlertDialog`, including no dialog at all, yields "" so
        // `startsWith` and `contains` checks simply stay false while polling.
        return dialog instanceof SweetAlertDialog
                ? ((SweetAlertDialog) dialog).getTitleText() + ": " + ((SweetAlertDialog) dialog).getContentText() : "";
    }

    private void clickRow(RecyclerView list, int position) {
        // View holders exist only after layout; an off-list position makes
        // `findViewHolderForAdapterPosition` return null.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The texts shown in each row of a list, joined by " | ". */
    private static List<String> rowTexts(RecyclerView list) {
        layout(list);
        List<String> rows = new ArrayList<>();
        // Only attached children are read, meaning the rows that fit into the 20,000-pixel layout
        // height.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone `TextView`s are skipped, so labels the row collapses do not appear;
        // subclasses such as buttons and edit fields are included.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void layout(RecyclerView list) {
        // Exact measure specs of 1080 × 20,000 pixels give the list a tall viewport, so short
        // lists bind all of their rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static TextView firstWithText(View root, String text) {
        // `contentEquals` compares the displayed `CharSequence`, spans included, against the plain
        // string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are walked last to first, so views drawn on top, such as a snackbar, are
            // matched before the content beneath them.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                TextView found = firstWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
