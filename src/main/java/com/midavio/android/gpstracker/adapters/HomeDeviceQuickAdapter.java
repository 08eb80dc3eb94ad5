/*
 * Binds each device-and-latest-position pair to a home list row. Each row shows the name and a
 * vehicle icon. When a position exists, the row also shows its address, ping time, speed, today's
 * distance and status icons. The user's time zone and manager flag are worked out once in the
 * constructor and reused by every bind. convert drives the two toggle helpers for the icons and
 * wires an optional speak button to speakAddress, which hands the address to the shared
 * text-to-speech helper along with a SpeechListener. Rows without a position show expiry or
 * internet status instead, with zero speed and distance.
 */
package com.midavio.android.gpstracker.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UiUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.VehicleCategoryResolver;

import org.joda.time.DateTime;

import java.util.List;
import java.util.TimeZone;

import speech.TextToSpeechHelper;

public class HomeDeviceQuickAdapter extends BaseQuickAdapter<DeviceCumPosition, BaseViewHolder> {
    private final User user;
    private final TimeZone timeZone;
    private final Context context;
    private final boolean managerView;

    public HomeDeviceQuickAdapter(Context context, User user, List<DeviceCumPosition> deviceList) {
        super(R.layout.milli_list_item_device_position, deviceList);
        this.user = user;
        // Resolved once here, so each bind formats ping times in the user's zone without
        // recomputing it.
        timeZone = FormatUtils.getUserTimeZone(user);
        this.context = context;
        // Managers always get the network status icons; see showNetworkStatus in convert.
        managerView = UserPermissions.isManager(user);
    }

    // Shows the icon for the given value, or hides it when skipped
    private void setIconToggle(BaseViewHolder holder, int imageres, int trueimg, int falseimg, boolean value, boolean skip) {
        ImageView image = holder.getView(imageres);
        if (!skip) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(value ? trueimg : falseimg);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    // Shows the icon for a boolean position attribute, or hides it when skipped or missing
    private void setAttributeToggle(BaseViewHolder holder, DeviceCumPosition position, int imageres, String attribute, int trueimg, int falseimg, boolean skip) {
        ImageView image = holder.getView(imageres);
        if (!skip && position.getPosition().attributesContainskey(attribute)) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(position.getPosition().getBooleanValue(attribute) ? trueimg : falseimg);
        } else {
            image.setVisibility(View.GONE);
        }
    }


