/*
 * Binds one Device per row of the device details layout and answers JackQuickAdapter's search
 * through matchesSearch. convert reads only the device, the current user and the optional
 * listener, and gives the ID line, the expiration line and the buttons container an explicit
 * visibility on every bind. Because of that, a recycled row never keeps what its previous device
 * showed.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.List;

import callbacks.UserActionListener;

/**
 * Lists devices with their SIM, IMEI, model, category and contact. IDs are shown to
 * administrators only. With an action listener the row shows two buttons: the first opens the
 * device, the second its users; without one the buttons are hidden.
 */
public class DeviceQuickAdapter extends JackQuickAdapter<Device> {
    /**
     * Used for the administrator check on the ID line and passed to FormatUtils.formatTime to
     * format the expiration time.
     */
    private final User currentUser;
    /**
     * May be null. When it is null, every row hides its buttons container and gets no click
     * handlers.
     */
    private final UserActionListener<Device> actionListener;

    public DeviceQuickAdapter(User currentUser, List<Device> devices, UserActionListener<Device> actionListener) {
        super(R.layout.milli_list_item_device_details, devices);
        this.currentUser = currentUser;
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Device device) {
        // Set on every bind, not only when hiding. A row that showed an ID for an administrator
        // then still hides it for another user.
        helper.getView(R.id.txtId).setVisibility(UserPermissions.isAdministrator(currentUser) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.txtId, "ID: " + device.getId())
                .setText(R.id.txtName, device.getName())
                .setText(R.id.txtDeviceContact, "VTS: " + device.getPhone())
                .setText(R.id.txtIMEI, "IMEI: " + device.getUniqueId())
                .setText(R.id.txtDeviceModel, "Model: " + device.getModel())
                .setText(R.id.txtVehicleCategory, "Category: " + device.getCategory())
                .setText(R.id.txtContact, "Contact: " + device.getContact());

        // Shown only when set, so a recycled row never keeps another device's time.
        if (EmptyChecks.isNullOrEmptyObject(device.getExpirationTime())) {
            helper.getView(R.id.txtExpiration).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.txtExpiration).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtExpiration, "Expiration Time: " + FormatUtils.formatTime(currentUser, device.getExpirationTime()));
        }

        if (actionListener != null) {
            helper.getView(R.id.buttonsContainer).setVisibility(View.VISIBLE);
            // The first button calls onEditUser and the second calls onDeleteUser, each with this
            // row's device. The handlers are replaced on each bind, so a recycled row never acts
            // on the device it showed before.
            helper.getView(R.id.btnUpdate).setOnClickListener(view -> actionListener.onEditUser(device));
            helper.getView(R.id.btnUpdate1).setOnClickListener(view -> actionListener.onDeleteUser(device));
        } else {
            helper.getView(R.id.buttonsContainer).setVisibility(View.GONE);
        }
    }

    @Override
    boolean matchesSearch(Device item, String lowerCaseQuery) {
        // The row matches as soon as any one of name, unique id, phone, model or contact passes
        // containsIgnoringSpaces with the query; the later fields are not tested after a match.
        // Category and ID are not searched.
        return containsIgnoringSpaces(item.getName(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getUniqueId(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getPhone(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getModel(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getContact(), lowerCaseQuery);
    }
}
