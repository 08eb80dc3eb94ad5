/*
 * Fills the four fields of a DialogViewHolder from the dialog's root view by layout id, with a
 * field label and the expected widget class for each lookup.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;

import viewbinding.ViewBinder;

public class DialogViewHolder_ViewBinding implements Unbinder {

    private DialogViewHolder target;

    public DialogViewHolder_ViewBinding(DialogViewHolder target, View source) {
        this.target = target;
        // The ids match the field names, so renaming a field or a layout id means changing both
        // this lookup and its label string.
        target.txtName = ViewBinder.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
        target.txtHeader = ViewBinder.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
        target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }
}
