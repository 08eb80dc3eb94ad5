/*
 * Connects DialogPointsHolder's @BindView fields to the views of the dialog layout and detaches
 * them again. The constructor assigns each field from c_2.d, passing the source view, the layout
 * id, a description naming the field and the expected class, in the same order the holder declares
 * them. unbind nulls the same fields and drops the target, and throws IllegalStateException if
 * called a second time.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.midavio.android.gpstracker.R;

import v0.c_2;

public class DialogPointsHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, and that null is the check for a second unbind.
     */
    private DialogPointsHolder target;

    /**
     * source must hold every listed id, including the four rate fields and remarks that the holder
     * only passes on through its getters.
     */
    public DialogPointsHolder_ViewBinding(DialogPointsHolder target, View source) {
        this.target = target;

        target.dialogHeader = c_2.d(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.textUserMaidenPoints = c_2.d(source, R.id.textUserMaidenPoints, "field 'textUserMaidenPoints'", TextView.class);
        target.textUserRenewalPoints = c_2.d(source, R.id.textUserRenewalPoints, "field 'textUserRenewalPoints'", TextView.class);
        target.textDeviceMaidenPoints = c_2.d(source, R.id.textDeviceMaidenPoints, "field 'textDeviceMaidenPoints'", TextView.class);
        target.textDeviceRenewalPoints = c_2.d(source, R.id.textDeviceRenewalPoints, "field 'textDeviceRenewalPoints'", TextView.class);
        target.txtUserMaidenPoints = c_2.d(source, R.id.txtUserMaidenPoints, "field 'txtUserMaidenPoints'", EditText.class);
        target.txtUserRenewalPoints = c_2.d(source, R.id.txtUserRenewalPoints, "field 'txtUserRenewalPoints'", EditText.class);
        target.txtDeviceMaidenPoints = c_2.d(source, R.id.txtDeviceMaidenPoints, "field 'txtDeviceMaidenPoints'", EditText.class);
        target.txtDeviceRenewalPoints = c_2.d(source, R.id.txtDeviceRenewalPoints, "field 'txtDeviceRenewalPoints'", EditText.class);
        target.txtUserMaidenRate = c_2.d(source, R.id.txtUserMaidenRate, "field 'txtUserMaidenRate'", EditText.class);
        target.txtUserRenewalRate = c_2.d(source, R.id.txtUserRenewalRate, "field 'txtUserRenewalRate'", EditText.class);
        target.txtDeviceMaidenRate = c_2.d(source, R.id.txtDeviceMaidenRate, "field 'txtDeviceMaidenRate'", EditText.class);
        target.txtDeviceRenewalRate = c_2.d(source, R.id.txtDeviceRenewalRate, "field 'txtDeviceRenewalRate'", EditText.class);
        target.txtRemarks = c_2.d(source, R.id.txtRemarks, "field 'txtRemarks'", EditText.class);
        target.btnUpdate = c_2.d(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }

    /**
     * The target is cleared before the fields, so the binding counts as released from this point.
     */
    public void unbind() {
        DialogPointsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder keeps no view references, so its getters return null.
        target.dialogHeader = null;
        target.textUserMaidenPoints = null;
        target.textUserRenewalPoints = null;
        target.textDeviceMaidenPoints = null;
        target.textDeviceRenewalPoints = null;
        target.txtUserMaidenPoints = null;
        target.txtUserRenewalPoints = null;
        target.txtDeviceMaidenPoints = null;
        target.txtDeviceRenewalPoints = null;
        target.txtUserMaidenRate = null;
        target.txtUserRenewalRate = null;
        target.txtDeviceMaidenRate = null;
        target.txtDeviceRenewalRate = null;
        target.txtRemarks = null;
        target.btnUpdate = null;
    }
}
