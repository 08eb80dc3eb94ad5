/*
 * Lists devices together with their latest position, and filters them through the search hook in
 * JackQuickAdapter. When a position exists, a row shows its address, time, speed, today's distance
 * and state icons, and a tap on the speaker icon reads the address aloud. Without a position, the
 * row explains why: the device has expired, or its internet is working or not. Every icon is drawn
 * by setAttributeToggle or setToggleIcon, and both hide the icon or set it from a boolean. The
 * user's manager role is read once in the constructor and decides whether network status icons are
 * shown.
 */
package com.midavio.android.gpstracker.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

import speech.SpeechHelper;
import speech.SpeechListener;

public class DeviceCumPositionQuickAdapter extends JackQuickAdapter<DeviceCumPosition> {
    private final boolean showNetworkStatus;
    private final User user;
    private final Context context;

    public DeviceCumPositionQuickAdapter(Context context, User user, List<DeviceCumPosition> deviceCumPositions) {
        super(R.layout.milli_list_item_device_position, deviceCumPositions);
        this.user = user;
        this.context = context;
        // Read once, so a change to the user's role is not seen by this adapter.
        showNetworkStatus = UserPermissions.isManager(user);
    }

    /**
     * Shows the active or inactive icon depending on value, or hides the view entirely when hidden
     * is true.
     */
    private void setToggleIcon(BaseViewHolder helper, int viewId, int activeIcon, int inactiveIcon,
                               boolean value, boolean hidden) {
        ImageView view = helper.getView(viewId);

        if (!hidden) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(value ? activeIcon : inactiveIcon);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the icon when the position has no such attribute key, so a missing attribute never
     * shows as off. Otherwise the icon follows the attribute's boolean value.
     */
    private void setAttributeToggle(BaseViewHolder helper, DeviceCumPosition item, int viewId,
                                    String key, int activeIcon, int inactiveIcon, boolean hidden) {
        ImageView view = helper.getView(viewId);
        if (!hidden && item.getPosition().attributesContainskey(key)) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(item.getPosition().getBooleanValue(key)
                    ? activeIcon : inactiveIcon);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Any Exception thrown while building the text or speaking is caught and dropped, so a tap
     * cannot crash the list. The listener only logs the progress of the speech.
     */
    private void speakAddress(DeviceCumPosition item, View view){
        try{
            String text = item.getPosition().getAddress()+"";

            SpeechHelper.getInstance()
                    .speak(text, new SpeechListener() {
                        @Override
                        public void onSpeechError() {
                            Log.i("speech", "speech error");
                        }

                        @Override
                        public void onSpeechCompleted() {
                            Log.i("speech", "speech completed");
                        }

                        @Override
                        public void onSpeechStarted() {
                            Log.i("speech", "speech started");
                        }
                    });
        }catch (Exception e){

        }

    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceCumPosition item) {
        helper.setText(R.id.txtName, item.getDeviceNameWithDriver());
        String iconName = VehicleCategoryResolver.getCategoryIconName(
                user, item.getPosition(), null, item.getDevice(), false, false);
        ImageView imageView = helper.getView(R.id.img);
        imageView.setImageResource(UiUtils.getDrawableId(context, iconName));

        // The expiry text and the speaker icon are hidden first because holders are reused, and
        // each branch below shows them again only when needed.
        TextView txtExpiration = helper.getView(R.id.txtExpiration);
        txtExpiration.setVisibility(View.GONE);

        ImageView speechAddress = helper.getView(R.id.speechAddress);
        speechAddress.setVisibility(View.GONE);

        if (item.getPosition() != null) {
            helper.getView(R.id.flowLayout).setVisibility(View.VISIBLE);

            helper.setText(R.id.distance, (FormatUtils.formatPositionAttribute(
                    user, item.getPosition(), "todayDistance", false)));

            helper.setText(R.id.txtPingAddress, item.getPosition().getAddress() + "")
                    .setText(R.id.txtPingTime, FormatUtils.formatServerTime(user, item.getPosition()))
                    .setText(R.id.speed, FormatUtils.formatPositionSpeed(user, item.getPosition(), true));

            setAttributeToggle(helper, item, R.id.ignitionToggle,
                    "ignition", R.drawable.ignition_on, R.drawable.ignition_off, false);

            setAttributeToggle(helper, item, R.id.batteryToggle,
                    "charge", R.drawable.battery_charge, R.drawable.battery_discharge, false);

            setAttributeToggle(helper, item, R.id.acToggle,
                    "ac", R.drawable.ac_on, R.drawable.ac_off, false);

            setAttributeToggle(helper, item, R.id.doorToggle,
                    "door", R.drawable.door_close, R.drawable.door_open, false);

            // Network icons are hidden only when the user is not a manager and the user's
            // report.showNetworkStatus flag is false. A manager always sees them.
            boolean hideNetworkStatus = !showNetworkStatus
                    && !user.getBoolean("report.showNetworkStatus");

            setToggleIcon(helper, R.id.validToggle, R.drawable.ic_satellite_on,
                    R.drawable.ic_satellite_off, item.getPosition().isValid(), hideNetworkStatus);

            setAttributeToggle(helper, item, R.id.onlineToggle,
                    "deviceOnline", R.drawable.ic_device_online, R.drawable.ic_device_offline,
                    hideNetworkStatus);

            // The lock icon is shown only when the device's commandPermission flag is true and the
            // position has a blocked attribute. Here getDevice must be non-null.
            setAttributeToggle(helper, item, R.id.lockToggle,
                    "blocked", R.drawable.locked, R.drawable.unlocked,
                    !item.getDevice().getBoolean("commandPermission"));

            // The speaker only appears for an address that is not blank, and the click reads the
            // address at the moment of the tap.
            if(EmptyChecks.isNotBlank(item.getPosition().getAddress())){
                speechAddress.setVisibility(View.VISIBLE);
                speechAddress.setOnClickListener((v) -> speakAddress(item, v));
            }
        } else {

            // Without a position, the flow of icons is hidden and the ping fields hold status text
            // in place of data.
            DateTime expiryTime = item.getDevice()
                    .getExpiryTimeIncludingPreExpiry();

            if (EmptyChecks.isNotNullOrEmptyObject(expiryTime)) {

                txtExpiration.setVisibility(View.VISIBLE);
                txtExpiration.setText("Expiry: " + FormatUtils.formatTime(
                        user,item.getDevice().getExpiryTimeIncludingPreExpiry()));
            }
            // A device counts as expired only when an expiry time exists and lies in the past. An
            // expiry of yesterday gives "Device Expired!" and an empty second line. An expiry next
            // week with status "online" gives "Device internet is working" and "No Data".
            boolean expired=  EmptyChecks.isNotNullOrEmptyObject(expiryTime) && expiryTime.isBeforeNow();

            String txt =(expired)
                    ? "Device Expired!"
                    : item.getDevice() != null && item.getDevice().getStatus() != null &&
                    item.getDevice().getStatus().equals("online")
                        ? "Device internet is working"
                        : "Device internet is not working";
            String txt2 = expired ? "" : "No Data";

            helper.setText(R.id.txtPingAddress, txt)
                    .setText(R.id.txtPingTime, txt2)
                    .setText(R.id.speed, FormatUtils.formatSpeed(user, 0,
                            true));

            // Speed and distance show zero, formatted in the user's units, so stale values from a
            // recycled row are not kept.
            helper.setText(R.id.distance, (FormatUtils.formatDistance(user, 0, false)));

            helper.getView(R.id.flowLayout).setVisibility(View.GONE);
        }
    }

    /**
     * A row matches when the filter is found by containsIgnoringSpaces in the device's name,
     * contact, unique id or phone, or in the position address when a position exists. A null item
     * or a null device never matches.
     */
    @Override
    boolean matchesSearch(DeviceCumPosition item, String filter) {
        return item != null && item.getDevice() != null && (containsIgnoringSpaces(item.getDevice().getName(), filter) ||
                containsIgnoringSpaces(item.getDevice().getContact(), filter) ||
                containsIgnoringSpaces(item.getDevice().getUniqueId(), filter) ||
                containsIgnoringSpaces(item.getDevice().getPhone(), filter) ||
                item.getPosition() != null && containsIgnoringSpaces(
                        item.getPosition().getAddress(), filter));
    }
}
