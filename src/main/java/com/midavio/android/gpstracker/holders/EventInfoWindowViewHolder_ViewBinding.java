/*
 * Assigns the eight text views of an EventInfoWindowViewHolder from the info window's root view,
 * looking each one up by layout id with a field label and TextView as the expected class.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.TextView;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;

import viewbinding.ViewBinder;

public class EventInfoWindowViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields this binding assigned.
     */
    private EventInfoWindowViewHolder target;

    public EventInfoWindowViewHolder_ViewBinding(EventInfoWindowViewHolder target, View source) {
        // Lookup order is free because each statement writes a separate field; the holder's
        // constructor reads them only after its bind call returns.
        this.target = target;
        target.txtEventTime = ViewBinder.findRequiredViewAsType(source, R.id.txtEventTime, "field 'txtEventTime'", TextView.class);
        target.txtGeofenceName = ViewBinder.findRequiredViewAsType(source, R.id.txtGeofenceName, "field 'txtGeofenceName'", TextView.class);
        target.txtMaintenanceName = ViewBinder.findRequiredViewAsType(source, R.id.txtMaintenanceName, "field 'txtMaintenanceName'", TextView.class);
        target.txtNote = ViewBinder.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
        target.txtAlarmType = ViewBinder.findRequiredViewAsType(source, R.id.txtAlarmType, "field 'txtAlarmType'", TextView.class);
        target.txtAddress = ViewBinder.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtExtraText = ViewBinder.findRequiredViewAsType(source, R.id.txtExtraText, "field 'txtExtraText'", TextView.class);
        target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    }
}
