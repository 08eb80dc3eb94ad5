/*
 * Assigns the activity's four view fields from the inflated layout by id. Each one goes through
 * ViewBinder.findRequiredViewAsType, with a field description and the class it expects.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinder;

public class MILLI_DeviceFuelCalculationActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    private MILLI_DeviceFuelCalculationActivity target;

    public MILLI_DeviceFuelCalculationActivity_ViewBinding(MILLI_DeviceFuelCalculationActivity target, View source) {
        // The base binding receives the same target and the source view's context before the
        // fields are filled in.
        super(target, source.getContext());

        this.target = target;

        target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        target.txtFuelKey = ViewBinder.findRequiredViewAsType(source, R.id.txtFuelKey, "field 'txtFuelKey'", EditText.class);
        target.toolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
