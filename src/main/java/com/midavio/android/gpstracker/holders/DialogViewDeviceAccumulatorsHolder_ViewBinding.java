/*
 * Assigns the six widgets of a DialogViewDeviceAccumulatorsHolder from the dialog's root view,
 * with one lookup per field that names the layout id, a label for the field and the widget class
 * the field is declared with.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;

import viewbinding.ViewBinder;

public class DialogViewDeviceAccumulatorsHolder_ViewBinding implements Unbinder {

    private DialogViewDeviceAccumulatorsHolder target;

    public DialogViewDeviceAccumulatorsHolder_ViewBinding(DialogViewDeviceAccumulatorsHolder target, View source) {
        this.target = target;
        // The two txtDevice ids are looked up as EditText, while txtDistance and txtHours are
        // plain TextView, matching the field types in the holder.
        target.txtDeviceDistance = ViewBinder.findRequiredViewAsType(source, R.id.txtDeviceDistance, "field 'txtDeviceDistance'", EditText.class);
        target.txtDeviceHours = ViewBinder.findRequiredViewAsType(source, R.id.txtDeviceHours, "field 'txtDeviceHours'", EditText.class);
        target.txtDistance = ViewBinder.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
        target.txtHours = ViewBinder.findRequiredViewAsType(source, R.id.txtHours, "field 'txtHours'", TextView.class);
        target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }
}
