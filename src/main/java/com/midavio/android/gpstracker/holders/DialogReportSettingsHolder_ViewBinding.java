/*
 * Fills each field of a DialogReportSettingsHolder by looking up its widget in the dialog's root
 * view. Each of the ten lookups passes the source view, the layout id, a text naming the target
 * field and the widget class the field is declared with, so a layout that renames an id or changes
 * a widget type has to be matched here.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;

import viewbinding.ViewBinder;

public class DialogReportSettingsHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields this binding assigned.
     */
    private DialogReportSettingsHolder target;

    public DialogReportSettingsHolder_ViewBinding(DialogReportSettingsHolder target, View source) {
        // Lookup order does not matter, because each statement writes a separate field and the
        // field-name strings only label which field a lookup is for.
        this.target = target;
        target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        target.textMinimalParkingDuration = ViewBinder.findRequiredViewAsType(source, R.id.textMinimalParkingDuration, "field 'textMinimalParkingDuration'", EditText.class);
        target.textMinimalPingDuration = ViewBinder.findRequiredViewAsType(source, R.id.textMinimalPingDuration, "field 'textMinimalPingDuration'", EditText.class);
        target.textMinimalTripDuration = ViewBinder.findRequiredViewAsType(source, R.id.textMinimalTripDuration, "field 'textMinimalTripDuration'", EditText.class);
        target.textMinimalTripDistance = ViewBinder.findRequiredViewAsType(source, R.id.textMinimalTripDistance, "field 'textMinimalTripDistance'", EditText.class);
        target.textMinimalStopDuration = ViewBinder.findRequiredViewAsType(source, R.id.textMinimalStopDuration, "field 'textMinimalStopDuration'", EditText.class);
        target.minimalParkingDurationLayout = ViewBinder.findRequiredViewAsType(source, R.id.minimalParkingDurationLayout, "field 'minimalParkingDurationLayout'", LinearLayout.class);
        target.minimalPingDurationLayout = ViewBinder.findRequiredViewAsType(source, R.id.minimalPingDurationLayout, "field 'minimalPingDurationLayout'", LinearLayout.class);
        target.minimalTripDistanceLayout = ViewBinder.findRequiredViewAsType(source, R.id.minimalTripDistanceLayout, "field 'minimalTripDistanceLayout'", LinearLayout.class);
        target.minimalTripDurationLayout = ViewBinder.findRequiredViewAsType(source, R.id.minimalTripDurationLayout, "field 'minimalTripDurationLayout'", LinearLayout.class);
    }
}
