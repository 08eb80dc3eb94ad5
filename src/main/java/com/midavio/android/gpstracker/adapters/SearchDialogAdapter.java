/*
 * Renders search results of one of four model types (users, devices, drivers, or devices paired
 * with a position) into rows, choosing fields by the modelType class. When a query is set and
 * highlighting is on, each label is passed through TextHighlighter with the highlight color so
 * matches stand out. Button and row taps are forwarded to a SearchActionListener with the item and
 * its current layout position, where buttons carry action code 1 or 2. Rows alternate background
 * colors by position.
 */
package com.midavio.android.gpstracker.adapters;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.BaseModel;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.User;

import spans.TextHighlighter;
import callbacks.SearchActionListener;

/**
 * Generic adapter: T is cast to the concrete model in the branch matching modelType, so modelType
 * must name T's real class or no branch applies.
 */
public class SearchDialogAdapter<T extends BaseModel> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Receiver for all taps; when null no row taps are wired and the button handlers do nothing.
     */
    private SearchActionListener listener;
    /**
     * Search text used for highlighting; null turns highlighting off whatever highlightMatches
     * says.
     */
    private String query;
    /**
     * Class token compared by equals in convert to choose which fields a row shows.
     */
    private Class<T> modelType;
    /**
     * When true, the edit and delete buttons of user and device rows are hidden and get no click
     * handlers.
     */
    private boolean hideButtons;
    /**
     * When true, device rows make their ID line visible.
     */
    private boolean showIds;
    private boolean highlightMatches;


    /**
     * Passes layout id 0 to the base adapter, so the row layout is not fixed by this constructor.
     */
    protected SearchDialogAdapter() {
        super(0);
    }

    /**
     * From API 23 (M) uses the getColor overload that takes a theme, passing null; older versions
     * use the single-argument form.
     */
    private int resolveColor(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return mContext.getResources().getColor(colorId, null);
        else
            return mContext.getResources().getColor(colorId);
    }

    /**
     * Wraps input in spans that mark the current query in the configured highlight color.
     */
    private SpannableStringBuilder highlightText(String input) {
        return TextHighlighter.highlight(input, getQuery(), resolveColor(R.color.searchDialogResultHighlightColor));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Even positions (0, 2, 4) get the solitude color and odd ones the ghost color, giving
        // striped rows; both cases are set because views are reused.
        if (helper.getLayoutPosition() % 2 == 0)
            helper.itemView.setBackgroundColor(resolveColor(R.color.white_solitude));
        else
            helper.itemView.setBackgroundColor(resolveColor(R.color.white_ghost));

        // Each model type fills a different set of view ids, so the layout in use must contain the
        // ids of its branch.
        if (modelType.equals(User.class)) {
            User user = (User) item;
            // Highlighted and plain paths set the same fields with the same labels; only the span
            // wrapping differs.
            if (query != null && highlightMatches) {
                helper.setText(R.id.txtName, highlightText("Name: " + user.getName()))
                        .setText(R.id.txtEmail, highlightText("Email: " + user.getEmail()))
                        .setText(R.id.txtUserName, highlightText("Username: " + user.getUsername()))
                        .setText(R.id.txtUserLimit, highlightText("User Limit: " + user.getUserLimit()))
                        .setText(R.id.txtDeviceLimit, highlightText("Device Limit: " + user.getDeviceLimit()))
                        .setText(R.id.txtMobileNumber, highlightText("Mobile: " + user.getPhone()));
            } else {
                helper.setText(R.id.txtName, "Name: " + user.getName())
                        .setText(R.id.txtEmail, "Email: " + user.getEmail())
                        .setText(R.id.txtUserName, "Username: " + user.getUsername())
                        .setText(R.id.txtUserLimit, "User Limit: " + user.getUserLimit())
                        .setText(R.id.txtDeviceLimit, "Device Limit: " + user.getDeviceLimit())
                        .setText(R.id.txtMobileNumber, "Mobile: " + user.getPhone());
            }
            if (hideButtons)
                helper.getView(R.id.buttonsContainer).setVisibility(View.GONE);
            else {
                helper.getView(R.id.buttonsContainer).setVisibility(View.VISIBLE);
                // btnUpdate maps to action code 1 and btnUpdate1 to code 2.
                helper.getView(R.id.btnUpdate).setOnClickListener(view -> onUpdateClick(item, helper, view));
                helper.getView(R.id.btnUpdate1).setOnClickListener(view -> onDeleteClick(item, helper, view));
            }
        } else if (modelType.equals(Device.class)) {
            Device device = (Device) item;
            // Only makes the ID line visible; the line is hidden only if the layout hides it by
            // default.
            if (showIds)
                helper.getView(R.id.txtId).setVisibility(View.VISIBLE);
            if (query != null && highlightMatches) {
                helper.setText(R.id.txtName, highlightText(device.getName()))
                        .setText(R.id.txtDeviceContact, highlightText("VTS: " + device.getPhone()))
                        .setText(R.id.txtDeviceModel, highlightText("Model: " + device.getModel()))
                        .setText(R.id.txtIMEI, highlightText("IMEI: " + device.getUniqueId()))
                        .setText(R.id.txtVehicleCategory, highlightText("Category: " + device.getCategory()))
                        .setText(R.id.txtContact, highlightText("Contact: " + device.getContact()))
                        .setText(R.id.txtId, highlightText("ID: " + device.getId()));
            } else {
                helper.setText(R.id.txtName, device.getName())
                        .setText(R.id.txtDeviceContact, "VTS: " + device.getPhone())
                        .setText(R.id.txtIMEI, "IMEI: " + device.getUniqueId())
                        .setText(R.id.txtDeviceModel, "Model: " + device.getModel())
                        .setText(R.id.txtVehicleCategory, "Category: " + device.getCategory())
                        .setText(R.id.txtContact, "Contact: " + device.getContact())
                        .setText(R.id.txtId, "ID: " + device.getId());
            }
            if (hideButtons)
                helper.getView(R.id.buttonsContainer).setVisibility(View.GONE);
            else {
                helper.getView(R.id.buttonsContainer).setVisibility(View.VISIBLE);
                helper.getView(R.id.btnUpdate).setOnClickListener(view -> onDeviceUpdateClick(item, helper, view));
                helper.getView(R.id.btnUpdate1).setOnClickListener(view -> onDeviceDeleteClick(item, helper, view));
            }
        } else if (modelType.equals(Driver.class)) {
            // Driver rows have no buttons; the unique id is shown under the Identifier label.
            Driver driver = (Driver) item;
            if (query != null && highlightMatches) {
                helper.setText(R.id.txtName, highlightText(driver.getName()))
                        .setText(R.id.txtDescription, highlightText("Identifier: " + driver.getUniqueId()));
            } else {
                helper.setText(R.id.txtName, driver.getName())
                        .setText(R.id.txtDescription, "Identifier: " + driver.getUniqueId());
            }
        } else if (modelType.equals(DeviceCumPosition.class)) {
            DeviceCumPosition deviceCumPosition = (DeviceCumPosition) item;
            if (query != null && highlightMatches) {
                // A device paired with a position shows the device name and, when a position
                // exists, its address.
                SpannableStringBuilder device = highlightText(deviceCumPosition.getDevice().getName());
                helper.setText(R.id.txtName, device);
                if (deviceCumPosition.getPosition() != null) {
                    // Concatenating with an empty string turns the address into a String before it
                    // is set or highlighted.
                    String address = deviceCumPosition.getPosition().getAddress() + "";
                    helper.setText(R.id.txtPingAddress, highlightText(address));

                } else {
                    // Clears the address line when there is no position, so a reused row does not
                    // keep an old address.
                    helper.setText(R.id.txtPingAddress, "");
                }
            } else {
                helper.setText(R.id.txtName, deviceCumPosition.getDevice().getName());
                if (deviceCumPosition.getPosition() != null) {
                    String address = deviceCumPosition.getPosition().getAddress() + "";
                    helper.setText(R.id.txtPingAddress, address);

                } else {
                    helper.setText(R.id.txtPingAddress, "");
                }
            }
        }
        // Row tap and long-press handlers are attached only when a listener exists, which is why
        // onItemClick and onItemLongClick call it without a null check.
        if (listener != null) {
            helper.itemView.setOnClickListener(view -> onItemClick(item, helper, view));
            helper.itemView.setOnLongClickListener(view -> onItemLongClick(item, helper, view));
        }
    }

    // action code 1: update, 2: second button action
    private void onUpdateClick(T item, BaseViewHolder helper, View view) {
        // The position is read when the click happens rather than captured at bind time, so it
        // reflects the row's place at that moment.
        if (listener != null)
            listener.onAction(null, item, helper.getLayoutPosition(), 1);
    }

    private void onDeleteClick(T item, BaseViewHolder helper, View view) {
        if (listener != null)
            listener.onAction(null, item, helper.getLayoutPosition(), 2);
    }

    private void onDeviceUpdateClick(T item, BaseViewHolder helper, View view) {
        if (listener != null)
            listener.onAction(null, item, helper.getLayoutPosition(), 1);
    }

    private void onDeviceDeleteClick(T item, BaseViewHolder helper, View view) {
        if (listener != null)
            listener.onAction(null, item, helper.getLayoutPosition(), 2);
    }

    private void onItemClick(T item, BaseViewHolder helper, View view) {
        listener.onItemClick(null, item, helper.getLayoutPosition());
    }

    /**
     * Returns true so the long press counts as handled and no normal click follows it.
     */
    private boolean onItemLongClick(T item, BaseViewHolder helper, View view) {
        listener.onItemLongClick(null, item, helper.getLayoutPosition());
        return true;
    }

    public String getQuery() {
        return query;
    }
}
