/*
 * Assigns the route settings holder's update button, stop-duration input and event-type spinner by
 * looking each one up in the source view by layout id, field label and expected widget class; the
 * spinner lookup expects the app's MultiSpinnerSearch view under spinnerEventsType.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import viewbinding.Unbinder;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;

import viewbinding.ViewBinder;

public class DialogRouteSettingsHolder_ViewBinding implements Unbinder {

    private DialogRouteSettingsHolder target;

    public DialogRouteSettingsHolder_ViewBinding(DialogRouteSettingsHolder target, View source) {
        this.target = target;
        target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        target.textMinimalStopDuration = ViewBinder.findRequiredViewAsType(source, R.id.textMinimalStopDuration, "field 'textMinimalStopDuration'", EditText.class);
        target.spinnerEventsType = ViewBinder.findRequiredViewAsType(source, R.id.spinnerEventsType, "field 'spinnerEventsType'", MultiSpinnerSearch.class);
    }
}
