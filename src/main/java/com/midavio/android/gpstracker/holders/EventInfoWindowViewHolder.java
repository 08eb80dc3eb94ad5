/*
 * Fills an event's map info window when it is constructed: it binds the window's text views, then
 * writes the header, address and event time, shows or hides one row per optional event attribute,
 * and adds a type-specific summary line for a few event types. All values come from the
 * EventInfoWindowData passed in, and the labels come from the context's resources.
 */
package com.midavio.android.gpstracker.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import binding.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.EventInfoWindowData;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;

public class EventInfoWindowViewHolder {

    @BindView
    TextView dialogHeader;

    @BindView
    TextView txtAddress;

    @BindView
    TextView txtAlarmType;

    @BindView
    TextView txtEventTime;

    @BindView
    TextView txtExtraText;

    @BindView
    TextView txtGeofenceName;

    @BindView
    TextView txtMaintenanceName;

    @BindView
    TextView txtNote;

    public EventInfoWindowViewHolder(Context context, View itemView, EventInfoWindowData data) {
        // Binding must come first, since every setText below writes to a field that is null until
        // this call.
        ButterKnife.bind(this, itemView);
        Event event = data.getEvent();
        dialogHeader.setText(data.getHeader());
        txtAddress.setText(data.getReportPositionMinorData().getAddress());
        // The event's server time is formatted in the time zone carried by data and placed after a
        // localized label.
        txtEventTime.setText(context.getResources().getText(R.string.milli_time) + ": " + FormatUtils.formatTimeInZone(data.getTimeZone(), event.getServerTime()));

        // Each optional row follows the same rule: it is visible with a label and value when the
        // attribute key is present and GONE otherwise, so a missing attribute takes no space.
        if (event.attributesContainskey("alarm")) {
            String alarmType = event.getString("alarm");
            txtAlarmType.setVisibility(View.VISIBLE);
            txtAlarmType.setText(context.getResources().getText(R.string.milli_alarm_types) + ": " + alarmType);
        } else {
            txtAlarmType.setVisibility(View.GONE);
        }

        if (event.attributesContainskey("maintenanceName")) {
            String maintenanceName = event.getString("maintenanceName");
            txtMaintenanceName.setVisibility(View.VISIBLE);
            txtMaintenanceName.setText(context.getResources().getText(R.string.sharedMaintenance) + ": " + maintenanceName);
        } else {
            txtMaintenanceName.setVisibility(View.GONE);
        }

        if (event.attributesContainskey("geofenceName")) {
            String geofenceName = event.getString("geofenceName");
            txtGeofenceName.setVisibility(View.VISIBLE);
            txtGeofenceName.setText(context.getResources().getText(R.string.sharedGeofence) + ": " + geofenceName);
        } else {
            txtGeofenceName.setVisibility(View.GONE);
        }

        if (event.attributesContainskey("note")) {
            String note = event.getString("note");
            txtNote.setVisibility(View.VISIBLE);
            txtNote.setText("Note: " + note);
        } else {
            txtNote.setVisibility(View.GONE);
        }


        // Stays null for any event type not listed in the switch, which hides the extra row.
        String eventSpecialToText = null;

        // A switch on a null String throws NullPointerException, so events without a type skip it
        // and keep the row hidden.
        if (event.getType() != null) {
            switch (event.getType()) {
                case "deviceOverspeed":
                    // Overspeed and both fuel cases pass the user from data to the formatter
                    // together with the raw attribute value.
                    eventSpecialToText = "Overspeed Value: " + FormatUtils.formatSpeed(
                            data.getUser(),
                            event.getDouble("speed"),
                            false);
                    break;
                case "deviceRefuel":
                    eventSpecialToText = "Fuel Gain: " + FormatUtils.formatVolume(
                            data.getUser(),
                            event.getDouble("fuelGained"),
                            true);
                    break;
                case "deviceOverstay":
                    // For example, an overstayDetectTime of 30 gives "Overstayed more than 30
                    // mins"; deviceIdle builds its text the same way from idleDetectTime.
                    eventSpecialToText = "Overstayed more than " + event.getInteger("overstayDetectTime") + " mins";
                    break;
                case "deviceIdle":
                    eventSpecialToText = "Idle more than " + event.getInteger("idleDetectTime") + " mins";
                    break;
                case "deviceFuelDrop":
                    eventSpecialToText = "Fuel Drop: " + FormatUtils.formatVolume(
                            data.getUser(),
                            event.getDouble("fuelDropped"),
                            true);
                    break;
            }
        }

        // The row is shown only when a summary was built; otherwise it is GONE.
        if (EmptyChecks.isNotBlank(eventSpecialToText)) {
            txtExtraText.setVisibility(View.VISIBLE);
            txtExtraText.setText(eventSpecialToText);
        } else {
            txtExtraText.setVisibility(View.GONE);
        }
    }
}
