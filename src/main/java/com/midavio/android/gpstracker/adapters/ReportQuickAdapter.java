/*
 * Binds report items of several model types into rows of one generic adapter. `convert` tests the
 * item's exact runtime class and fills the views for that type, formatting distance, speed, volume
 * and time with the viewing user's settings through `FormatUtils`. The device map given to the
 * constructor is read only for Event and Position rows, which carry a device id instead of a
 * device name. The layout id given to the constructor must hold the view ids written by the branch
 * that matches the list's item type. Classes are compared with equals, so an instance of a
 * subclass of a listed type matches no branch and its row is left as inflated or as last bound.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.BaseReport;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.DurationReport;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.HashMap;
import java.util.List;

public class ReportQuickAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    /**
     * Keyed by device id. Event and Position rows take their displayed name from here, and the
     * returned Device is dereferenced without a check, so it must contain the device id of every
     * such item.
     */
    private final HashMap<Long, Device> devicesById;
    /**
     * Passed to every `FormatUtils` call that takes a user, and checked for administrator rights
     * when binding `commandResult` events.
     */
    private final User user;

    /**
     * `mLayoutResId` is handed to the base adapter as the row layout; one adapter instance is
     * expected to hold a single report type whose branch matches that layout's views.
     */
    public ReportQuickAdapter(List<T> data, User user, final int mLayoutResId, final HashMap<Long, Device> devicesById) {
        super(mLayoutResId, data);
        this.devicesById = devicesById;

        this.user = user;

    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        // The type checks are separate if blocks rather than else-if, but since each compares the
        // exact class, at most one of them runs for a given item.
        if(item.getClass().equals(SummaryReport.class)) {
            SummaryReport thisReport = (SummaryReport) item;
            helper.setText(R.id.txtName, ((BaseReport) item).getDeviceName());
            // Summary values are written without text labels, unlike trip rows where the same
            // kinds of values get prefixes such as "Distance: ".
            helper.setText(R.id.txtDistance, FormatUtils.formatDistance(user, thisReport.getDistance(), false));
            helper.setText(R.id.txtMaxSpeed, FormatUtils.formatSpeed(user, thisReport.getMaxSpeed(), false));
            helper.setText(R.id.txtFuel, FormatUtils.formatVolume(user, thisReport.getSpentFuel(), true));
            helper.setText(R.id.txtMileageFuel, FormatUtils.formatVolume(user, thisReport.getMileageFuelConsumed(), true));
            helper.setText(R.id.txtEngineHours, FormatUtils.formatHoursMinutes(thisReport.getEngineHours()));
            helper.setText(R.id.txtACHours, FormatUtils.formatHoursMinutes(thisReport.getAirConditionerHours()));
            helper.setText(R.id.txtRunningHours, FormatUtils.formatHoursMinutes(thisReport.getRunningHours()));
            helper.setText(R.id.txtStoppedHours, FormatUtils.formatHoursMinutes(thisReport.getStoppedHours()));
            helper.setText(R.id.txtIdleHours, FormatUtils.formatHoursMinutes(thisReport.getIdleHours()));

            helper.setText(R.id.txtOverspeedDuration, FormatUtils.formatHoursMinutes(thisReport.getOverspeedDuration()));
            helper.setText(R.id.txtOverspeedDistance, FormatUtils.formatDistance(user, thisReport.getOverspeedDistance(), false));


            // Start and end times are shown or hidden together based only on the start time; the
            // end time is formatted without its own null check.
            if(thisReport.getStartTime()!=null) {
                helper.setVisible(R.id.txtStartTime, true);
                helper.setVisible(R.id.txtEndTime, true);
                helper.setText(R.id.txtStartTime, FormatUtils.formatTime(user, thisReport.getStartTime()));
                helper.setText(R.id.txtEndTime, FormatUtils.formatTime(user, thisReport.getEndTime()));
            }
            else {
                helper.setVisible(R.id.txtStartTime, false);
                helper.setVisible(R.id.txtEndTime, false);
            }
        }
        // Trip rows prefix each value with a label; some labels are plain literals and others come
        // from string resources through the base adapter's `mContext`.
        if(item.getClass().equals(TripReport.class)) {
            TripReport thisTrip = (TripReport)item;
            helper.setText(R.id.txtName, thisTrip.getDeviceName());
            helper.setText(R.id.txtDistance, "Distance: " +FormatUtils.formatDistance(user, thisTrip.getDistance(), true));
            helper.setText(R.id.txtMaxSpeed, "Max Speed: " +FormatUtils.formatSpeed(user, thisTrip.getMaxSpeed(), false));
            helper.setText(R.id.txtAverageSpeed, "Average Speed: " +FormatUtils.formatSpeed(user, thisTrip.getAverageSpeed(), false));
            helper.setText(R.id.txtFuel, "Spent fuel: " +FormatUtils.formatVolume(user, thisTrip.getSpentFuel(), true));
            helper.setText(R.id.txtMileageFuel, "Mileage fuel: " +FormatUtils.formatVolume(user, thisTrip.getMileageFuelConsumed(), true));
            helper.setText(R.id.txtStartAddress, "Start Address: " +thisTrip.getStartAddress());
            helper.setText(R.id.txtEndAddress, "End Address: " +thisTrip.getEndAddress());
            helper.setText(R.id.txtStartTime,"Start Time: " + FormatUtils.formatTime(user, thisTrip.getStartTime()));
            helper.setText(R.id.txtEndTime,"End Time: " + FormatUtils.formatTime(user, thisTrip.getEndTime()));
            // `getText` returns a CharSequence, and concatenating it with Strings produces a plain
            // String of the resource text followed by ": " and the formatted duration.
            helper.setText(R.id.tripDuration,mContext.getResources().getText(R.string.milli_duration) + ": "+ FormatUtils.formatHoursMinutes(thisTrip.getDuration()));
            helper.setText(R.id.txtACHours,mContext.getResources().getText(R.string.reportACHours) + ": "+FormatUtils.formatHoursMinutes(thisTrip.getAirConditionerHours()));
            helper.setText(R.id.txtOverspeedDuration, mContext.getResources().getText(R.string.milli_overspeedDuration) + ": "+
                    FormatUtils.formatHoursMinutes(thisTrip.getOverspeedDuration()));
            helper.setText(R.id.txtOverspeedDistance, mContext.getResources().getText(R.string.milli_overspeedDistance) + ": "+
                    FormatUtils.formatDistance(user, thisTrip.getOverspeedDistance(), false));
        }

        // AC and ignition duration reports share one branch and are both read through the
        // DurationReport type, showing start and end addresses, times and the on and off
        // durations.
        if((item.getClass().equals(AcDurationReport.class)) || (item.getClass().equals(IgnitionDurationReport.class))) {
            DurationReport thisTrip = (DurationReport)item;
            helper.setText(R.id.txtName, thisTrip.getDeviceName());
            helper.setText(R.id.txtStartAddress, "Start Address: " +thisTrip.getStartAddress());
            helper.setText(R.id.txtEndAddress, "End Address: " +thisTrip.getEndAddress());
            helper.setText(R.id.txtStartTime,FormatUtils.formatTime(user, thisTrip.getStartTime()));
            helper.setText(R.id.txtEndTime,FormatUtils.formatTime(user, thisTrip.getEndTime()));
            helper.setText(R.id.txtOnHours, FormatUtils.formatHoursMinutes(thisTrip.getOnDuration()));
            helper.setText(R.id.txtOffHours, FormatUtils.formatHoursMinutes(thisTrip.getOffDuration()));
        }


        // Online/offline reports show only the name, the period and the offline duration,
        // formatted as hours and minutes.
        if(item.getClass().equals(DeviceOnlineOfflineDurationReport.class)) {
            DeviceOnlineOfflineDurationReport thisTrip = (DeviceOnlineOfflineDurationReport) item;
            helper.setText(R.id.txtName, thisTrip.getDeviceName());
            helper.setText(R.id.txtStartTime, FormatUtils.formatTime(user, thisTrip.getStartTime()));
            helper.setText(R.id.txtEndTime, FormatUtils.formatTime(user, thisTrip.getEndTime()));
            helper.setText(R.id.txtOfflineHours, FormatUtils.formatHoursMinutes(thisTrip.getOfflineDuration()));
        }


        // Stop rows hide the distance, speed and fuel views instead of filling them, and label the
        // times as arrival and departure.
        if(item.getClass().equals(StopReport.class)) {
            StopReport thisStop = (StopReport)item;
            helper.setText(R.id.txtName, thisStop.getDeviceName());
            helper.getView(R.id.txtDistance).setVisibility(View.GONE);
            helper.getView(R.id.txtMaxSpeed).setVisibility(View.GONE);
            helper.getView(R.id.txtAverageSpeed).setVisibility(View.GONE);
            helper.getView(R.id.txtFuel).setVisibility(View.GONE);
            helper.setText(R.id.txtAddress, "Address: " +thisStop.getAddress());
            helper.setText(R.id.txtStartTime,"Arrival Time: "+ FormatUtils.formatTime(user, thisStop.getStartTime()));
            helper.setText(R.id.txtEndTime,"Departure Time: "+ FormatUtils.formatTime(user, thisStop.getEndTime()));
            helper.setText(R.id.stopDuration,mContext.getResources().getText(R.string.milli_duration) + ": "+ FormatUtils.formatHoursMinutes(thisStop.getDuration()));
            helper.setText(R.id.txtACHours,mContext.getResources().getText(R.string.reportACHours) + ": "+ FormatUtils.formatHoursMinutes(thisStop.getAirConditionerHours()));

        }

        // The device name comes from `devicesById` by the event's device id. The event text uses
        // the `template` attribute when the event has that key and falls back to `getShowName`
        // otherwise.
        if(item.getClass().equals(Event.class)) {
            Event thisEvent = (Event) item;
            helper.setText(R.id.txtName, devicesById.get(thisEvent.getDeviceId()).getName());
            helper.setText(R.id.txtEventType,"Event: " +(thisEvent.attributesContainskey("template") ? thisEvent.getString("template") : thisEvent.getShowName()));
            helper.setText(R.id.txtPingTime,"Ping Time: " + FormatUtils.formatTime(user, thisEvent.getServerTime()));

            // Defaults set before the switch: the alarm type line is hidden and the info icon is
            // set, so a reused row does not keep an alarm line or another event's icon; the cases
            // below override them as needed.
            helper.getView(R.id.alarmType).setVisibility(View.GONE);
            final ImageView eventImage = helper.getView(R.id.eventAbbreviation);
            eventImage.setImageResource(R.drawable.ic_info_black_24dp);

            if (thisEvent.getType() != null) {
                // Each case sets the visibility of `txtEventDetails` itself; cases that set no
                // icon keep the info icon set above. For example, a `deviceIdle` event with
                // `idleDetectTime` 15 shows "Idle more than 15 mins".
                switch (thisEvent.getType()) {
                    case "deviceOverspeed":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        helper.setText(R.id.txtEventDetails, "Overspeed Value: " + FormatUtils.formatSpeed(user, thisEvent.getDouble("speed"), false));
                        break;

                    case "deviceIdle":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        helper.setText(R.id.txtEventDetails, "Idle more than " + thisEvent.getInteger("idleDetectTime") + " mins");
                        break;
                    case "doorOpen":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.door_open);
                        break;

                    case "doorClosed":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.door_close);
                        break;

                    case "acOn":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.ac_on);
                        break;
                    case "acOff":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.ac_off);
                        break;

                    case "ignitionOn":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.ignition_on);
                        break;

                    case "ignitionOff":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.ignition_off);
                        break;


                    case "alarm":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        helper.getView(R.id.alarmType).setVisibility(View.VISIBLE);
                        helper.setText(R.id.alarmType, "Type: " + thisEvent.getString("alarm"));
                        eventImage.setImageResource(R.drawable.ic_alarm_bell);
                        break;

                    case "batteryCharged":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        // The state of charge and the threshold are both read as doubles and
                        // passed through `formatInteger` before being joined into one line.
                        helper.setText(R.id.txtEventDetails, "Battery Charged: " + FormatUtils.formatInteger(thisEvent.getDouble("soc")) + "% more than " + FormatUtils.formatInteger(thisEvent.getDouble("batteryChargedThreshold")));
                        break;

                    case "batteryLow":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        helper.setText(R.id.txtEventDetails, "Battery Low: " + FormatUtils.formatInteger(thisEvent.getDouble("soc")) + "% less than " + FormatUtils.formatInteger(thisEvent.getDouble("batteryLowThreshold")));
                        break;

                    case "driverChanged":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        eventImage.setImageResource(R.drawable.ic_driver);
                        break;

                    case "commandSend":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        // Any exception while resolving the command-type string resource or
                        // reading the attributes hides the details line instead of ending the row
                        // binding.
                        try {
                            helper.setText(R.id.txtEventDetails, UtilActivity.getStringResourceByName(mContext, thisEvent.getString("cmdType")) + " command sent by " + thisEvent.getString("cmdSendByName"));
                        } catch (Exception e) {
                            helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        }
                        break;
                    case "commandResult":
                        // The command result text is shown only to administrators, while the lock
                        // icon is set for every user.
                        if (UserPermissions.isAdministrator(user)) {
                            helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                            helper.setText(R.id.txtEventDetails, "Result:" + thisEvent.getString("result"));
                        } else {
                            helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        }
                        eventImage.setImageResource(R.drawable.locked);
                        break;
                    case "deviceOverstay":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        helper.setText(R.id.txtEventDetails, "Overstayed more than " + thisEvent.getInteger("overstayDetectTime") + " mins");
                        break;
                    case "deviceRefuel":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        helper.setText(R.id.txtEventDetails, "Fuel Gain: " + FormatUtils.formatVolume(user, thisEvent.getDouble("fuelGained"), true));
                        eventImage.setImageResource(R.drawable.ic_fuel);
                        break;
                    case "deviceFuelDrop":
                        helper.getView(R.id.txtEventDetails).setVisibility(View.VISIBLE);
                        helper.setText(R.id.txtEventDetails, "Fuel Drop: " + FormatUtils.formatVolume(user, thisEvent.getDouble("fuelDropped"), true));
                        eventImage.setImageResource(R.drawable.ic_fuel_red);
                        break;
                    // Unlisted event types hide the details line and keep the info icon set before
                    // the switch; a null type skips the switch entirely.
                    default:
                        helper.getView(R.id.txtEventDetails).setVisibility(View.GONE);
                        break;
                }
            }

        }


        // Position rows read distance and odometer from the position attributes `distance` and
        // `totalDistance`, and the speed through `formatPositionSpeed`.
        if(item.getClass().equals(Position.class)) {
            Position thisPing = (Position) item;
            helper.setText(R.id.txtName, devicesById.get(thisPing.getDeviceId()).getName());
            helper.setText(R.id.txtDistance, "Distance: " + FormatUtils.formatPositionAttribute(user, thisPing, "distance", false));
            helper.setText(R.id.txtSpeed, "Speed: " + FormatUtils.formatPositionSpeed(user, thisPing, false));
            helper.setText(R.id.txtOdometer, "Odometer: " + FormatUtils.formatPositionAttribute(user, thisPing, "totalDistance", false));
            helper.setText(R.id.txtPingAddress, "Address: " + thisPing.getAddress());
            helper.setText(R.id.txtLatitude, "Latitude: " + thisPing.getLatitude());
            helper.setText(R.id.txtLongitude, "Longitude: " + thisPing.getLongitude());
            // `formatServerTime` receives the whole position rather than a single time value,
            // together with the user for formatting.
            helper.setText(R.id.txtPingTime, "Ping Time: " + FormatUtils.formatServerTime(user, thisPing));
        }
    }
}
