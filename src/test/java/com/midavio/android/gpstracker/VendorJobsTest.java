/*
 * Robolectric tests that log in as a role and walk the vendor screens through their options menus,
 * then check what the screens show and what the `server` object holds, mailed or serves. Menu
 * items come from `item`, which builds a fresh `MenuBuilder` and runs the screen's own
 * `onCreateOptionsMenu`, so a hidden item fails the test. `open` feeds such an item to
 * `onOptionsItemSelected` and takes the screen it starts. The checks wait on conditions rather
 * than asserting at once, since the screens fill after their requests return.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the vendor area: points and vendor accounts, billing, vendor profile, server, fuel. */
@RunWith(RobolectricTestRunner.class)
public class VendorJobsTest extends AppRun {

    /**
     * A manager's points list shows a row of +5 "New Device Points", and its email button mails a
     * pointsTransactions report.
     */
    @Test
    public void pointsTransactionsListTheManagersPoints() throws Exception {
        Activity points = open(loggedIn("manager@gpstracker.test", "manager"), R.id.action_transactions);
        RecyclerView list = points.findViewById(R.id.recyclerView);
        // The wait needs a laid-out child as well as an adapter, because the row is read through
        // `getChildAt(0)`.
        waitFor("the transactions", () -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("New Device Points", ((TextView) row.findViewById(R.id.txtTransactionPurpose)).getText().toString());
        assertEquals("+5", ((TextView) row.findViewById(R.id.txtPoints)).getText().toString());
        points.findViewById(R.id.email).performClick();
        waitFor("the mailed report", () -> "Report sent successfully.".equals(dialogText()));
        assertTrue(server.mails().contains("Report pointsTransactions"));
    }

    /**
     * Edits the map URL, the zoom and the twelve-hour toggle, saves them, then reopens the screen
     * to read them back.
     */
    @Test
    public void serverSettingsRoundTrip() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        Activity settings = open(dashboard, R.id.action_server);
        // Waiting for the loaded zoom of "12" means the edits below land on the loaded values, not
        // on an empty form.
        waitFor("the server settings", () -> text(settings, R.id.txtZoom).equals("12"));
        type(settings, R.id.txtMapUrl, "https://tiles.example.test/{z}/{x}/{y}.png");
        type(settings, R.id.txtZoom, "14");
        settings.findViewById(R.id.twelveToggle).performClick();
        settings.findViewById(R.id.btnUpdate).performClick();
        waitFor("the saved message", () -> "Server updated successfully!".equals(dialogText()));
        // The second screen is opened anew from the dashboard, so its fields show what the server
        // returns, not what was typed.
        Activity again = open(dashboard, R.id.action_server);
        waitFor("the saved settings", () -> !text(again, R.id.txtMapUrl).isEmpty());
        assertEquals("https://tiles.example.test/{z}/{x}/{y}.png", text(again, R.id.txtMapUrl));
        assertEquals("14", text(again, R.id.txtZoom));
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.twelveToggle)).isChecked());
    }

    @Test
    public void fuelCalculatorShowsTheServersExpression() throws Exception {
        Activity fuel = open(loggedIn("admin@gpstracker.test", "admin"), R.id.action_fuel_readings);
        type(fuel, R.id.txtFuelKey, "fuel");
        RecyclerView rows = fuel.findViewById(R.id.recyclerView);
        // Each pair is {reading, volume}. Between 0 and 100 the slope is (50-0)/(100-0)=0.5, and
        // between 100 and 200 it is (80-50)/(200-100)=0.3. Past 200 the value stays at 80.0, which
        // gives the expected expression.
        double[][] readings = {{0, 0}, {100, 50}, {200, 80}};
        // The loop reads rows by child index, so the list must already show at least three rows
        // before any typing.
        for (int i = 0; i < readings.length; i++) {
            ((TextView) rows.getChildAt(i).findViewById(R.id.txtReading)).setText(String.valueOf(readings[i][0]));
            ((TextView) rows.getChildAt(i).findViewById(R.id.txtVolume)).setText(String.valueOf(readings[i][1]));
        }
        fuel.findViewById(R.id.btnUpdate).performClick();
        waitFor("the attribute", () -> snackbar(fuel) != null);
        assertEquals("Attribute: fuel <= 100.0 ? 0.0 + (fuel - 0.0) * 0.5 : fuel <= 200.0 ? 50.0 + (fuel - 100.0) * 0.3 : 80.0",
                snackbar(fuel));
    }

    /**
     * A reseller's action bar shows its 500 credits, and its account shows a balance of 500 and a
     * device rate of 100.0. The first account transaction has an amount of 800.
     */
    @Test
    public void resellerSeesItsAccountAndItsTransactions() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("reseller@gpstracker.test", "reseller");
        waitFor("the credits", () -> "Credits: 500".equals(String.valueOf(dashboard.getSupportActionBar().getTitle())));
        Activity account = open(dashboard, R.id.action_vendorAccount);
        assertEquals("500", text(account, R.id.txtAccountBalance));
        assertEquals("100.0", text(account, R.id.txtDeviceRate));
        Activity transactions = open(account, R.id.action_account_transactions);
        assertTrue(rows(transactions).get(0).startsWith("Amount: 800"));
    }

    /**
     * Logs in twice, once as admin and once as reseller. Each billing list's first row is matched
     * by prefix, with its fields separated by newlines.
     */
    @Test
    public void billingSchedulersAndTheirTransactions() throws Exception {
        assertTrue(rows(open(loggedIn("admin@gpstracker.test", "admin"), R.id.action_billing_transactions)).get(0)
                .startsWith("Account ID: 2\nAmount: 300"));
        assertTrue(rows(open(loggedIn("reseller@gpstracker.test", "reseller"), R.id.action_vendor_billing_transactions)).get(0)
                .startsWith("Scheduler ID: 1\nDevice ID: 4\nAmount: 100"));
    }

    /**
     * The admin sets the reseller's device rate to 120, then credits 250: 500 + 250 = 750. The
     * last transaction row records an opening balance of 500, a closing balance of 750 and the
     * "Top up" remark that `transact` types.
     */
    @Test
    public void adminSetsRatesAndAddsBalanceToAResellersAccount() throws Exception {
        Activity account = userScreenAsAdmin("Postpaid Reseller", R.id.action_vendorAccount);
        type(account, R.id.txtDeviceRate, "120");
        account.findViewById(R.id.btnUpdate).performClick();
        // The rate returns as "120.0", so the field shows the saved value read back, not the typed
        // text.
        waitFor("the saved rate", () -> text(account, R.id.txtDeviceRate).equals("120.0"));
        transact(account, false, "250");
        waitFor("the transaction", () -> "Transaction completed successfully!".equals(dialogText()));
        assertEquals("750", text(account, R.id.txtAccountBalance));
        // The new transaction is expected as the last row, so the check reads from the end of the
        // list.
        List<String> rows = rows(open(account, R.id.action_account_transactions));
        assertTrue(rows.get(rows.size() - 1), rows.get(rows.size() - 1).startsWith("Amount: 250\nOpening Balance: 500\nClosing Balance: 750\nRemarks: Top up"));
    }

    /**
     * A debit of 10000 against a balance of 500 is refused and leaves the balance at 500. After
     * blocking, even a credit of 100 is refused.
     */
    @Test
    public void aDebitPastTheBalanceAndAnyTransactionOnABlockedAccountAreRefused() throws Exception {
        Activity account = userScreenAsAdmin("Postpaid Reseller", R.id.action_vendorAccount);
        transact(account, true, "10000");
        waitFor("the refusal", () -> "Insufficient balance: 500.0 available".equals(dialogText()));
        assertEquals("500", text(account, R.id.txtAccountBalance));
        // `item` is used directly here because this menu entry opens a dialog, not a new screen.
        account.onOptionsItemSelected(item(account, R.id.action_disable_devices));
        idle();
        // Confirms through the SweetAlert library's own confirm button id on the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor("the block", () -> "Operation completed successfully!".equals(dialogText()));
        transact(account, false, "100");
        waitFor("the refusal", () -> "Vendor account is blocked".equals(dialogText()));
    }

    /** Add balance: picks debit or credit, types the amount and sends it. */
    private void transact(Activity account, boolean debit, String amount) {
        // Add balance opens a dialog. `idle` lets it show before `getLatestDialog` picks it up.
        account.onOptionsItemSelected(item(account, R.id.action_add_balance));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For a credit the spinner is left untouched. For a debit, position 0 is clicked, and the
        // check that follows proves that position is DEBIT.
        if (debit) {
            MaterialSpinner type = dialog.findViewById(R.id.spinnerTransactionType);
            type.getListView().performItemClick(null, 0, 0);
            assertEquals("DEBIT", type.getText().toString());
        }
        ((TextView) dialog.findViewById(R.id.amount)).setText(amount);
        ((TextView) dialog.findViewById(R.id.remarks)).setText("Top up");
        // The remark is always "Top up", which the rate-and-balance test matches in its last row.
        dialog.findViewById(R.id.btnUpdate).performClick();
    }

    /**
     * The vendor details must start with the vendor's name and code. A picked PNG must then be
     * served back byte for byte as the logo.
     */
    @Test
    public void vendorProfileShowsDetailsAndTakesANewLogo() throws Exception {
        Activity profile = userScreenAsAdmin("Fleet Manager", R.id.action_vendor_details);
        waitFor("the vendor details", () -> text(profile, R.id.txtVendorDetails).startsWith("Name: Metro Fleet Services\nCode: 51234"));
        // Writes an 8x8 PNG into the cache to act as the picked file.
        File png = new File(profile.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The logo tap starts a picker screen, which in turn starts its own request.
        profile.findViewById(R.id.vendorLogo).performClick();
        Activity picker = next(profile);
        Intent pick = shadowOf(picker).getNextStartedActivity();
        // The picker's inner request is answered with the PNG's URI. The picker's own result is
        // then handed back to the profile screen under the picker's intent.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(profile).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Polls the public vendor lookup until its JSON has a logo field.
        waitFor("the uploaded logo", () -> get("vendors/getVendorDetailsByCode?code=51234").contains("\"logo\""));
        String logo = com.google.gson.JsonParser.parseString(get("vendors/getVendorDetailsByCode?code=51234"))
                .getAsJsonObject().get("logo").getAsString();
        // The logo path is cut after "/api/", which is 5 characters long, to form the `get` path.
        // Both sides decode as ISO-8859-1, which maps each byte to one char, so equal strings mean
        // equal bytes.
        assertEquals(new String(java.nio.file.Files.readAllBytes(png.toPath()), "ISO-8859-1"), get(logo.substring(logo.indexOf("/api/") + 5), "ISO-8859-1"));
    }

    /** Admin: All users, the managers chip, the user's row, Edit, then the edit screen's menu item. */
    private Activity userScreenAsAdmin(String name, int menuItem) throws Exception {
        // Path: All users, then the MANAGER chip, then the named row, then the user screen's Edit,
        // then the given menu item on the edit screen.
        Activity users = open(loggedIn("admin@gpstracker.test", "admin"), R.id.action_all_users);
        ViewGroup chips = users.findViewById(R.id.usersChipCloud);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((TextView) chips.getChildAt(i)).getText().toString().equals("MANAGER")) chips.getChildAt(i).performClick();
        }
        RecyclerView list = users.findViewById(R.id.recyclerView);
        // Waits for more than one listed manager before searching the rows.
        waitFor("the managers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Every row whose name matches is clicked. The first screen started is then taken as the
        // user screen.
        for (int i = 0; i < shown.size(); i++) {
            if (((User) shown.get(i)).getName().equals(name)) {
                // Scrolling and idling first give the position a bound view holder.
                // `findViewHolderForAdapterPosition` returns null for positions that are not laid
                // out.
                list.scrollToPosition(i);
                idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Activity show = next(users);
        waitFor("the user", () -> show.findViewById(R.id.btnEdit).isShown());
        show.findViewById(R.id.btnEdit).performClick();
        Activity edit = next(show);
        edit.onOptionsItemSelected(item(edit, menuItem));
        // Waits until the menu item has started a screen, since `next` needs one.
        waitFor("the next screen", () -> shadowOf(edit).peekNextStartedActivity() != null);
        return next(edit);
    }

    /** The body of a GET to the stand-in (calls that need no session), as text. */
    private String get(String path) {
        // Text responses decode as UTF-8. The logo check passes ISO-8859-1 instead.
        return get(path, "UTF-8");
    }

    private String get(String path, String charset) {
        // A plain request to the server's local port under /api/ carries no session, so only calls
        // that need no login work.
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:" + server.port() + "/api/" + path).openStream()) {
            return new String(in.readAllBytes(), charset);
        } catch (java.io.IOException e) {
            // The exception is rethrown unchecked so that callers, including the condition
            // lambdas, need not declare it.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The texts of a list screen's rows, once loaded. */
    @SuppressWarnings("unchecked")
    private List<String> rows(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The cast assumes the adapter holds strings. The wait ensures the list returned is not
        // empty.
        return ((BaseQuickAdapter<String, ?>) list.getAdapter()).getData();
    }

    /** The message of the latest dialog when it is an alert the app shows, else null. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so a dismissed earlier alert cannot satisfy
        // a later wait.
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? ((SweetAlertDialog) dialog).getContentText() : null;
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbar(Activity activity) {
        // Looks for the Material snackbar's text view under the window. It returns null while no
        // snackbar is shown.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Picks a visible item of the screen's options menu, as a tap does, and returns the screen it opens. */
    private Activity open(Activity from, int id) throws Exception {
        from.onOptionsItemSelected(item(from, id));
        return next(from);
    }

    /** The item of the screen's options menu, as the screen inflates it; fails when it is hidden. */
    private static MenuItem item(Activity from, int id) {
        // A fresh menu is built on each call, so visibility reflects the screen's state at the
        // moment of the call.
        Menu menu = new MenuBuilder(from);
        from.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertTrue("menu item not shown", item.isVisible());
        return item;
    }
}
