/*
 * Builds a menu dialog of actions for one device and routes the chosen entry to a screen or
 * action. openDeviceMenu picks the entries from the user's UI flags, the device's expiration time
 * and its contact. showDeviceMenu then adds one item per entry and hooks selection to
 * onMenuItemSelected. That handler looks the entry up by index, dispatches on its header and
 * closes the dialog. The callback is kept in a field because the map action runs later, at
 * selection time.
 */
package app.injectors;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hitomi.cmlibrary.CircleMenu;
import com.midavio.android.gpstracker.MILLI_DeviceChartActivity;
import com.midavio.android.gpstracker.MILLI_DeviceGenericUpdatesActivity;
import com.midavio.android.gpstracker.MILLI_DeviceShowActivity;
import com.midavio.android.gpstracker.MILLI_ReportActivity;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.TextWithImage;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.DeviceCallback;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DeviceMenuHelper extends UtilActivity {
    /**
     * Set on every openDeviceMenu call and read by dispatchMenuAction for View On Map, so opening
     * a second menu replaces the handler the first would use.
     */
    public DeviceCallback actionHandler;

    public void openDeviceMenu(DeviceCallback actionHandler,
                               Gson jsonMapper,
                               User user,
                               Device device) {

        this.actionHandler = actionHandler;
        List<TextWithImage> menu = new ArrayList<>();

        menu.add(new TextWithImage("View On Map", R.drawable.map_yellow, "#FFFFFF"));

        // A device counts as expired only when it has an expiration time and that time has passed;
        // with no expiration time it is never expired.
        boolean expired = EmptyChecks.isNotNullOrEmptyObject(device.getExpirationTime()) &&
                device.getExpirationTime().isBeforeNow();

        // Reports and Charts appear only when ui.disableReport is false and the device is not
        // expired; for example, an expired device never shows them, even to a user allowed
        // reports.
        if (!user.getBoolean("ui.disableReport") && !expired) {
            menu.add(new TextWithImage("Reports", R.drawable.alert_white, "#258CFF"));
            menu.add(new TextWithImage("Charts", R.drawable.ic_insert_chart_black_48dp, "#088A29"));
        }

        menu.add(new TextWithImage("Send SMS", R.drawable.send_sms, "#FFFFFF"));
        menu.add(new TextWithImage("View Device", R.drawable.pencil_white, "#8A39FF"));

        if (!user.getBoolean("ui.restrictDeviceDocuments"))
            menu.add(new TextWithImage("Documents", R.drawable.ic_assignment_white_48dp, "#FF6A00"));

        // Call Driver is offered only when a contact exists, because callDriver passes that
        // contact straight to dialNumber.
        if (device.getContact() != null)
            menu.add(new TextWithImage("Call Driver", R.drawable.call, "#F6F7FD"));

        showDeviceMenu(jsonMapper, device, menu);
    }

    private void showDeviceMenu(
            Gson jsonMapper,
            Device device,
            List<TextWithImage> menuData) {

        View v = getLayoutInflater().inflate(R.layout.milli_dialog_device_cum_position_menu, null);
        CircleMenu circleMenu = v.findViewById(R.id.circle_menu);
        TextView dialogHeader = v.findViewById(R.id.dialogHeader);
        dialogHeader.setText(device.getDeviceNameWithDriver());

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(v);
        circleMenu.D(Color.parseColor("#F6F7FD"), R.drawable.icon_menu, R.drawable.icon_cancel);
        // Items are added in menuData order, and the selection lambda below indexes menuData by
        // the value it receives, so the list must not change after this point.
        for (TextWithImage mt : menuData)
            circleMenu.k(Color.parseColor(mt.getColor()), mt.getDrawable());

        circleMenu.E(index -> onMenuItemSelected(jsonMapper, device, menuData, dialog, index));
        // In this listener, b dismisses the dialog and a does nothing.
        circleMenu.F(new v8.b_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                dialog.dismiss();
            }
        }).A();
        dialog.getWindow().setBackgroundDrawableResource(R.color.b3_transparent);

        dialog.show();
    }

    private void onMenuItemSelected(
            Gson jsonMapper,
            Device device,
            List<TextWithImage> finalMenuData,
            AlertDialog dialog,
            int index) {

        // An index outside menuData makes get throw; the entry's header alone decides which action
        // runs.
        String header = finalMenuData.get(index).getHeader();
        dispatchMenuAction(jsonMapper, device, header);
        dialog.dismiss();
    }

    private void dispatchMenuAction(Gson jsonMapper, Device device, String header) {
        // Headers are matched by exact text, so a header with no matching case does nothing, and a
        // null header makes the switch throw NullPointerException.
        switch (header) {
            case "View Device":
                startActivityWithObject(jsonMapper, device, null, MILLI_DeviceShowActivity.class, false);
                break;

            case "View On Map":
                actionHandler.onDevice(device);
                break;

            case "Send SMS":
                sendSms(device);
                break;

            case "Documents":
                // Documents, Reports and Charts pass the device serialized as Device.class with
                // the given Gson, while View Device hands the mapper and the object to
                // startActivityWithObject.
                startActivityWithJson(jsonMapper.toJson(device, Device.class), null, MILLI_DeviceGenericUpdatesActivity.class, false);
                break;

            case "Call Driver":
                callDriver(device);
                break;

            case "Reports":
                startActivityWithJson(jsonMapper.toJson(device, Device.class), null, MILLI_ReportActivity.class, false);
                break;

            case "Charts":
                startActivityWithJson(jsonMapper.toJson(device, Device.class), null, MILLI_DeviceChartActivity.class, false);
                break;
        }
    }

    private void sendSms(Device device) {
        // A null or blank phone number stops here with a message, so no intent is built with an
        // empty address.
        if (EmptyChecks.isNullOrBlank(device.getPhone())) {
            showMessage("Device Phone Number is Empty");
        } else {
            startActivity(
                    new Intent(
                            Intent.ACTION_SENDTO,
                            smsUri(device.getPhone())));
        }
    }

    private void callDriver(Device device) {
        dialNumber(device.getContact());
    }
}