    /**
     * Speaks the item's address through the shared TextToSpeechHelper. Any exception is caught and
     * dropped, so a speech failure leaves the list working. The SpeechListener only logs progress.
     */
    private void speakAddress(DeviceCumPosition position, View triggerView) {
        try {
            String textToSpeak = position.getPosition().getAddress() + "";
            TextToSpeechHelper textToSpeech = TextToSpeechHelper.getInstance();
            textToSpeech.speak(textToSpeak, new SpeechListener(this));
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceCumPosition item) {
        helper.setText(R.id.txtName, item.getDeviceNameWithDriver());
        // The icon name comes from the user, position and device, and is then turned into a
        // drawable id by name through the context.
        String iconName = VehicleCategoryResolver.getCategoryIconName(user, item.getPosition(), null, item.getDevice(), false, false);
        ImageView imgeView = helper.getView(R.id.img);
        imgeView.setImageResource(UiUtils.getDrawableId(context, iconName));

        // The expiry text and the speak button are hidden first because view holders are recycled.
        // Only the branches below show them again, so a row that once showed them does not keep
        // them for another item.
        TextView txtExpiration = helper.getView(R.id.txtExpiration);
        txtExpiration.setVisibility(View.GONE);

        ImageView speechAddressView = helper.getView(R.id.speechAddress);
        speechAddressView.setVisibility(View.GONE);

        if (item.getPosition() != null) {
            helper.getView(R.id.flowLayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtPingAddress, item.getPosition().getAddress() + "")
                    .setText(R.id.txtPingTime, FormatUtils.formatTimeInZone(timeZone, item.getPosition().getServerTime()))
                    .setText(R.id.speed, FormatUtils.formatPositionSpeed(user, item.getPosition(), true))
                    .setText(R.id.distance, FormatUtils.formatPositionAttribute(user, item.getPosition(), "todayDistance", false));
            setAttributeToggle(helper, item, R.id.ignitionToggle, "ignition", R.drawable.ignition_on, R.drawable.ignition_off, false);
            setAttributeToggle(helper, item, R.id.batteryToggle, "charge", R.drawable.battery_charge, R.drawable.battery_discharge, false);
            setAttributeToggle(helper, item, R.id.acToggle, "ac", R.drawable.ac_on, R.drawable.ac_off, false);
            setAttributeToggle(helper, item, R.id.doorToggle, "door", R.drawable.door_close, R.drawable.door_open, false);
            // The satellite and online icons appear for managers, or when the user has
            // report.showNetworkStatus set. Otherwise both are hidden through the skip flag.
            final boolean showNetworkStatus = managerView || user.getBoolean("report.showNetworkStatus");
            setIconToggle(helper, R.id.validToggle, R.drawable.ic_satellite_on, R.drawable.ic_satellite_off, item.getPosition().isValid(), !showNetworkStatus);
            setAttributeToggle(helper, item, R.id.onlineToggle, "deviceOnline", R.drawable.ic_device_online, R.drawable.ic_device_offline, !showNetworkStatus);
            // The lock icon is hidden unless the device grants commandPermission. It is also
            // hidden when the position has no blocked attribute.
            setAttributeToggle(helper, item, R.id.lockToggle, "blocked", R.drawable.locked, R.drawable.unlocked, !(item.getDevice().getBoolean("commandPermission")));
            // The speak button appears only for a non-blank address, so speakAddress is never
            // offered with nothing to say.
            if (EmptyChecks.isNotBlank(item.getPosition().getAddress())) {
                speechAddressView.setVisibility(View.VISIBLE);
                speechAddressView.setOnClickListener(v -> speakAddress(item, v));
            }
        } else {
            DateTime expiryTime = item.getDevice().getExpiryTimeIncludingPreExpiry();
            // A set expiry time that is already past marks the device expired. That time includes
            // pre-expiry. For example, an expiry of yesterday shows Device Expired! with an empty
            // ping time.
            if (EmptyChecks.isNotNullOrEmptyObject(expiryTime) && expiryTime.isBeforeNow()) {
                helper.setText(R.id.txtPingAddress, "Device Expired!").setText(R.id.txtPingTime, "");
            } else {
                // Only a device status exactly equal to online counts as working. A null device or
                // a null status reads as not working.
                String status = item.getDevice() != null && item.getDevice().getStatus() != null && item.getDevice().getStatus().equals("online") ? "Device internet is working" : "Device internet is not working";

                helper.setText(R.id.txtPingAddress, status)
                        .setText(R.id.txtPingTime, "No Data");
            }

            // With no position, speed and distance are formatted from zero, so their units still
            // follow the user's settings.
            helper.setText(R.id.speed, FormatUtils.formatSpeed(user, 0d, true));
            if (EmptyChecks.isNotNullOrEmptyObject(item.getDevice().getExpiryTimeIncludingPreExpiry())) {
                helper.setVisible(R.id.txtExpiration, true);
                helper.setText(R.id.txtExpiration, "Expiry: " + FormatUtils.formatTime(user, item.getDevice().getExpiryTimeIncludingPreExpiry()));
            }


            helper.setText(R.id.distance, FormatUtils.formatDistance(user, 0d, false));
            // INVISIBLE rather than GONE hides the icon row while keeping its space in the layout.
            helper.getView(R.id.flowLayout).setVisibility(View.INVISIBLE);
        }
    }
}
