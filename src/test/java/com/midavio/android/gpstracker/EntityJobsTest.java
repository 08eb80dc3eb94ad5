/*
 * Drives the app's entity screens end to end under Robolectric: each test logs in, opens a screen
 * from a menu item or an intent, and taps real views and dialogs. It then waits until the list's
 * row count or shown texts change, and checks the JSON that server.data and held read back.
 * Private helpers walk the view tree: views collects every view of one type depth-first, and rows,
 * texts, groupRow, checkBox and depth build on it to find rows and read state. Steps must keep
 * their order, because each dialog is fetched as the latest one shown, and an activity's result is
 * passed back with receiveResult only after that activity has set it.
 */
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Jobs of the entity screens: links, geofences, groups, drivers, notification rules, calendars, computed attributes. */
@RunWith(RobolectricTestRunner.class)
public class EntityJobsTest extends AppRun {

    @Test
    public void geofenceIsDrawnCreatedViewedEditedAndDeleted() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity list = menu(dashboard, R.id.action_geofences);
        // rows gives -1 while the recycler has no adapter, so this keeps polling through the
        // loading phase until exactly two geofences are in the adapter's data.
        waitFor("the geofences", () -> rows(list) == 2);

        // Create: name it, draw a polygon "at my location", save.
        list.findViewById(R.id.buttonAdd).performClick();
        // The form is taken as the newest dialog, so nothing else may open a dialog between the
        // tap and this line.
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.txtName)).setText("Yard two");
        form.findViewById(R.id.btn1).performClick();
        // Choosing Cancel on the alert that btn1 raises is the path that starts the drawing screen
        // for a result, which the next line takes from the list activity.
        sweet().getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        Intent drawing = shadowOf(list).getNextStartedActivityForResult().intent;
        DrawingActivity draw = start(drawing);
        // Three taps make a triangle whose first vertices, in latitude-then-longitude order, are
        // what the stored area string is checked to start with.
        tapMap(draw, new LatLng(28.60, 77.20), new LatLng(28.61, 77.20), new LatLng(28.61, 77.21));
        List<android.widget.Button> done = new java.util.ArrayList<>();
        views(draw.getWindow().getDecorView(), android.widget.Button.class, done);
        // The first Button met in a depth-first walk of the drawing window is taken as the finish
        // control, so this depends on the drawing layout's child order.
        done.get(0).performClick();
        // Robolectric does not route results on its own; this hands the drawing screen's result
        // code and intent to the list's onActivityResult so the form receives the polygon.
        shadowOf(list).receiveResult(drawing, shadowOf(draw).getResultCode(), shadowOf(draw).getResultIntent());
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the new geofence", () -> rows(list) == 3);
        // The created geofence is looked up as id 3. The check is a prefix match, so the closing
        // vertex and parentheses that follow are not compared.
        assertTrue(held("geofences", 3).get("area").getAsString().startsWith("POLYGON((28.6 77.2, 28.61 77.2, 28.61 77.21"));
        assertTrue(texts(list).contains("Yard two"));

        // View the stored circle on the map.
        click(list, 0);
        // btn2 of the row's dialog opens the map screen for the first geofence, which is stored as
        // a circle.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        Activity view = next(list);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) view.findViewById(R.id.mapLite)).getMapAsync(map::set);
        // getMapAsync delivers the map through the main looper, so idling is needed before
        // map.get() is non-null.
        idle();
        assertEquals(1, map.get().getCircles().size());
        // A delta of 5 accepts any radius from 495 to 505 metres.
        assertEquals(500, map.get().getCircles().get(0).getRadius(), 5);

        // Edit the new one, then delete it.
        click(list, 2);
        form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.txtName)).setText("Yard 2");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the renamed geofence", () -> texts(list).contains("Yard 2"));
        assertEquals("Yard 2", held("geofences", 3).get("name").getAsString());

        // A long click asks for confirmation; only the confirm button sends the delete, after
        // which held finds no object with id 3 and returns null.
        longClick(list, 2);
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the geofence gone", () -> rows(list) == 2);
        assertEquals(null, held("geofences", 3));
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
        // server.data returns raw JSON text, so the quoted name proves the new value reached the
        // stored driver record.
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
        // The form's spinner is filled from the list's private types field, read here by
        // reflection; picking before it loads would find no Overspeed item and fail.
        waitFor("the event types", () -> !((List<?>) ReflectionHelpers.getField(list, "types")).isEmpty());

        list.findViewById(R.id.buttonAdd).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        pick(form.findViewById(R.id.spinner), "Overspeed");
        form.findViewById(R.id.notificationMailToggle).performClick();
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the new rule", () -> rows(list) == 2);
        // The label Overspeed is stored as type deviceOverspeed. The stored JSON is passed as the
        // assertion message so that a failure shows it.
        assertTrue(server.data("notifications"), server.data("notifications").contains("\"type\":\"deviceOverspeed\""));
        assertTrue(texts(list).toString(), texts(list).contains("Mail: YES"));

        // Row 1 is the rule created above; turning on its SMS toggle must show SMS: YES in the
        // list.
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

    @Test
    public void groupTreeAddsANestedGroupEditsAndDeletesIt() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        MILLI_GroupCollectionActivity tree = (MILLI_GroupCollectionActivity) menu(dashboard, R.id.action_all_groups);
        waitFor("the group tree", () -> groupRow(tree, "North fleet") != null);
        // Back from another screen, a group's notifications (the menu's fourth entry) still open for attaching.
        leaveAndReturn(tree);
        waitFor("the group tree again", () -> groupRow(tree, "North fleet") != null);
        groupRow(tree, "North fleet").findViewById(R.id.attribute_menu).performClick();
        tree.powerMenu.getMenuListView().performItemClick(null, 3, 3);
        // checkBox stays null until the attach fragment has a view with a row headed Geofence,
        // which proves the menu entry still works after returning to the screen.
        waitFor("the notifications to attach", () -> checkBox(tree, "Geofence") != null);

        groupRow(tree, "North fleet").findViewById(R.id.add).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals("Create Sub Group", ((TextView) form.findViewById(R.id.dialogHeader)).getText().toString());
        ((TextView) form.findViewById(R.id.txtName)).setText("North east");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the sub group", () -> groupRow(tree, "North east") != null);
        // depth counts ancestors, so a nested row sits deeper: if the North fleet row has 6
        // ancestors, the sub group's row must have 7 or more.
        assertTrue(depth(groupRow(tree, "North east")) > depth(groupRow(tree, "North fleet")));
        // The new group, id 2, must carry the parent's id 1 as its groupId.
        assertEquals(1, held("groups", 2).get("groupId").getAsLong());

        groupRow(tree, "North east").findViewById(R.id.edit).performClick();
        form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.txtName)).setText("North-east");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the renamed group", () -> groupRow(tree, "North-east") != null);
        // After a rename the row must still be nested under its parent rather than moved to the
        // top level.
        assertTrue(depth(groupRow(tree, "North-east")) > depth(groupRow(tree, "North fleet")));

        groupRow(tree, "North-east").findViewById(R.id.attribute_menu).performClick();
        android.widget.ListView items = tree.powerMenu.getMenuListView();
        // The last power menu entry is the delete action; position count - 1 selects it whatever
        // the menu's length.
        items.performItemClick(null, items.getCount() - 1, items.getCount() - 1);
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the group gone", () -> groupRow(tree, "North-east") == null);
        assertTrue(!server.data("groups").contains("North-east"));
    }

    /** A top-level group added before the tree has loaded shows, and stays once the tree loads. */
    @Test
    public void groupAddedBeforeTheTreeLoadsIsShown() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // The returned scheduler is kept so releaseRequests can later run what it holds; until
        // then the tree's first load does not finish.
        io.reactivex.schedulers.TestScheduler held = holdRequests();
        MILLI_GroupCollectionActivity tree = (MILLI_GroupCollectionActivity) menu(dashboard, R.id.action_all_groups);
        // Clearing the handler after the screen has subscribed leaves the pending load on the held
        // scheduler, while the add request made next runs normally.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null); // the list stays on its way
        tree.onOptionsItemSelected(shadowOf(tree).getOptionsMenu().findItem(R.id.action_add));
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.txtName)).setText("South fleet");
        form.findViewById(R.id.btnUpdate).performClick();
        // The new group has to appear while the tree load is still held back.
        waitFor("the new group", () -> groupRow(tree, "South fleet") != null);
        releaseRequests(held);
        waitFor("the group tree", () -> groupRow(tree, "North fleet") != null);
        // After the delayed load fills the tree, the earlier added group must still be present
        // rather than overwritten.
        assertNotNull(groupRow(tree, "South fleet"));
    }

    @Test
    public void addGroupScreenRefusesAnEmptyNameThenCreatesTheGroup() throws Exception {
        loggedIn("manager@gpstracker.test", "manager");
        Activity form = open(MILLI_GroupActivity.class);
        type(form, R.id.txtGroupName, "");
        form.findViewById(R.id.btnUpdate).performClick();
        assertNotNull(((TextView) form.findViewById(R.id.txtGroupName)).getError());
        // split on the quoted id key gives one more piece than there are ids, e.g. one group gives
        // 2 pieces, so 1 here means the empty name created nothing.
        assertEquals(1, server.data("groups").split("\"id\"").length - 1);

        // The name is padded with spaces; the stored name is checked without them.
        type(form, R.id.txtGroupName, " South fleet ");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the saved group", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("Group created successfully!", sweet().getContentText());
        assertTrue(server.data("groups").contains("\"name\":\"South fleet\""));
    }

    /** With no calendars to name, the device's Geofences opens the attach list at the first tap. */
    @Test
    public void deviceGeofencesOpenAtTheFirstTapWithNoCalendars() throws Exception {
        // Calendar 1 is deleted through the HTTP API before login, so the device screen has no
        // calendars to fetch.
        http("DELETE", "calendars/1", null, "manager", "manager");
        Activity device = editDevice(loggedIn("manager@gpstracker.test", "manager"), "Car 2");
        device.onOptionsItemSelected(shadowOf(device).getOptionsMenu().findItem(R.id.action_geofences));
        waitFor("the attach list", () -> checkBox(device, "Depot") != null);
    }

    @Test
    public void geofenceIsLinkedToADeviceAndUnlinked() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity device = editDevice(dashboard, "Car 2");
        // Back from another screen, the device's computed attributes still open for attaching.
        leaveAndReturn(device);
        device.onOptionsItemSelected(shadowOf(device).getOptionsMenu().findItem(R.id.action_computed_attributes));
        waitFor("the attributes to attach", () -> checkBox(device, "fuelLitres") != null);
        device.onOptionsItemSelected(shadowOf(device).getOptionsMenu().findItem(R.id.action_geofences));
        waitFor("the attach list", () -> checkBox(device, "Depot") != null);
        android.widget.CheckBox box = checkBox(device, "Depot");
        assertTrue(!box.isChecked());

        box.performClick();
        // The toast text is the signal that the link request finished.
        waitFor("the link", () -> "Permission attached successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data("permissions").contains("{\"deviceId\":2,\"geofenceId\":1}"));
        // Opened again, the list shows what the server now holds for the device.
        android.widget.CheckBox before = checkBox(device, "Depot");
        device.onOptionsItemSelected(shadowOf(device).getOptionsMenu().findItem(R.id.action_geofences));
        waitFor("the list again", () -> checkBox(device, "Depot") != before && checkBox(device, "Depot") != null);
        // The reopened list can show its rows before their linked state arrives, so the checked
        // state is awaited separately.
        waitFor("the geofence shown linked", () -> checkBox(device, "Depot").isChecked());

        checkBox(device, "Depot").performClick();
        waitFor("the unlink", () -> "Permission removed successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!server.data("permissions").contains("{\"deviceId\":2,\"geofenceId\":1}"));
        assertTrue(!checkBox(device, "Depot").isChecked());
    }

    @Test
    public void groupPickerPutsTheDeviceInTheChosenGroup() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        Activity device = editDevice(dashboard, "Car 2");
        // The group spinner has null items until the groups load; picking earlier would find
        // nothing.
        waitFor("the group choice", () -> ((com.jaredrummler.materialspinner.MaterialSpinner)
                device.findViewById(R.id.spinnerGroup)).getItems() != null);
        // The ( Choose Group ) entry starts a picker activity for a result instead of choosing a
        // group directly.
        pick(device.findViewById(R.id.spinnerGroup), "( Choose Group )");
        Intent picking = shadowOf(device).getNextStartedActivityForResult().intent;
        Activity picker = start(picking);
        List<android.widget.CheckBox> boxes = new java.util.ArrayList<>();
        views(picker.findViewById(R.id.container), android.widget.CheckBox.class, boxes);
        // Exactly one checkbox means the picker offers the single group North fleet.
        assertEquals(1, boxes.size());
        boxes.get(0).performClick();
        // One tap on a group finishes the picker immediately, with no confirm step.
        assertTrue(picker.isFinishing());
        shadowOf(device).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("North fleet", text(device, R.id.spinnerGroup));

        device.findViewById(R.id.btnUpdate).performClick();
        // Saving must store the chosen group's id 1 on device 2.
        waitFor("the saved device", () -> held("devices", 2).get("groupId").getAsLong() == 1);
    }

    // ---- helpers ----

    private Activity open(Class<? extends Activity> screen) throws Exception {
        // An explicit intent built on the application context starts the screen directly, skipping
        // any menu.
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    private static void longClick(Activity list, int row) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // Only laid-out rows have a view holder; for any other position the call yields null and
        // this line throws NullPointerException.
        view.findViewHolderForAdapterPosition(row).itemView.performLongClick();
    }

    /** Opens the spinner and taps the item whose text is shown. */
    private static void pick(com.jaredrummler.materialspinner.MaterialSpinner spinner, String shown) {
        // The list is read only after expand; items are compared through String.valueOf, so a null
        // item compares as the text null. The first match wins, and no match raises an
        // AssertionError naming the missing text.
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

    /** The tree row showing the group's name, or null. */
    private static View groupRow(Activity tree, String name) {
        List<TextView> names = new java.util.ArrayList<>();
        views(tree.findViewById(R.id.container), TextView.class, names);
        // The returned row is the parent of the first txtName view, in depth-first order, whose
        // text equals the name exactly.
        for (TextView t : names) if (t.getId() == R.id.txtName && t.getText().toString().equals(name)) return (View) t.getParent();
        return null;
    }

    private static int depth(View v) {
        int d = 0;
        // Every ViewParent up to the root is counted, so the number only means something when
        // compared with another row of the same tree.
        for (android.view.ViewParent p = v.getParent(); p != null; p = p.getParent()) d++;
        return d;
    }

    private static <T extends View> void views(View v, Class<T> type, List<T> out) {
        // Walks pre-order: a matching ViewGroup is added before its children. out is only appended
        // to, so callers pass a fresh list.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views(((android.view.ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Dashboard row of the device -> its menu -> View Device -> Edit: the device form. */
    private Activity editDevice(MILLI_DashboardActivity dashboard, String name) throws Exception {
        // The device list has no adapter until the dashboard has loaded its data.
        waitFor("the devices", () -> ((RecyclerView) dashboard.findViewById(R.id.devicesList)).getAdapter() != null);
        RecyclerView rows = dashboard.findViewById(R.id.devicesList);
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        int row = 0;
        while (!((com.midavio.android.gpstracker.mvp.model.DeviceCumPosition) data.get(row)).getDevice().getName().equals(name)) row++;
        rows.scrollToPosition(row);
        // Scrolling and then idling the main looper for 100 ms lays out the row so that a holder
        // exists for it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        List<android.widget.ImageView> items = new java.util.ArrayList<>();
        views(ShadowDialog.getLatestDialog().findViewById(R.id.circle_menu), android.widget.ImageView.class, items);
        for (android.widget.ImageView item : items) {
            // Circle menu icons have no ids, so the edit icon is found by the pencil_white
            // drawable it was created from; every match is clicked.
            if (shadowOf(item.getDrawable()).getCreatedFromResId() == R.drawable.pencil_white) item.performClick();
        }
        // The pencil opens the device's view screen, whose Edit button then starts the form that
        // is returned.
        Activity show = next(dashboard);
        show.findViewById(R.id.btnEdit).performClick();
        return next(show);
    }

    /** The box of the attach list's row whose heading starts with the text, or null. */
    private static android.widget.CheckBox checkBox(Activity screen, String heading) {
        // The attach list lives in the fragment with this tag; before it is added, or before its
        // view exists, the method returns null.
        androidx.fragment.app.Fragment list = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("RecyclerViewModelFragment");
        if (list == null || list.getView() == null) return null;
        List<TextView> texts = new java.util.ArrayList<>();
        views(list.getView(), TextView.class, texts);
        for (TextView t : texts) {
            // A prefix match on the heading, so the first row whose heading starts with the text
            // wins.
            if (t.getId() == R.id.heading && t.getText().toString().startsWith(heading)) {
                return ((View) t.getParent()).findViewById(R.id.circleCheckBox);
            }
        }
        return null;
    }

    /** The stand-in's object of the list with the id. */
    private com.google.gson.JsonObject held(String list, long id) {
        // The whole list is reparsed on each call, so the result reflects the server's state at
        // that moment; every element must have an id field.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(server.data(list)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static void click(Activity list, int row) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        view.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The texts shown in the list's rows. */
    private static List<String> texts(Activity list) {
        List<TextView> views = new java.util.ArrayList<>();
        views(list.findViewById(R.id.recyclerView), TextView.class, views);
        List<String> out = new java.util.ArrayList<>();
        for (TextView t : views) out.add(t.getText().toString());
        return out;
    }

    private Activity menu(Activity from, int id) throws Exception {
        from.onOptionsItemSelected(shadowOf(from).getOptionsMenu().findItem(id));
        return next(from);
    }

    private static int rows(Activity list) {
        RecyclerView view = list.findViewById(R.id.recyclerView);
        // -1 separates a list that has not loaded from one that loaded empty, which gives 0.
        return view.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData().size();
    }

    private static SweetAlertDialog sweet() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails with a message rather than a ClassCastException when the latest dialog is not the
        // alert.
        assertTrue("no alert shown", d instanceof SweetAlertDialog);
        return (SweetAlertDialog) d;
    }

    private void tapMap(Activity drawing, LatLng... points) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        List<MapView> views = new java.util.ArrayList<>();
        views(drawing.getWindow().getDecorView(), MapView.class, views);
        // The first MapView in the drawing window is used, and idle lets its async callback fill
        // map.
        views.get(0).getMapAsync(map::set);
        idle();
        // Each point goes straight to the map's click listener in the given order, as a series of
        // taps would.
        for (LatLng p : points) map.get().getOnMapClickListener().onMapClick(p);
    }
}
