/*
 * Walks the device screens from a login through Robolectric and checks both the views and what the
 * stub server then holds: device lists and their circle menus, parking mode, search and picking,
 * creating, editing and deleting devices, history, accumulators, validity, ownership, documents,
 * fuel readings, custom attributes and the expiry alert. Tests that need different server data
 * restart the StubServer from its data file with a change applied before logging in. Each
 * dashboard a test opens is recorded by the loggedIn override and paused after the test. Helpers
 * lay out RecyclerViews to reach rows, pick circle-menu items by icon resource and read the latest
 * SweetAlertDialog from ShadowDialog.
 */
package com.midavio.android.gpstracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.User;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

/** Jobs of the device screens, each run from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends AppRun {

    /** Job 14: the dashboard's total circle (second dashboard: ids only) lists the devices by state. */
    @Test
    public void totalCircleListsTheDevicesLoadedByTheirIds() throws Exception {
        // commit() writes synchronously, so the dashboard reads the "second" layout when it is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("dashboard", "second").commit();
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // Either sign that the data has loaded ends the wait: selected ids are present, or the
        // total circle has its click listener.
        waitFor("the dashboard data", () -> !MILLI_DashboardActivity.selectedDeviceIds.isEmpty()
                || dashboard.findViewById(R.id.totalDevices1).hasOnClickListeners());
        dashboard.findViewById(R.id.totalDevices1).performClick();
        MILLI_DeviceStateWiseCollectionActivity list = next(dashboard);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the device rows", () -> rows.getAdapter() != null);
        // names() sorts by default, so the order the app loaded the devices in does not matter
        // here.
        assertEquals(List.of("Bike 3", "Car 2", "Truck 1", "Van 4"), names(rows));
    }

    /** Job 15: each item of a device row's circle menu starts what its handler names. */
    @Test
    public void deviceMenuItemsStartTheirScreens() throws Exception {
        MILLI_DeviceStateWiseCollectionActivity list = stateWiseList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Each pair holds the label for the failure message and the expected class name, URI or
        // action; it matches the icon at the same index below.
        String[][] expected = {
                {"map", MILLI_MapPerDeviceActivity.class.getName()},
                {"reports", MILLI_ReportActivity.class.getName()},
                {"charts", MILLI_DeviceChartActivity.class.getName()},
                {"view", MILLI_DeviceShowActivity.class.getName()},
                {"documents", MILLI_DeviceGenericUpdatesActivity.class.getName()},
                {"sms", "smsto:+919876500001"},
                {"call", "tel:Ravi"},
                {"share", Intent.ACTION_CHOOSER},
        };
        // Icons in the same order as the expected rows; index i pairs the two arrays.
        int[] icons = {R.drawable.map_yellow, R.drawable.alert_white, R.drawable.ic_insert_chart_black_48dp,
                R.drawable.pencil_white, R.drawable.ic_assignment_white_48dp, R.drawable.send_sms, R.drawable.call,
                R.drawable.share};
        for (int i = 0; i < icons.length; i++) {
            // The row is clicked again in every round, so the circle menu is shown again before
            // the next icon is picked.
            row(rows, "Truck 1").performClick();
            pickCircle(icons[i]);
            Intent started = shadowOf(list).getNextStartedActivity();
            assertNotNull(expected[i][0], started);
            // Explicit intents are identified by their class, dial and SMS intents by their URI,
            // and the share chooser by its action.
            String what = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getData() != null ? started.getData().toString() : started.getAction();
            assertEquals(expected[i][0], expected[i][1], what);
        }
    }

    /** Job 16: parking mode from the dashboard's device menu, confirmed, is switched on the server. */
    @Test
    public void parkingModeIsSwitchedOnAndOff() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        RecyclerView rows = dashboard.findViewById(R.id.devicesList);
        waitFor("the device rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, "Car 2").performClick();
        // The "off" icon is shown while parking mode is off, and picking it offers to enable it.
        pickCircle(R.drawable.parking_mode_off);
        assertEquals("Enable Parking Mode ?", sweet().getTitleText());
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The same alert changes its content when the server replies, so the wait polls its text
        // for "Enabled".
        waitFor("the parking message", () -> sweet().getContentText() != null
                && sweet().getContentText().contains("Enabled"));
        assertTrue(device("Car 2").getAsJsonObject("attributes").get("parkingMode").getAsBoolean());
        row(rows, "Car 2").performClick();
        // Once parking mode is enabled, the row's menu shows the "on" icon, and picking it offers
        // to disable it.
        pickCircle(R.drawable.parking_mode_on);
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the parking message", () -> sweet().getContentText() != null
                && sweet().getContentText().contains("Disabled"));
        assertTrue(!device("Car 2").getAsJsonObject("attributes").get("parkingMode").getAsBoolean());
    }

    /** Job 28: the online device search lists what the server finds; a row's edit opens the device. */
    @Test
    public void searchFindsDevicesOnline() throws Exception {
        JsonObject truck = device("Truck 1");
        truck.addProperty("phone", "+919876500001"); // stored with its country code
        // The update goes to the server before login, so the app's search finds the stored phone
        // number.
        http("PUT", "devices/1", truck.toString(), "manager", "manager");
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        select(dashboard, R.id.action_search_devices);
        MILLI_DeviceSearchActivity search = next(dashboard);
        RecyclerView rows = search.findViewById(R.id.searchRecyclerView);
        // A search that meets no server leaves the next ones working.
        EditText field = find(search.findViewById(R.id.searchView), EditText.class);
        // While the server is unreachable the field changes from "T" to "Truc"; the searches after
        // this must still work.
        searchWhileServerDown("Truc", () -> {
            field.setText("T");
            field.setText("Truc");
        });
        // Typed one prefix at a time, so the screen sees each change as a user's typing would
        // produce it.
        searchFor(search, "Truck");
        waitFor("the search results", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Truck 1"), names(rows));
        row(rows, "Truck 1").performClick();
        // The search row's circle menu offers the same map and SMS items as the state-wise list.
        pickCircle(R.drawable.map_yellow);
        waitFor("the map", () -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(MILLI_MapPerDeviceActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        row(rows, "Truck 1").performClick();
        pickCircle(R.drawable.send_sms);
        // The SMS target is the phone number stored with its country code above.
        assertEquals("smsto:+919876500001", shadowOf(search).getNextStartedActivity().getData().toString());
        // The row's own edit button, not the circle menu, opens the device form.
        row(rows, "Truck 1").findViewById(R.id.btnUpdate).performClick();
        MILLI_DeviceActivity edit = next(search);
        // The form shows the device name in upper case, so "Truck 1" appears as "TRUCK 1".
        assertEquals("TRUCK 1", waitForForm(edit).getText().toString());
    }

    /** Job 28: started for a result (as the geofence screen does), a tap returns the device's position. */
    @Test
    public void devicePickerReturnsTheChosenDevicesPosition() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        ActivityController<MILLI_DeviceSearchActivity> controller =
                Robolectric.buildActivity(MILLI_DeviceSearchActivity.class,
                        new Intent(dashboard, MILLI_DeviceSearchActivity.class));
        // This has to be set before setup(), so the screen sees itself started for a result while
        // it is created.
        shadowOf(controller.get()).setCallingActivity(dashboard.getComponentName());
        MILLI_DeviceSearchActivity picker = controller.setup().get();
        RecyclerView rows = picker.findViewById(R.id.searchRecyclerView);
        searchFor(picker, "Car 2");
        waitFor("the search results", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, "Car 2").performClick();
        // Tapping a row in picker mode sets the result and finishes the screen, rather than
        // opening a menu.
        waitFor("the result", picker::isFinishing);
        // The result is a JSON string in the "result_data" extra, holding the device id and its
        // last position.
        JsonObject result = JsonParser.parseString(shadowOf(picker).getResultIntent().getStringExtra("result_data"))
                .getAsJsonObject();
        assertEquals(2, result.get("deviceId").getAsLong());
        // A delta of 0.0 requires the exact latitude stored on the server.
        assertEquals(28.54, result.get("latitude").getAsDouble(), 0.0);
    }

    /** Job 29: a device created from the dashboard menu is held by the server; an edit saves it. */
    @Test
    public void createAndEditDevice() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        select(dashboard, R.id.action_create_device);
        MILLI_DeviceActivity form = next(dashboard);
        waitForForm(form);
        type(form, R.id.txtName, "Tractor 5");
        type(form, R.id.txtIMEI, "356307042441054");
        type(form, R.id.txtMobileNumber, "9876500005");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the created message", () -> "Device created successfully!".equals(sweet().getContentText()));
        // The server stores the name in upper case; device() matches names exactly, so the lookup
        // uses "TRACTOR 5".
        JsonObject created = device("TRACTOR 5");
        assertEquals("356307042441054", created.get("uniqueId").getAsString());
        // The form sent no model, yet gt06 is stored, so gt06 is the model the created device ends
        // up with.
        assertEquals("gt06", created.get("model").getAsString());
        // Closing the alert means the next sweet() call returns the update's alert, not this one.
        sweet().dismiss();
        type(form, R.id.txtDeviceContact, "Mohan");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the updated message", () -> "Device updated successfully!".equals(sweet().getContentText()));
        assertEquals("Mohan", device("TRACTOR 5").get("contact").getAsString());
    }

    /** Job 29's form rules: an empty name is refused by the form; a taken IMEI shows the app's IMEI error. */
    @Test
    public void deviceFormRefusesEmptyNameAndDuplicateImei() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        select(dashboard, R.id.action_create_device);
        MILLI_DeviceActivity form = next(dashboard);
        EditText name = waitForForm(form);
        type(form, R.id.txtIMEI, "356307042441013");
        type(form, R.id.txtMobileNumber, "9876500005");
        // With the name empty, the form marks the name field with an error and the test expects no
        // request to be sent.
        form.findViewById(R.id.btnUpdate).performClick();
        assertNotNull(name.getError());
        type(form, R.id.txtName, "Truck Copy");
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the error", () -> sweet() != null && sweet().getContentText() != null
                && sweet().getContentText().startsWith("Duplicate"));
        // The server's duplicate-key message is shown unchanged; the IMEI belongs to a device that
        // already exists.
        assertEquals("Duplicate entry '356307042441013' for key 'IMEI'", sweet().getContentText());
        // The rejected create leaves the server with its four devices.
        assertEquals(4, server(("devices")).size());
    }

    /** Job 34: an administrator views a device and deletes it. */
    @Test
    public void viewAndDeleteDevice() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("admin@gpstracker.test", "admin");
        RecyclerView rows = dashboard.findViewById(R.id.devicesList);
        waitFor("the device rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, "Car 2").performClick();
        pickCircle(R.drawable.pencil_white);
        MILLI_DeviceShowActivity show = next(dashboard);
        assertEquals("Car 2", text(show, R.id.txtName));
        assertEquals(device("Car 2").get("uniqueId").getAsString(), text(show, R.id.txtIMEI));
        show.findViewById(R.id.btnDelete).performClick();
        // Confirm deletes the device; the show screen then finishes, and that is what the wait
        // below watches.
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the screen to close", show::isFinishing);
        assertNull(device("Car 2"));
    }

    /** Job 30: deleting a device's history from its edit menu removes its positions on the server. */
    @Test
    public void deleteDeviceHistory() throws Exception {
        MILLI_DeviceActivity form = editDevice("manager@gpstracker.test", "manager", "Truck 1");
        select(form, R.id.action_delete_history);
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the deleted message", () -> "History deleted successfully!".equals(sweet().getContentText()));
        // Every position left on the server must belong to a device other than Truck 1, whose id
        // is 1.
        for (JsonObject p : server("positions")) {
            assertTrue(p.get("deviceId").getAsLong() != 1);
        }
    }

    /** Job 31: the accumulators dialog shows the last position's odometer and saves new values. */
    @Test
    public void deviceAccumulatorsAreShownAndSaved() throws Exception {
        MILLI_DeviceActivity form = editDevice("manager@gpstracker.test", "manager", "Truck 1");
        select(form, R.id.action_accumulators_set);
        waitFor("the accumulators dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtDeviceDistance) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText distance = dialog.findViewById(R.id.txtDeviceDistance);
        // The dialog fills in the last position's odometer, so only the start of the number is
        // checked.
        assertTrue(distance.getText().toString(), distance.getText().toString().startsWith("29.4"));
        // 1250 here becomes 1250 × 1000 = 1,250,000 in totalDistance on the server.
        distance.setText("1250");
        ((EditText) dialog.findViewById(R.id.txtDeviceHours)).setText("3");
        dialog.findViewById(R.id.btnUpdate).performClick();
        waitFor("the saved message", () -> sweet() != null
                && "Device accumulators updated successfully!".equals(sweet().getContentText()));
        // No break, so the last position of device 1 in the server's list is the one checked.
        JsonObject last = null;
        for (JsonObject p : server("positions")) {
            if (p.get("deviceId").getAsLong() == 1) {
                last = p;
            }
        }
        assertEquals(1250000.0, last.getAsJsonObject("attributes").get("totalDistance").getAsDouble(), 0.001);
        // 3 hours is stored as 3 × 3600 × 1000 = 10,800,000 milliseconds.
        assertEquals(10800000L, last.getAsJsonObject("attributes").get("hours").getAsLong());
    }

    /** Job 32: a prepaid manager extends a prepaid device's validity by a year for one point. */
    @Test
    public void extendDeviceValidity() throws Exception {
        // Car 2 is prepaid only for this test; the server is restarted with the change before
        // login.
        serverWith(data -> item(data, "devices", 2).addProperty("prepaid", true));
        MILLI_DeviceActivity form = editDevice("manager@gpstracker.test", "manager", "Car 2");
        long before = DateTime.parse(device("Car 2").get("expirationTime").getAsString()).getMillis();
        select(form, R.id.action_extend_expiration);
        ShadowDialog.getLatestDialog().findViewById(R.id.extendValidity).performClick();
        assertEquals("This action will extend the validity of the device.", sweet().getContentText());
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the updated message", () -> "Device updated successfully!".equals(sweet().getContentText()));
        long after = DateTime.parse(device("Car 2").get("expirationTime").getAsString()).getMillis();
        // One year of 365 days: 365 × 24 × 3600 × 1000 = 31,536,000,000 ms between the old and new
        // expiry.
        assertEquals(365L * 24 * 3600 * 1000, after - before);
        // The held users array is wrapped as {"users": ...} so item() can look up user 2 by id;
        // the extension leaves the manager with 4 renewal points.
        assertEquals(4, item(JsonParser.parseString("{\"users\":" + server.held("users") + "}").getAsJsonObject(),
                "users", 2).get("deviceRevivalPoints").getAsLong());
    }

    /** Job 32: an administrator sets and removes a prepaid device's pre-expiry and sets its API expiry. */
    @Test
    public void preExpiryAndApiExpiryAreSetAndRemoved() throws Exception {
        serverWith(data -> item(data, "devices", 2).addProperty("prepaid", true));
        MILLI_DeviceActivity form = editDevice("admin@gpstracker.test", "admin", "Car 2");
        Calendar day = Calendar.getInstance();
        // A day three days ahead is used for both the pre-expiry and the API expiry.
        day.add(Calendar.DAY_OF_MONTH, 3);
        select(form, R.id.action_update_expiration);
        pickValidity(day);
        waitFor("the updated message", () -> "Device updated successfully!".equals(sweet().getContentText()));
        // Setting the validity adds preExpiryTime to the device on the server.
        assertTrue(device("Car 2").has("preExpiryTime"));
        select(form, R.id.action_update_third_party_api_expiry);
        pickValidity(day);
        waitFor("the updated message", () -> "Device updated successfully!".equals(sweet().getContentText()));
        assertTrue(device("Car 2").has("thirdPartyAPIExpiryTime"));
        select(form, R.id.action_delete_pre_expiry);
        assertEquals("This action will remove Pre Expiry of the device.", sweet().getContentText());
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The removal is polled until the field is gone; the API expiry set before it must remain.
        waitFor("the pre-expiry to go", () -> !device("Car 2").has("preExpiryTime"));
        assertTrue(device("Car 2").has("thirdPartyAPIExpiryTime"));
    }

    /** Job 33: a distributor moves a device under another manager picked in the user search. */
    @Test
    public void changeDeviceOwner() throws Exception {
        // The manager becomes a distributor and gets a second manager, user 4, so there is someone
        // to move the device to.
        serverWith(data -> {
            item(data, "users", 2).addProperty("distributor", true);
            data.getAsJsonArray("users").add(JsonParser.parseString("{\"id\":4,\"name\":\"Second Manager\","
                    + "\"email\":\"second@gpstracker.test\",\"username\":\"second\",\"password\":\"second\","
                    + "\"userLimit\":5,\"deviceLimit\":5,\"attributes\":{}}"));
            data.getAsJsonArray("permissions").add(JsonParser.parseString("{\"userId\":2,\"managedUserId\":4}"));
        });
        MILLI_DeviceActivity form = editDevice("manager@gpstracker.test", "manager", "Car 2");
        select(form, R.id.action_change_manager);
        // The form starts the user search for a result; its intent is reused to build the picker,
        // so the request codes match.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<MILLI_UserSearchActivity> controller =
                Robolectric.buildActivity(MILLI_UserSearchActivity.class, pick);
        shadowOf(controller.get()).setCallingActivity(form.getComponentName());
        MILLI_UserSearchActivity picker = controller.setup().get();
        RecyclerView rows = picker.findViewById(R.id.searchRecyclerView);
        searchFor(picker, "Second");
        waitFor("the users found", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, "Second Manager").performClick();
        // Picking a user finishes the picker right away, so no wait is needed.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the form's onActivityResult, which then asks to confirm
        // the move.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Move Device Under Second Manager", sweet().getContentText());
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the updated message", () -> "Device updated successfully!".equals(sweet().getContentText()));
        boolean moved = false;
        for (JsonObject l : server("permissions")) {
            // Only permission links of device 2 that name a user are checked, and each of them
            // must point to user 4.
            if (l.has("deviceId") && l.get("deviceId").getAsLong() == 2 && l.has("userId")) {
                assertEquals(4, l.get("userId").getAsLong());
                moved = true;
            }
        }
        assertTrue(moved);
    }

    /** Job 35: the documents screen saves the end user's settings and a document with its expiry. */
    @Test
    public void deviceDocumentsAndSettingsAreSaved() throws Exception {
        MILLI_DeviceStateWiseCollectionActivity list = stateWiseList();
        row(list.findViewById(R.id.recyclerView), "Car 2").performClick();
        pickCircle(R.drawable.ic_assignment_white_48dp);
        MILLI_DeviceGenericUpdatesActivity documents = next(list);
        type(documents, R.id.editDriverName, "Suresh");
        type(documents, R.id.editIdleDetectTime, "10");
        // The documents list is expected to offer an empty first row to fill in.
        View document = row(documents.findViewById(R.id.recyclerView), 0);
        ((EditText) document.findViewById(R.id.txtDocumentName)).setText("Insurance");
        document.findViewById(R.id.txtDocumentExpiry).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January and the day is 31 January 2030.
        picker.updateDate(2030, 0, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date chosen in the picker reach the expiry field before the save.
        idle();
        documents.findViewById(R.id.btnUpdate).performClick();
        waitFor("the updated message", () -> sweet() != null && "Device updated successfully!".equals(sweet().getContentText()));
        // After the save the server holds the name in upper case, so the device is looked up as
        // "CAR 2".
        JsonObject attributes = device("CAR 2").getAsJsonObject("attributes");
        assertEquals("Suresh", attributes.get("driverName").getAsString());
        assertEquals(10, attributes.get("idleDetectTime").getAsInt());
        JsonObject saved = attributes.getAsJsonObject("documentExpiryDetails").getAsJsonArray("documentExpireList")
                .get(0).getAsJsonObject();
        assertEquals("Insurance", saved.get("name").getAsString());
        // Only the date part is compared, because the stored time of day is not fixed here.
        assertTrue(saved.get("expirationTime").getAsString().startsWith("2030-01-31"));
    }

    /** Job 36: the fuel readings table of a device is saved with its sensor key. */
    @Test
    public void fuelCalibrationIsSaved() throws Exception {
        MILLI_DeviceActivity form = editDevice("manager@gpstracker.test", "manager", "Truck 1");
        select(form, R.id.action_fuel_readings);
        MILLI_DeviceFuelCalculationActivity fuel = next(form);
        type(fuel, R.id.txtFuelKey, "fuel");
        RecyclerView rows = fuel.findViewById(R.id.recyclerView);
        String[][] readings = {{"0", "0"}, {"100", "20"}, {"200", "45"}, {"300", "70"}};
        // Row i gets readings[i]; the rows must already exist in the list, because row() does not
        // add any.
        for (int i = 0; i < readings.length; i++) {
            ((EditText) row(rows, i).findViewById(R.id.txtReading)).setText(readings[i][0]);
            ((EditText) row(rows, i).findViewById(R.id.txtVolume)).setText(readings[i][1]);
        }
        fuel.findViewById(R.id.btnUpdate).performClick();
        waitFor("the updated message", () -> sweet() != null && "Device updated successfully!".equals(sweet().getContentText()));
        JsonObject saved = device("Truck 1").getAsJsonObject("attributes").getAsJsonObject("fuelReadings");
        assertEquals("fuel", saved.get("key").getAsString());
        // Index 2 is the third pair, reading 200, whose volume is 45.
        assertEquals(45.0, saved.getAsJsonArray("readings").get(2).getAsJsonObject().get("volume").getAsDouble(), 0.0);
    }

    /** Job 39: an attribute added in the attributes editor is saved with the device. */
    @Test
    public void customAttributeIsSavedWithTheDevice() throws Exception {
        MILLI_DeviceActivity form = editDevice("manager@gpstracker.test", "manager", "Car 2");
        select(form, R.id.action_attributes);
        // The attributes list is a dialog fragment added under this tag; its content view is
        // reached through the fragment's dialog.
        waitFor("the attributes list", () -> form.getSupportFragmentManager()
                .findFragmentByTag("RecyclerViewAttributeFragment") != null);
        View list = ((DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("RecyclerViewAttributeFragment")).getDialog().findViewById(android.R.id.content);
        // Found by its label, because the button is looked up by text.
        buttonLabelled(list, "Add").performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        // A decimal typed from its point: "." alone is not a number yet.
        ((EditText) editor.findViewById(R.id.txtValue)).setText(".");
        ((EditText) editor.findViewById(R.id.txtValue)).setText("12.5");
        // Saving the attribute only changes the form; the form's own update below sends it to the
        // server.
        editor.findViewById(R.id.btnUpdate).performClick();
        form.findViewById(R.id.btnUpdate).performClick();
        waitFor("the updated message", () -> sweet() != null && "Device updated successfully!".equals(sweet().getContentText()));
        // The value typed as 12.5 is stored as the number 12.5 under fuelMileage.
        assertEquals(12.5, device("CAR 2").getAsJsonObject("attributes").get("fuelMileage").getAsDouble(), 0.0);
    }

    /** Job 61: a user's expiry alert opens the list of its expired and expiring devices. */
    @Test
    public void expiryAlertListsExpiredAndExpiringDevices() throws Exception {
        serverWith(data -> {
            // The login form wants five characters or more.
            item(data, "users", 3).addProperty("password", "user3");
            data.getAsJsonArray("permissions").add(JsonParser.parseString("{\"userId\":3,\"deviceId\":2}"));
            data.getAsJsonArray("permissions").add(JsonParser.parseString("{\"userId\":3,\"deviceId\":3}"));
        });
        // User 3 now sees Car 2, which expires soon, and Bike 3, which has expired.
        MILLI_DashboardActivity dashboard = loggedIn("user@gpstracker.test", "user3");
        waitFor("the expiry alert", () -> shown("Device Expiry Alert!") != null);
        SweetAlertDialog alert = shown("Device Expiry Alert!");
        assertEquals("Devices Expired : 1\nDevices Expiring soon : 1", alert.getContentText());
        // Confirm opens the list of those devices, whereas cancel only closes the alert.
        alert.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        MILLI_DeviceExpiredOrToExpireActivity list = next(dashboard);
        // Left unsorted to check the order the list shows: Car 2 first, then Bike 3.
        assertEquals(List.of("Car 2", "Bike 3"), names(list.findViewById(R.id.recyclerView), false));
    }

    /** Job 62: the dashboard's "All devices" lists every device of the user; a row opens the device. */
    @Test
    public void allDevicesListOpensADevice() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        select(dashboard, R.id.action_all_devices);
        MILLI_DeviceCollectionActivity list = next(dashboard);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the device rows", () -> rows.getAdapter() != null);
        // All four of the manager's devices are listed.
        assertEquals(List.of("Bike 3", "Car 2", "Truck 1", "Van 4"), names(rows));
        row(rows, "Van 4").performClick();
        MILLI_DeviceActivity form = next(list);
        // A row of this list opens the edit form, which shows the name in upper case.
        assertEquals("VAN 4", waitForForm(form).getText().toString());
    }

    /** Job 62: opened from a user's row, a long press unlinks a device from that user; its row leaves. */
    @Test
    public void allDevicesOfAUserUnlinksADevice() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        select(dashboard, R.id.action_all_users);
        MILLI_UserCollectionActivity users = next(dashboard);
        RecyclerView userRows = users.findViewById(R.id.recyclerView);
        waitFor("the user rows", () -> userRows.getAdapter() != null);
        // The user row's second button opens the device list of that user.
        row(userRows, "Plain User").findViewById(R.id.btnUpdate1).performClick();
        MILLI_DeviceCollectionActivity list = next(users);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the device rows", () -> rows.getAdapter() != null);
        // A long press asks to remove the link between the device and the user.
        row(rows, "Truck 1").performLongClick();
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("the unlink", () -> "Permission removed successfully!".equals(
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Truck 1 was the only row in the list, so after the unlink it is empty.
        assertEquals(List.of(), names(rows));
    }

    // ---- helpers ----

    private final List<Activity> dashboards = new ArrayList<>();

    /** Keeps the dashboard, so it can be paused (its 40 s refresh stopped) when the test ends. */
    @Override
    protected MILLI_DashboardActivity loggedIn(String user, String password) throws Exception {
        // Calls the inherited login, then records the dashboard so the @After method below can
        // pause it.
        MILLI_DashboardActivity dashboard = super.loggedIn(user, password);
        dashboards.add(dashboard);
        return dashboard;
    }

    @After
    public void pauseDashboards() {
        for (Activity dashboard : dashboards) {
            // A plain Instrumentation calls onPause on each recorded dashboard.
            new Instrumentation().callActivityOnPause(dashboard);
        }
    }

    /** Restarts the stand-in with its data changed as given (before the app starts). */
    private void serverWith(Consumer<JsonObject> change) throws Exception {
        // The path is relative to the working directory the tests run in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        change.accept(data);
        // The running server is stopped before a new one starts with the changed data.
        server.stop();
        // Port 0 takes any free port, so the new port is read back from the server.
        server = StubServer.start(0, data.toString());
        // The http.proxyPort system property is pointed at the new port, because the old server's
        // port is gone.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    private static JsonObject item(JsonObject data, String list, long id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        // A missing id fails the test and names the list and the id.
        throw new AssertionError(list + " " + id);
    }

    /** Logs in and opens the device's edit form from the dashboard's "All devices" list. */
    private MILLI_DeviceActivity editDevice(String user, String password, String name) throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn(user, password);
        select(dashboard, R.id.action_all_devices);
        MILLI_DeviceCollectionActivity list = next(dashboard);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the device rows", () -> rows.getAdapter() != null);
        row(rows, name).performClick();
        MILLI_DeviceActivity form = next(list);
        waitForForm(form);
        return form;
    }

    /** In the validity dialog the latest dialog shows: picks the day and confirms it. */
    private void pickValidity(Calendar day) {
        // The validity dialog is the one most recently shown, and its date field is set directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePickerEditText) dialog
                .findViewById(R.id.txtExpirationTime)).setDate(day);
        dialog.findViewById(R.id.updateValidity).performClick();
        // The confirmation alert opens after the update button; confirm sends the date to the
        // server.
        sweet().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
    }

    private static View buttonLabelled(View root, String label) {
        // contentEquals compares the label with the button's CharSequence text, so a plain String
        // and styled text both match.
        if (root instanceof Button && label.contentEquals(((Button) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth first in child order and returns the first match; null means no
            // button has that label.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = buttonLabelled(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MILLI_DeviceStateWiseCollectionActivity stateWiseList() throws Exception {
        MILLI_DashboardActivity dashboard = loggedIn("manager@gpstracker.test", "manager");
        // The total circle gets its click listener only once the dashboard's data has loaded.
        waitFor("the dashboard data", () -> dashboard.findViewById(R.id.totalDevices0).hasOnClickListeners());
        dashboard.findViewById(R.id.totalDevices0).performClick();
        MILLI_DeviceStateWiseCollectionActivity list = next(dashboard);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the device rows", () -> rows.getAdapter() != null);
        return list;
    }

    /** The device form once its groups have loaded (the form is wired then); returns the name field. */
    private EditText waitForForm(MILLI_DeviceActivity form) throws InterruptedException {
        // The update button gets its listener once the form is wired, so an existing listener
        // shows the form is ready.
        waitFor("the device form", () -> form.findViewById(R.id.btnUpdate).hasOnClickListeners());
        return form.findViewById(R.id.txtName);
    }

    /** Builds the screen's options menu as the app does and selects the item with this id. */
    private void select(Activity activity, int id) {
        // A new menu is built through the activity's own onCreateOptionsMenu, so the current rules
        // for hiding items apply.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        assertNotNull("no menu item", item);
        // A hidden item fails here, instead of being selected the way no user could.
        assertTrue("menu item hidden", item.isVisible());
        activity.onOptionsItemSelected(item);
        idle();
    }

    private void searchFor(Activity activity, String query) throws InterruptedException {
        ViewGroup bar = activity.findViewById(R.id.searchView);
        EditText field = find(bar, EditText.class);
        // For "Car 2" this sets "C", "Ca", "Car", "Car " and then "Car 2", one change per
        // character.
        for (int i = 1; i <= query.length(); i++) {
            field.setText(query.substring(0, i));
        }
        idle();
    }

    /** Lays the list out and returns the row of the device with this name. */
    private static View row(RecyclerView rows, String name) {
        // The unsorted names give adapter positions; a missing name fails with that name in the
        // message.
        int position = names(rows, false).indexOf(name);
        assertTrue(name + " not listed", position >= 0);
        return row(rows, position);
    }

    private static View row(RecyclerView rows, int position) {
        // The list is measured and laid out at 1080 × 6000 so view holders exist for its rows; a
        // row beyond that height has no holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item with this icon in the circle menu the latest dialog shows. */
    private void pickCircle(int icon) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup menu = dialog.findViewById(R.id.circle_menu);
        // Index 0 is skipped; only children from index 1 are compared.
        for (int i = 1; i < menu.getChildCount(); i++) {
            ImageView item = (ImageView) menu.getChildAt(i);
            // Robolectric's drawable shadow records the resource id the drawable was made from, so
            // the item is matched by icon.
            if (shadowOf(item.getDrawable()).getCreatedFromResId() == icon) {
                item.performClick();
                idle();
                return;
            }
        }
        // Reached only when no item carries the icon.
        fail("no menu item with icon " + icon);
    }

    /** The alert with this title among the dialogs shown so far, or null. */
    private static SweetAlertDialog shown(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Returns the first match in the order shown, even if that dialog has since been
            // closed.
            if (dialog instanceof SweetAlertDialog && title.equals(((SweetAlertDialog) dialog).getTitleText())) {
                return (SweetAlertDialog) dialog;
            }
        }
        return null;
    }

    private static SweetAlertDialog sweet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is some other kind, so callers that wait on it check
        // for null first.
        return dialog instanceof SweetAlertDialog ? (SweetAlertDialog) dialog : null;
    }

    private static List<String> names(RecyclerView rows) {
        return names(rows, true);
    }

    private static List<String> names(RecyclerView rows, boolean sorted) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            // Rows hold DeviceCumPosition, User or Device items; any other type fails the cast to
            // Device.
            names.add(o instanceof DeviceCumPosition ? ((DeviceCumPosition) o).getDevice().getName()
                    : o instanceof User
                    ? ((User) o).getName()
                    : ((Device) o).getName());
        }
        if (sorted) {
            // Passing null to sort uses natural String order.
            names.sort(null);
        }
        return names;
    }

    private List<JsonObject> server(String list) {
        List<JsonObject> out = new ArrayList<>();
        // The server returns the named list as JSON array text, and each element is kept as an
        // object.
        for (JsonElement e : JsonParser.parseString(server.held(list)).getAsJsonArray()) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The device the server holds under this name, or null. */
    private JsonObject device(String name) {
        for (JsonObject d : server("devices")) {
            // The match is exact and case-sensitive, so a device saved as "CAR 2" is not found
            // under "Car 2".
            if (name.equals(d.get("name").getAsString())) {
                return d;
            }
        }
        return null;
    }
}
