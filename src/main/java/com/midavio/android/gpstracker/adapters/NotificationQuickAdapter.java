/*
 * Binds notification settings to list rows: the event title, alarm types, linked calendar, and
 * YES/NO flags for all devices and each delivery channel. Calendar names come from the map passed
 * in, keyed by calendar id. Administrators also see the id and the vendor and consumer flags.
 * Event titles are looked up through the hosting activity, so the adapter relies on being shown
 * inside MILLI_NotificationCollectionActivity.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.MILLI_NotificationCollectionActivity;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.LinkedHashMap;
import java.util.List;

public class NotificationQuickAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {
    private final User user;
    private final LinkedHashMap<Long, Calendar> calendarsById;

    public NotificationQuickAdapter(User user, List<Notification> notifications, LinkedHashMap<Long, Calendar> calendarsById) {
        super(R.layout.milli_list_item_notifications, notifications);
        this.user = user;
        this.calendarsById = calendarsById;
    }

    private String yesNo(boolean bool) {
        // Turns each flag into the YES or NO text shown after its label.
        return bool ? "YES" : "NO";
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification notification) {
        // Only administrators get the id, vendor and consumer lines made visible and filled in.
        if (UserPermissions.isAdministrator(user)) {
            helper.getView(R.id.txtId).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtId, "ID: " + notification.getId());
            helper.getView(R.id.txtVendor).setVisibility(View.VISIBLE);
            helper.getView(R.id.txtCustomer).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtVendor, "Vendor: " + yesNo(notification.getVendor()));
            helper.setText(R.id.txtCustomer, "Consumer: " + yesNo(notification.getConsumer()));
        } else {
            helper.getView(R.id.txtId).setVisibility(View.GONE);
        }
        // mContext, the base adapter's context, is cast to that activity, so any other host makes
        // the cast fail. The notification type is turned into an event key before the title
        // lookup.
        helper.setText(R.id.txtName, ((MILLI_NotificationCollectionActivity) mContext).getEventTitle(UiUtils.toEventKey(notification.getType())));
        String alarms = notification.getString("alarms");
        TextView txtAlarmTypes = helper.getView(R.id.txtAlarmTypes);
        // The alarm types line is hidden for null or blank alarms. Otherwise the alarms are shown
        // in brackets, so sos gives ( sos ).
        if (EmptyChecks.isNullOrBlank(alarms)) {
            txtAlarmTypes.setVisibility(View.GONE);
        } else {
            txtAlarmTypes.setVisibility(View.VISIBLE);
            txtAlarmTypes.setText("( " + alarms + " )");
        }
        TextView txtCalendar = helper.getView(R.id.txtCalendar);
        // A calendar id of 0 means none. An id missing from the map is hidden too, which keeps get
        // from returning null on the line below.
        if (notification.getCalendarId() == 0 || !calendarsById.containsKey(notification.getCalendarId())) {
            txtCalendar.setVisibility(View.GONE);
        } else {
            txtCalendar.setVisibility(View.VISIBLE);
            txtCalendar.setText("Calendar: " + calendarsById.get(notification.getCalendarId()).getName());
        }
        helper.setText(R.id.txtAllDevices, "All Devices: " + yesNo(notification.getAlways()));
        helper.setText(R.id.txtWeb, "Web: " + yesNo(notification.getWeb()));
        helper.setText(R.id.txtSMS, "SMS: " + yesNo(notification.getSms()));
        helper.setText(R.id.txtMail, "Mail: " + yesNo(notification.getMail()));
        helper.setText(R.id.txtFirebase, "FCM: " + yesNo(notification.getFirebase()));
    }
}
