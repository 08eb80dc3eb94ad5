/*
 * Assigns each bound view field of MILLI_DeviceGenericUpdatesActivity by looking up its id under
 * the given root view. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which
 * requires the view to exist and to have the stated type, with the quoted field name used to
 * describe a failed lookup. The parent binding is built first from the target and the root view's
 * context.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class MILLI_DeviceGenericUpdatesActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    public MILLI_DeviceGenericUpdatesActivity_ViewBinding(MILLI_DeviceGenericUpdatesActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        target.editSpeedLimit = Utils.findRequiredViewAsType(source, R.id.editSpeedLimit, "field 'editSpeedLimit'", EditText.class);
        target.editDriverName = Utils.findRequiredViewAsType(source, R.id.editDriverName, "field 'editDriverName'", EditText.class);
        target.editMileage = Utils.findRequiredViewAsType(source, R.id.editMileage, "field 'editMileage'", EditText.class);
        // The vehicle name field is bound to the txtName id, not to an id matching the field name.
        target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtVehicleName'", EditText.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
        target.textExpirationTime = Utils.findRequiredViewAsType(source, R.id.textExpirationTime, "field 'textExpirationTime'", TextView.class);
        target.txtExpirationTime = Utils.findRequiredViewAsType(source, R.id.txtExpirationTime, "field 'txtExpirationTime'", TextView.class);
        target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", MaterialSpinner.class);
        target.txtDeviceContact = Utils.findRequiredViewAsType(source, R.id.txtDeviceContact, "field 'txtDeviceContact'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtIdleAlarmTime = Utils.findRequiredViewAsType(source, R.id.txtIdleAlarmTime, "field 'txtIdleAlarmTime'", TextView.class);
        target.editIdleDetectTime = Utils.findRequiredViewAsType(source, R.id.editIdleDetectTime, "field 'editIdleDetectTime'", EditText.class);
        target.txtOverstayAlarmTime = Utils.findRequiredViewAsType(source, R.id.txtOverstayAlarmTime, "field 'txtOverstayAlarmTime'", TextView.class);
        target.editOverstayDetectTime = Utils.findRequiredViewAsType(source, R.id.editOverstayDetectTime, "field 'editOverstayDetectTime'", EditText.class);
        // The toolbar is bound last, but onCreate only uses it after the whole binding has run.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    }

    /**
     * Kept so that the bound activity stays reachable from this binding object.
     */
    private MILLI_DeviceGenericUpdatesActivity target;
}
