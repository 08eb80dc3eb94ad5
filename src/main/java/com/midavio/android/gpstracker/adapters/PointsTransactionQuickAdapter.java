/*
 * Binds points transactions into list rows. The constructor fixes the viewing user, whether device
 * ids are shown, and a table from purpose codes to display labels, and `convert` reads all three
 * for every row. `convert` picks a sign and colour from the transaction type and looks up the
 * purpose label. It fills the entity name and id lines from the transaction's string attributes,
 * chosen by purpose. It shows a block of rate, old points and remarks only to administrators or to
 * the distributor who performed the action. Several steps set visibility both ways because row
 * views are reused between items.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.PointsTransaction;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.HashMap;
import java.util.List;

public class PointsTransactionQuickAdapter extends BaseQuickAdapter<PointsTransaction,BaseViewHolder> {

    /**
     * Viewing user, used for the permission checks and passed to `FormatUtils.formatTime` so times
     * follow this user's settings.
     */
    private final User user;
    private final UtilActivity context;

    /**
     * Maps a transaction purpose code to the label shown in `txtTransactionPurpose`; filled once
     * in the constructor and only read afterwards.
     */
    private final HashMap<String, String> purposeMessages = new HashMap<>();
    /**
     * Fixed at construction from the user's administrator status; when true the device entity line
     * gets the device id appended after the IMEI.
     */
    private boolean showDeviceId = false;





    /**
     * `mLayoutResId` is the row layout inflated by the base adapter; it must contain every view id
     * that `convert` writes to.
     */
    public PointsTransactionQuickAdapter(UtilActivity context, List<PointsTransaction> data, User user,
                                          final int mLayoutResId) {
        super(mLayoutResId, data);
        this.user = user;
        this.showDeviceId = UserPermissions.isAdministrator(user);
        this.context = context;

        purposeMessages.put("USER_MAIDEN","Point deducted for new user" );
        purposeMessages.put("USER_MAIDEN_POINTS", "New User Points");
        purposeMessages.put("USER_REVIVAL", "Points deducted for user renewal");
        purposeMessages.put("USER_REVIVAL_POINTS", "User renewal Points");

        purposeMessages.put("DEVICE_MAIDEN", "Point deducted for new device");
        purposeMessages.put("DEVICE_MAIDEN_POINTS", "New Device Points");
        purposeMessages.put("DEVICE_REVIVAL", "Points deducted for device renewal");
        purposeMessages.put("DEVICE_REVIVAL_POINTS", "Device renewal Points");



    }

    @Override
    protected void convert(BaseViewHolder helper, PointsTransaction item) {
        // Stays empty when the type is neither ADD nor DEDUCT, so the points then show with no
        // sign and the text colours are left as they were.
        String type = "";
        boolean isActionPermitted = false;


        /* Show the action properties only if the user is an administrator or the respective distributor */
        if (UserPermissions.isAdministrator(user) || ((UserPermissions.isDistributor(user)) && (item.getActionById() == user.getId())) ) {
            // For a distributor the check compares the transaction's `actionById` with the user's
            // id: a distributor with id 7 sees the details on a row whose `actionById` is 7 but
            // not on one whose `actionById` is 8.
            isActionPermitted = true;
        }

        // A switch on a String needs a non-null type; a green or red colour is applied to the
        // points, purpose and time texts together.
        switch (item.getType()) {
            case "ADD":
                type = "+";
                ((TextView) helper.getView(R.id.txtPoints)).setTextColor(context.getColorCompat(R.color.green_dark));
                ((TextView) helper.getView(R.id.txtTransactionPurpose)).setTextColor(context.getColorCompat(R.color.green_dark));
                ((TextView) helper.getView(R.id.txtTransactionTime)).setTextColor(context.getColorCompat(R.color.green_dark));
                break;
            case "DEDUCT":
                type = "-";
                ((TextView) helper.getView(R.id.txtPoints)).setTextColor(context.getColorCompat(R.color.red));
                ((TextView) helper.getView(R.id.txtTransactionPurpose)).setTextColor(context.getColorCompat(R.color.red));
                ((TextView) helper.getView(R.id.txtTransactionTime)).setTextColor(context.getColorCompat(R.color.red));
                break;
        }

        helper.setText(R.id.txtTransactionPurpose, "" + purposeMessages.get(item.getPurpose()));
        // Sign and amount are joined, so a DEDUCT of 5 points shows as "-5" and an ADD of 5 as
        // "+5".
        helper.setText(R.id.txtPoints, type + item.getPoints());
        helper.setText(R.id.txtTransactionTime, FormatUtils.formatTime(user, item.getTransactionTime()));



        String entityUniqueId = null;

        if (item.getPurpose() != null) {
            helper.getView(R.id.txtEntityName).setVisibility(View.VISIBLE);
            helper.getView(R.id.txtEntityUniqueId).setVisibility(View.VISIBLE);
            // Cleared first so that a reused row does not keep the previous transaction's entity
            // text when the attributes checked below are blank.
            helper.setText(R.id.txtEntityName, "");
            helper.setText(R.id.txtEntityUniqueId, "");
            // Device purposes fill the lines only when `deviceName` is non-blank; otherwise both
            // lines stay visible but empty.
            if (item.getPurpose().equals("DEVICE_MAIDEN") || item.getPurpose().equals("DEVICE_REVIVAL")) {
                if (EmptyChecks.isNotBlank(item.getString("deviceName"))) {
                    helper.setText(R.id.txtEntityName, "Device Name: " + item.getString("deviceName"));
                    entityUniqueId = "Device IMEI: " + item.getString("deviceUniqueId");
                    if (showDeviceId) {
                        entityUniqueId += " Device Id: " + item.getDeviceId();
                    }
                    helper.setText(R.id.txtEntityUniqueId, entityUniqueId);
                }
            }
            else if (item.getPurpose().equals("USER_MAIDEN") || item.getPurpose().equals("USER_MAIDEN_POINTS") || item.getPurpose().equals("USER_REVIVAL") || item.getPurpose().equals("USER_REVIVAL_POINTS") || item.getPurpose().equals("DEVICE_REVIVAL_POINTS") || item.getPurpose().equals("DEVICE_MAIDEN_POINTS")) {
                // The user purposes and the device *_POINTS purposes show user details. When
                // `userName` is blank they fall back to the `respectiveUserName` and
                // `respectiveUserUniqueId` attributes.
                if(EmptyChecks.isNotBlank(item.getString("userName"))) {
                    helper.setText(R.id.txtEntityName, "User Name: " + item.getString("userName"));
                    helper.setText(R.id.txtEntityUniqueId, "User Username: " + item.getString("userUniqueId"));
                }
                else {
                    helper.setText(R.id.txtEntityName, "User Name: " + item.getString("respectiveUserName"));
                    helper.setText(R.id.txtEntityUniqueId, "User Username: " + item.getString("respectiveUserUniqueId"));
                }
            }
        }

        // Shown only when `isActionPermitted` is true. Inside it, old points and remarks rows
        // appear only when their attribute key exists and are set to GONE otherwise, so a reused
        // row does not carry values over.
        final LinearLayout actionProperties = helper.getView(R.id.actionProperties);
        if (isActionPermitted) {
            actionProperties.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.actionProperties, true);
            helper.setText(R.id.txtRate, "Rate : " +item.getRate());
            TextView potentialTxt = helper.getView(R.id.txtOldPoints);
            if (item.attributesContainskey("oldPoints")) {
                potentialTxt.setVisibility(View.VISIBLE);
                potentialTxt.setText("Old Points : " + item.getLong("oldPoints"));
            }
            else {
                potentialTxt.setVisibility(View.GONE);
            }
            TextView remarksTxt = helper.getView(R.id.txtRemarks);
            if (item.attributesContainskey("remarks")) {
                remarksTxt.setVisibility(View.VISIBLE);
                remarksTxt.setText("Remarks : " + item.getString("remarks"));
            }
            else {
                remarksTxt.setVisibility(View.GONE);
            }


        }
        else {
            actionProperties.setVisibility(View.GONE);
        }

    }


}
