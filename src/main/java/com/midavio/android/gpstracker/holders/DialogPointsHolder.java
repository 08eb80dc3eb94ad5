/*
 * Drives a dialog for entering points adjustments against a user's balances. For each of four
 * points kinds, a label shows the current balance and, as the user types an amount, the resulting
 * total. Each points field is wired through setupField, which writes the summary once and then
 * lets a TextWatcher rewrite it after every edit. The rate and remarks fields get no watcher and
 * are only handed out through the getters for the activity to read. allowNegative decides whether
 * the points fields accept a minus sign.
 */
package com.midavio.android.gpstracker.holders;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.MILLI_UserActivity;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.User;

public class DialogPointsHolder {

    @BindView(R.id.dialogHeader)
    TextView dialogHeader;

    @BindView(R.id.textUserMaidenPoints)
    TextView textUserMaidenPoints;

    @BindView(R.id.textUserRenewalPoints)
    TextView textUserRenewalPoints;

    @BindView(R.id.textDeviceMaidenPoints)
    TextView textDeviceMaidenPoints;

    @BindView(R.id.textDeviceRenewalPoints)
    TextView textDeviceRenewalPoints;

    @BindView(R.id.txtUserMaidenPoints)
    EditText txtUserMaidenPoints;

    @BindView(R.id.txtUserRenewalPoints)
    EditText txtUserRenewalPoints;

    @BindView(R.id.txtDeviceMaidenPoints)
    EditText txtDeviceMaidenPoints;

    @BindView(R.id.txtDeviceRenewalPoints)
    EditText txtDeviceRenewalPoints;

    @BindView(R.id.txtUserMaidenRate)
    EditText txtUserMaidenRate;

    @BindView(R.id.txtUserRenewalRate)
    EditText txtUserRenewalRate;

    @BindView(R.id.txtDeviceMaidenRate)
    EditText txtDeviceMaidenRate;

    @BindView(R.id.txtDeviceRenewalRate)
    EditText txtDeviceRenewalRate;

    @BindView(R.id.txtRemarks)
    EditText txtRemarks;

    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    /**
     * Supplies label strings, reads numbers from the edit fields and writes the summaries. It must
     * be set before initFields runs.
     */
    private MILLI_UserActivity activity;

    private User user;
    /**
     * When true, addTextWatcher switches each points field to signed number input. When false, the
     * layout's own input type is left as it is.
     */
    private boolean allowNegative;

    /**
     * Binding must come first, and activity and user must be set before initFields, because
     * initFields reads all of them.
     */
    public DialogPointsHolder(View view, User user, MILLI_UserActivity activity, boolean allowNegative) {
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.user = user;
        this.allowNegative = allowNegative;
        initFields();
    }

    /**
     * Each watcher captures its own pair of views, original value and label, so the four fields
     * never share state. Only afterTextChanged does any work.
     */
    private void addTextWatcher(EditText editText, TextView textView, long origVal, String fieldName) {
        if (allowNegative) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                updateSummary(editText, textView, origVal, fieldName);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
    }

    /**
     * Writes the summary before attaching the watcher, so the label shows the balance before the
     * first edit.
     */
    private void setupField(EditText editText, TextView textView, long origVal, String fieldName) {
        updateSummary(editText, textView, origVal, fieldName);
        addTextWatcher(editText, textView, origVal, fieldName);

    }

    /**
     * getUserRevivalPoints and getDeviceRevivalPoints supply the original values for the renewal
     * rows.
     */
    private void initFields() {
        setupField(txtUserMaidenPoints, textUserMaidenPoints, user.getUserMaidenPoints(),
                activity.getString(R.string.milli_user_maiden_points));

        setupField(txtUserRenewalPoints, textUserRenewalPoints, user.getUserRevivalPoints(),
                activity.getString(R.string.milli_user_renewal_points));

        setupField(txtDeviceMaidenPoints, textDeviceMaidenPoints, user.getDeviceMaidenPoints(),
                activity.getString(R.string.milli_device_maiden_points));

        setupField(txtDeviceRenewalPoints, textDeviceRenewalPoints, user.getDeviceRevivalPoints(),
                activity.getString(R.string.milli_device_renewal_points));
    }

    /**
     * Builds "label ( orig ) " when the entered value is 0, and otherwise adds the signed amount
     * and the total. Example: an original of 100 with "-30" typed gives "label ( 100 - 30 = 70 )
     * ", and "25" gives "label ( 100 + 25 = 125 ) ".
     */
    private void updateSummary(EditText editText, TextView textView, long origVal, String labelText) {
        long addnew = activity.getLongValueOrZero(editText);
        StringBuilder sb = new StringBuilder(labelText);
        sb.append(" ( ");
        sb.append(origVal);

        if (addnew > 0) {
            sb.append(" + ").append(addnew)
                    .append(" = ").append(origVal + addnew);
        } else if (addnew < 0) {
            // The sign is written as " - " followed by the absolute value, while the total still
            // adds the negative amount to the original.
            sb.append(" - ").append(-addnew)
                    .append(" = ").append(origVal + addnew);
        }
        sb.append(" ) ");

        activity.setObjectTextView(textView, sb);
    }


    public Button getBtnSubmit() {
        return btnUpdate;
    }

    public TextView getTxtTitle() {
        return dialogHeader;
    }

    public EditText getTxtDeviceMaidenPoints() {
        return txtDeviceMaidenPoints;
    }

    public EditText getTxtDeviceMaidenRate() {
        return txtDeviceMaidenRate;
    }

    /**
     * The Revival getters return the renewal fields.
     */
    public EditText getTxtDeviceRevivalPoints() {
        return txtDeviceRenewalPoints;
    }

    public EditText getTxtDeviceRevivalRate() {
        return txtDeviceRenewalRate;
    }

    public EditText getTxtRemarks() {
        return txtRemarks;
    }

    public EditText getTxtUserMaidenPoints() {
        return txtUserMaidenPoints;
    }

    public EditText getTxtUserMaidenRate() {
        return txtUserMaidenRate;
    }

    public EditText getTxtUserRevivalPoints() {
        return txtUserRenewalPoints;
    }

    public EditText getTxtUserRevivalRate() {
        return txtUserRenewalRate;
    }


}
