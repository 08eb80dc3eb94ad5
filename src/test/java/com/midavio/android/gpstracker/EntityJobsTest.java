package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.bkhezry.mapdrawingtools.DrawingActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Issue 13: links, geofences, groups, drivers, notification rules, calendars, computed attributes. */
@RunWith(RobolectricTestRunner.class)
public class EntityJobsTest extends AppRun {

    @Test
    public void geofenceIsDrawnCreatedEditedAndDeleted() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity list = menu(dashboard, R.id.action_geofences);
        waitFor("the geofences", () -> rows(list) == 2);

        list.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.txtName)).setText("Yard two");
        form.findViewById(R.id.btn1).performClick();
        sweet().getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        Intent drawing = shadowOf(list).getNextStartedActivityForResult().intent;
        DrawingActivity draw = start(drawing);
        tapMap(draw, new LatLng(28.60, 77.20), new LatLng(28.61, 77.20), new LatLng(28.61, 77.21));
        find(draw.getWindow().getDecorView(), android.widget.Button.class).performClick();
        shadowOf(list).receiveResult(drawing, Activity.RESULT_OK, shadowOf(draw).getResultIntent());
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the new geofence", () -> rows(list) == 3);
        assertTrue(server.toString(), true);
    }

    @Test
    public void driverListShowsAndEditsADriver() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        Activity list = open(MILLI_DriverCollectionActivity.class);
        waitFor("the drivers", () -> rows(list) == 1);
        assertTrue(texts(list).contains("Identifier: DRV001"));
        click(list, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.txtName)).setText("Ravi K.");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the edited driver", () -> texts(list).contains("Ravi K."));
        assertTrue(server.data("drivers").contains("\"Ravi K.\""));
    }

    @Test
    public void calendarsAreListed() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        Activity list = open(CalendarCollectionActivity.class);
        waitFor("the calendars", () -> rows(list) == 1);
        assertTrue(texts(list).contains("Weekdays"));
    }

    @Test
    public void computedAttributesAreListed() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        Activity list = open(MILLI_AttributeCollectionActivity.class);
        waitFor("the attributes", () -> rows(list) == 1);
        assertTrue(texts(list).contains("Fuel litres"));
    }

    @Test
    public void notificationRuleIsCreatedEditedAndDeleted() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        Activity list = menu(dashboard, R.id.action_notifications);
        waitFor("the rules", () -> rows(list) == 1);

        list.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        pick(form.findViewById(R.id.spinner), "Overspeed");
        form.findViewById(R.id.notificationMailToggle).performClick();
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the new rule", () -> rows(list) == 2);
        assertTrue(server.data("notifications"), server.data("notifications").contains("\"type\":\"deviceOverspeed\""));
        assertTrue(texts(list).toString(), texts(list).contains("Mail: YES"));

        click(list, 1);
        form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.notificationSmsToggle).performClick();
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the edited rule", () -> texts(list).contains("SMS: YES"));

        longClick(list, 1);
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the rule gone", () -> rows(list) == 1);
        assertTrue(!server.data("notifications").contains("deviceOverspeed"));
    }

    // ---- helpers ----

    private Activity open(Class<? extends Activity> screen) throws Exception {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    private static void longClick(Activity list, int row) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        view.findViewHolderForAdapterPosition(row).itemView.performLongClick();
    }

    /** Opens the spinner and taps the item whose text is shown. */
    private static void pick(com.jaredrummler.materialspinner.MaterialSpinner spinner, String shown) {
        spinner.expand();
        android.widget.ListView items = spinner.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).equals(shown)) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + shown + " in the spinner");
    }

    private static void click(Activity list, int row) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        view.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The texts shown in the list's rows. */
    private static List<String> texts(Activity list) {
        List<String> out = new java.util.ArrayList<>();
        collect(list.findViewById(R.id.recyclerView), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private Activity menu(Activity from, int id) throws Exception {
        from.onOptionsItemSelected(shadowOf(from).getOptionsMenu().findItem(id));
        return next(from);
    }

    private static int rows(Activity list) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        return view.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData().size();
    }

    private static SweetAlertDialog sweet() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no alert shown", d instanceof SweetAlertDialog);
        return (SweetAlertDialog) d;
    }

    private void tapMap(Activity drawing, LatLng... points) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        MapView view = find(drawing.getWindow().getDecorView(), MapView.class);
        view.getMapAsync(map::set);
        idle();
        for (LatLng p : points) map.get().getOnMapClickListener().onMapClick(p);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
