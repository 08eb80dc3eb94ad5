/*
 * Binds each report scheduler record to one row of the list_item_report_schedulers layout, turning
 * its fields into labelled text lines. The viewer decides whether the ID line shows and is passed
 * to the time formatter, while the owner's email fills in when the record has no destinations.
 * Optional lines such as times, event types and the minimum durations and distance are hidden when
 * their value is absent or zero. The base adapter calls convert once per row as it binds, so each
 * call must set visibility both ways because rows are reused.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter whose rows depend on two users: the one viewing the list and the one who owns the
 * schedulers.
 */
public class ReportSchedulersQuickAdapter extends BaseQuickAdapter<ReportSchedulers, BaseViewHolder> {
    /**
     * User whose role gates the ID line and whose settings are handed to FormatUtils.formatTime
     * for every time field.
     */
    private final User viewer;
    /**
     * User whose email is shown as the destination when a scheduler has none of its own.
     */
    private final User owner;

    public ReportSchedulersQuickAdapter(User viewer, User owner, List<ReportSchedulers> data) {
        super(R.layout.list_item_report_schedulers, data);
        this.viewer = viewer;
        this.owner = owner;
    }


    @Override
    protected void convert(BaseViewHolder helper, ReportSchedulers item) {
        // Only administrators see the raw ID, and the else branch hides it again so a reused row
        // never keeps an ID from an earlier bind.
        if (UserPermissions.isAdministrator(viewer)) {
            helper.getView(R.id.txtId).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtId, "ID: " + item.getId());
        } else helper.getView(R.id.txtId).setVisibility(View.GONE);
        helper.setText(R.id.txtName, "Name: " + item.getName());
        helper.setText(R.id.txtDescription, "Description: " + item.getDescription());
        // A blank destination list falls back to the owner's email, so the line always names a
        // recipient.
        helper.setText(R.id.txtDestinations, "Destinations: " + (EmptyChecks.isNotBlank(item.getDestinations()) ? item.getDestinations() : owner.getEmail()));
        // Enum constants are shown by their name(), so the label matches the constant exactly.
        helper.setText(R.id.txtReportType, "Report Type: " + item.getReportType().name());
        helper.setText(R.id.txtReportFormat, "Report Format: " + item.getReportFormat().name());
        helper.setText(R.id.txtDataTimeframe, "Data Timeframe: " + item.getDataTimeframe().name());
        helper.setText(R.id.txtLastExecutionStatus, "Last Execution Status: " + item.getLastExecutionStatus());
        helper.setText(R.id.txtDisabled, "Disabled: " + yesNo(item.getDisabled()));

        // Each of the three time fields follows the same pattern: show and format when present,
        // otherwise hide the line so stale text from a reused row is not visible.
        if (EmptyChecks.isNotNullOrEmptyObject(item.getCreationTime())) {
            helper.setVisible(R.id.txtCreationTime, true);
            helper.setText(R.id.txtCreationTime, "Creation Time: " + FormatUtils.formatTime(viewer, item.getCreationTime()));
        } else {
            helper.setVisible(R.id.txtCreationTime, false);
        }

        if (EmptyChecks.isNotNullOrEmptyObject(item.getExpirationTime())) {
            helper.setVisible(R.id.txtExpirationTime, true);
            helper.setText(R.id.txtExpirationTime, "Expiration Time: " + FormatUtils.formatTime(viewer, item.getExpirationTime()));
        } else {
            helper.setVisible(R.id.txtExpirationTime, false);
        }

        if (EmptyChecks.isNotNullOrEmptyObject(item.getLastExecutionTime())) {
            helper.setVisible(R.id.txtLastExecutionTime, true);
            helper.setText(R.id.txtLastExecutionTime, "Last Execution Time: " + FormatUtils.formatTime(viewer, item.getLastExecutionTime()));
        } else {
            helper.setVisible(R.id.txtLastExecutionTime, false);
        }

        // Event types are read as a generic string attribute rather than a typed getter, and a
        // null or blank value hides the line.
        String eventTypes = item.getString("eventTypes");
        TextView txtEventTypes = helper.getView(R.id.txtEventTypes);
        if (EmptyChecks.isNullOrBlank(eventTypes))
            txtEventTypes.setVisibility(View.GONE);
        else {
            txtEventTypes.setVisibility(View.VISIBLE);
            txtEventTypes.setText("Event Types: " + eventTypes);
        }

        // Durations are stored in seconds and shown in whole minutes; zero means unset and hides
        // the line.
        int minimalPingDuration = item.getInteger("minimalPingDuration");
        TextView txtMinimalPingDuration = helper.getView(R.id.txtMinimalPingDuration);
        if (minimalPingDuration == 0)
            txtMinimalPingDuration.setVisibility(View.GONE);
        else {
            txtMinimalPingDuration.setVisibility(View.VISIBLE);
            // TimeUnit.convert truncates, so 90 seconds shows as 1 and 59 seconds shows as 0.
            txtMinimalPingDuration.setText("Minimum Time Between Pings: " + TimeUnit.MINUTES.convert(minimalPingDuration, TimeUnit.SECONDS));
        }

        int minimalTripDuration = item.getInteger("minimalTripDuration");
        TextView txtMinimalTripDuration = helper.getView(R.id.txtMinimalTripDuration);
        if (minimalTripDuration == 0)
            txtMinimalTripDuration.setVisibility(View.GONE);
        else {
            txtMinimalTripDuration.setVisibility(View.VISIBLE);
            txtMinimalTripDuration.setText("Minimum Trip Duration: " + TimeUnit.MINUTES.convert(minimalTripDuration, TimeUnit.SECONDS));
        }

        int minimalParkingDuration = item.getInteger("minimalParkingDuration");
        TextView txtMinimalParkingDuration = helper.getView(R.id.txtMinimalParkingDuration);
        if (minimalParkingDuration == 0)
            txtMinimalParkingDuration.setVisibility(View.GONE);
        else {
            txtMinimalParkingDuration.setVisibility(View.VISIBLE);
            txtMinimalParkingDuration.setText("Minimum Parking Duration: " + TimeUnit.MINUTES.convert(minimalParkingDuration, TimeUnit.SECONDS));
        }

        // Distance is shown as the raw double in metres, e.g. 500.0, and exactly 0 hides the line.
        double minimalTripDistance = item.getDouble("minimalTripDistance");
        TextView txtMinimalTripDistance = helper.getView(R.id.txtMinimalTripDistance);
        if (minimalTripDistance == 0)
            txtMinimalTripDistance.setVisibility(View.GONE);
        else {
            txtMinimalTripDistance.setVisibility(View.VISIBLE);
            txtMinimalTripDistance.setText("Minimum Trip Distance (in mtr): " + minimalTripDistance);
        }
    }

    /**
     * Renders a flag as the upper-case words used in the row text.
     */
    private String yesNo(boolean bool) {
        return bool ? "YES" : "NO";
    }
}
