package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs of the vendor area: points and vendor accounts, billing, vendor profile, server, fuel. */
@RunWith(RobolectricTestRunner.class)
public class VendorJobsTest extends AppRun {

    @Test
    public void pointsTransactionsListTheManagersPoints() throws Exception {
        Activity points = open(loggedIn("manager@gpstracker.test", "manager"), R.id.action_transactions);
        RecyclerView list = points.findViewById(R.id.recyclerView);
        waitFor("the transactions", () -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("New Device Points", ((TextView) row.findViewById(R.id.txtTransactionPurpose)).getText().toString());
        assertEquals("+5", ((TextView) row.findViewById(R.id.txtPoints)).getText().toString());
    }

    @Test
    public void serverSettingsRoundTrip() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        Activity settings = open(dashboard, R.id.action_server);
        waitFor("the server settings", () -> text(settings, R.id.txtZoom).equals("12"));
        type(settings, R.id.txtMapUrl, "https://tiles.example.test/{z}/{x}/{y}.png");
        settings.findViewById(R.id.twelveToggle).performClick();
        settings.findViewById(R.id.btnUpdate).performClick();
        waitFor("the saved message", () -> "Server updated successfully!".equals(dialogText()));
        Activity again = open(dashboard, R.id.action_server);
        waitFor("the saved settings", () -> !text(again, R.id.txtMapUrl).isEmpty());
        assertEquals("https://tiles.example.test/{z}/{x}/{y}.png", text(again, R.id.txtMapUrl));
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.twelveToggle)).isChecked());
    }

    @Test
    public void fuelCalculatorShowsTheServersExpression() throws Exception {
        Activity fuel = open(loggedIn("admin@gpstracker.test", "admin"), R.id.action_fuel_readings);
        type(fuel, R.id.txtFuelKey, "fuel");
        RecyclerView rows = fuel.findViewById(R.id.recyclerView);
        double[][] readings = {{0, 0}, {100, 50}, {200, 80}};
        for (int i = 0; i < readings.length; i++) {
            ((TextView) rows.getChildAt(i).findViewById(R.id.txtReading)).setText(String.valueOf(readings[i][0]));
            ((TextView) rows.getChildAt(i).findViewById(R.id.txtVolume)).setText(String.valueOf(readings[i][1]));
        }
        fuel.findViewById(R.id.btnUpdate).performClick();
        waitFor("the attribute", () -> snackbar(fuel) != null);
        assertEquals("Attribute: fuel <= 100.0 ? 0.0 + (fuel - 0.0) * 0.5 : fuel <= 200.0 ? 50.0 + (fuel - 100.0) * 0.3 : 80.0",
                snackbar(fuel));
    }

    /** The message of the latest dialog when it is an alert the app shows, else null. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? ((SweetAlertDialog) dialog).getContentText() : null;
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Picks a visible item of the screen's options menu, as a tap does, and returns the screen it opens. */
    private Activity open(Activity from, int id) throws Exception {
        Menu menu = new MenuBuilder(from);
        from.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertTrue("menu item not shown", item.isVisible());
        from.onOptionsItemSelected(item);
        return next(from);
    }
}
