/*
 * Binds user accounts to rows of the milli_list_item_users layout and supplies the search test
 * that the base JackQuickAdapter uses on each user. What a row shows depends on the viewing user
 * (ID only for administrators), on the listed user (prepaid points, limits hidden for regular
 * users) and on whether edit and delete buttons are enabled. Button taps go to a
 * UserActionListener's edit or delete method. Visibility is reset at the start of each bind
 * because rows are reused.
 */
package com.midavio.android.gpstracker.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.UserPermissions;

import java.util.List;

import callbacks.UserActionListener;

public class UserQuickAdapter extends JackQuickAdapter<User> {
    /**
     * Viewing user; decides whether IDs are shown and is passed to FormatUtils.formatTime.
     */
    private final User currentUser;
    /**
     * When false, the button container is hidden and no click handlers are attached.
     */
    private final boolean showButtons;
    private final UserActionListener actionListener;

    public UserQuickAdapter(User currentUser, List<User> userList, UserActionListener<User> actionListener, boolean showButtons) {
        super(R.layout.milli_list_item_users, userList);
        this.currentUser = currentUser;
        this.actionListener = actionListener;
        this.showButtons = showButtons;
    }

    private void onEditClick(User item, View view) {
        actionListener.onEditUser(item);
    }

    private void onDeleteClick(User item, View view) {
        actionListener.onDeleteUser(item);
    }


    @Override
    protected void convert(BaseViewHolder helper, User user) {
        if (UserPermissions.isAdministrator(currentUser)) {
            helper.getView(R.id.txtId).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtId, "ID: " + user.getId());
        } else {
            helper.getView(R.id.txtId).setVisibility(View.GONE);
        }

        TextView txtMaidenPoints = helper.getView(R.id.txtDeviceMaidenPoints);
        TextView txtRevivalPoints = helper.getView(R.id.txtDeviceRenewalPoints);

        // Points lines are made visible first and then hidden for non-prepaid users, so a reused
        // row always ends up in the right state.
        txtMaidenPoints.setVisibility(View.VISIBLE);
        txtRevivalPoints.setVisibility(View.VISIBLE);
        if (!user.isPrepaid()) {
            txtMaidenPoints.setVisibility(View.GONE);
            txtRevivalPoints.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.txtDeviceMaidenPoints).setVisibility(View.VISIBLE);
            helper.getView(R.id.txtDeviceRenewalPoints).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtDeviceMaidenPoints, "New Device Points: " + user.getDeviceMaidenPoints());
            helper.setText(R.id.txtDeviceRenewalPoints, "Renewal Device Points: " + user.getDeviceRevivalPoints());

            // Values below 1, such as 0 or any negative, turn the text red; otherwise the accent
            // color is restored, since a reused row may still be red.
            if (user.getDeviceMaidenPoints() < 1) {
                TextView txt = helper.getView(R.id.txtDeviceMaidenPoints);
                txt.setTextColor(Color.RED);
            } else {
                TextView txt = helper.getView(R.id.txtDeviceMaidenPoints);
                txt.setTextColor(ContextCompat.getColor(mContext, R.color.header_accent_textview));
            }
            if (user.getDeviceRevivalPoints() < 1) {
                TextView txt = helper.getView(R.id.txtDeviceRenewalPoints);
                txt.setTextColor(Color.RED);
            } else {
                TextView txt = helper.getView(R.id.txtDeviceRenewalPoints);
                txt.setTextColor(ContextCompat.getColor(mContext, R.color.header_accent_textview));
            }
        }

        TextView txtUserLimit = helper.getView(R.id.txtUserLimit);
        TextView txtDeviceLimit = helper.getView(R.id.txtDeviceLimit);
        // Limit lines are reset to visible before the regular-user check, which may hide them
        // again.
        txtUserLimit.setVisibility(View.VISIBLE);
        txtDeviceLimit.setVisibility(View.VISIBLE);

        helper.setText(R.id.txtName, "Name: " + user.getName())
                .setText(R.id.txtEmail, "Email: " + user.getEmail())
                .setText(R.id.txtUserName, "Username: " + user.getUsername())
                .setText(R.id.txtDisabled, "Account Disabled: " + (user.isDisabled() ? "YES" : "NO"))
                .setText(R.id.txtUserLimit, "User Limit: " + user.getUserLimit())
                .setText(R.id.txtDeviceLimit, "Device Limit: " + user.getDeviceLimit())
                .setText(R.id.txtMobileNumber, "Mobile: " + user.getPhone());

        // Runs after the prepaid block, so regular users have limits and points hidden even when
        // they are prepaid.
        if (UserPermissions.isRegularUser(user)) {
            txtUserLimit.setVisibility(View.GONE);
            txtDeviceLimit.setVisibility(View.GONE);
            txtMaidenPoints.setVisibility(View.GONE);
            txtRevivalPoints.setVisibility(View.GONE);

        }


        // Missing creation or expiration times hide their lines; present ones are formatted for
        // the viewing user.
        if (EmptyChecks.isNullOrEmptyObject(user.getCreationTime())) {
            helper.setVisible(R.id.txtCreation, false);
        } else {
            helper.setVisible(R.id.txtCreation, true);
            helper.setText(R.id.txtCreation, "Creation Time: " + FormatUtils.formatTime(currentUser, user.getCreationTime()));
        }

        if (EmptyChecks.isNullOrEmptyObject(user.getExpirationTime())) {
            helper.setVisible(R.id.txtExpiration, false);
        } else {
            helper.setVisible(R.id.txtExpiration, true);
            helper.setText(R.id.txtExpiration, "Expiration Time: " + FormatUtils.formatTime(currentUser, user.getExpirationTime()));
        }

        if (showButtons) {
            helper.getView(R.id.buttonsContainer).setVisibility(View.VISIBLE);
            helper.getView(R.id.btnUpdate).setOnClickListener(view -> onEditClick(user, view));
            helper.getView(R.id.btnUpdate1).setOnClickListener(view -> onDeleteClick(user, view));
        } else
            helper.getView(R.id.buttonsContainer).setVisibility(View.GONE);
    }

    @Override
    boolean matchesSearch(User item, String lowerCaseQuery) {
        return containsIgnoringSpaces(item.getName(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getUsername(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getPhone(), lowerCaseQuery) ||
                containsIgnoringSpaces(String.valueOf(item.getDeviceLimit()), lowerCaseQuery) ||
                containsIgnoringSpaces(String.valueOf(item.getUserLimit()), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getEmail(), lowerCaseQuery);
    }
}
