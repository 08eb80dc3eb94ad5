/*
 * Binds the fifteen views of DialogNotificationHolder. The constructor resolves each layout id and
 * stores the view in the holder field of the same name, and unbind clears all fifteen. The set
 * covers three header TextViews, the alarm-type LinearLayout, two MaterialSpinners, one
 * MultiSpinnerSearch, seven JellyToggleButtons and the update button. unbind drops the target
 * reference first, so only the first call clears the fields and any later call throws
 * IllegalStateException.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import v0.ViewBinder;

public class DialogNotificationHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null once unbind has run.
   */
  private DialogNotificationHolder target;

  public DialogNotificationHolder_ViewBinding(DialogNotificationHolder target, View source) {
    this.target = target;

    // Each call supplies the layout id, a description naming the field and the view class that the
    // field holds.
    target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.spinnerHeader = ViewBinder.findRequiredViewAsType(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
    target.spinner = ViewBinder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.alarmTypeSpinnerHeader = ViewBinder.findRequiredViewAsType(source, R.id.alarmTypeSpinnerHeader, "field 'alarmTypeSpinnerHeader'", TextView.class);
    target.alarmTypeSpinnerLinearLayout = ViewBinder.findRequiredViewAsType(source, R.id.alarmTypeSpinnerLinearLayout, "field 'alarmTypeSpinnerLinearLayout'", LinearLayout.class);
    // spinnerAlarm is the only view looked up as a MultiSpinnerSearch, so its lookup passes that
    // class rather than MaterialSpinner.
    target.spinnerAlarm = ViewBinder.findRequiredViewAsType(source, R.id.spinnerAlarm, "field 'spinnerAlarm'", MultiSpinnerSearch.class);
    // Seven toggles follow, five notification toggles then the vendor and consumer toggles, and
    // each is looked up as a JellyToggleButton.
    target.notificationAlwaysToggle = ViewBinder.findRequiredViewAsType(source, R.id.notificationAlwaysToggle, "field 'notificationAlwaysToggle'", JellyToggleButton.class);
    target.notificationWebToggle = ViewBinder.findRequiredViewAsType(source, R.id.notificationWebToggle, "field 'notificationWebToggle'", JellyToggleButton.class);
    target.notificationMailToggle = ViewBinder.findRequiredViewAsType(source, R.id.notificationMailToggle, "field 'notificationMailToggle'", JellyToggleButton.class);
    target.notificationSmsToggle = ViewBinder.findRequiredViewAsType(source, R.id.notificationSmsToggle, "field 'notificationSmsToggle'", JellyToggleButton.class);
    target.notificationFirebaseToggle = ViewBinder.findRequiredViewAsType(source, R.id.notificationFirebaseToggle, "field 'notificationFirebaseToggle'", JellyToggleButton.class);
    target.vendorToggle = ViewBinder.findRequiredViewAsType(source, R.id.vendorToggle, "field 'vendorToggle'", JellyToggleButton.class);
    target.consumerToggle = ViewBinder.findRequiredViewAsType(source, R.id.consumerToggle, "field 'consumerToggle'", JellyToggleButton.class);
    target.spinnerCalendar = ViewBinder.findRequiredViewAsType(source, R.id.spinnerCalendar, "field 'spinnerCalendar'", MaterialSpinner.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogNotificationHolder target = this.target;
    // Throws on any repeated call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fifteen fields the constructor set, in the same order, so the holder
    // references no views after unbinding.
    target.dialogHeader = null;
    target.spinnerHeader = null;
    target.spinner = null;
    target.alarmTypeSpinnerHeader = null;
    target.alarmTypeSpinnerLinearLayout = null;
    target.spinnerAlarm = null;
    target.notificationAlwaysToggle = null;
    target.notificationWebToggle = null;
    target.notificationMailToggle = null;
    target.notificationSmsToggle = null;
    target.notificationFirebaseToggle = null;
    target.vendorToggle = null;
    target.consumerToggle = null;
    target.spinnerCalendar = null;
    target.btnUpdate = null;
  }
}
