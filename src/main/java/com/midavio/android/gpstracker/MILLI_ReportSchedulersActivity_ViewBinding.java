/*
 * Fills the view fields of a MILLI_ReportSchedulersActivity in one constructor pass, so the
 * activity can use them as soon as the binding object exists. Each assignment passes the root
 * view, a layout id, a label quoting the Java field name, and the class the field is declared as.
 * The returned value goes straight into the target's field, so those fields cannot be private. The
 * fields are the toolbar and update button, the free-text inputs, three MaterialSpinner pickers,
 * three MultiSpinnerSearch pickers, a toggle, and LinearLayout wrappers around the
 * minimum-threshold inputs.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.views.MultiSpinnerSearch;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

public class MILLI_ReportSchedulersActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ReportSchedulersActivity target;

  public MILLI_ReportSchedulersActivity_ViewBinding(MILLI_ReportSchedulersActivity target,
      View source) {
    // The superclass is handed the target and the source view's context rather than the view
    // itself; everything below reads from source directly.
    super(target, source.getContext());

    this.target = target;

    // Each line touches one field and none depends on another, so their order carries no meaning.
    // Adding a view means adding its field to the activity and one line here with a matching id,
    // label and class.
    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnUpdate = v0.c_2.d(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.chooseTimes = v0.c_2.d(source, R.id.chooseTimes, "field 'chooseTimes'", ImageView.class);
    target.txtName = v0.c_2.d(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtDescription = v0.c_2.d(source, R.id.txtDescription, "field 'txtDescription'", EditText.class);
    target.txtDestinations = v0.c_2.d(source, R.id.txtDestinations, "field 'txtDestinations'", EditText.class);
    // The five minimum thresholds (parking, ping, trip duration, trip distance and stop duration)
    // each have an EditText here and a LinearLayout wrapper bound further down under the matching
    // name.
    target.textMinimalParkingDuration = v0.c_2.d(source, R.id.textMinimalParkingDuration, "field 'textMinimalParkingDuration'", EditText.class);
    target.textMinimalPingDuration = v0.c_2.d(source, R.id.textMinimalPingDuration, "field 'textMinimalPingDuration'", EditText.class);
    target.textMinimalTripDuration = v0.c_2.d(source, R.id.textMinimalTripDuration, "field 'textMinimalTripDuration'", EditText.class);
    target.textMinimalTripDistance = v0.c_2.d(source, R.id.textMinimalTripDistance, "field 'textMinimalTripDistance'", EditText.class);
    target.textMinimalStopDuration = v0.c_2.d(source, R.id.textMinimalStopDuration, "field 'textMinimalStopDuration'", EditText.class);
    target.spinnerReportType = v0.c_2.d(source, R.id.spinnerReportType, "field 'spinnerReportType'", MaterialSpinner.class);
    target.spinnerReportFormat = v0.c_2.d(source, R.id.spinnerReportFormat, "field 'spinnerReportFormat'", MaterialSpinner.class);
    target.spinnerReportDataTimeframe = v0.c_2.d(source, R.id.spinnerReportDataTimeframe, "field 'spinnerReportDataTimeframe'", MaterialSpinner.class);
    target.textExpirationTime = v0.c_2.d(source, R.id.textExpirationTime, "field 'textExpirationTime'", TextView.class);
    // The class argument must match the declared field type; here it is DatePickerEditText, not
    // the plain EditText used by the other text inputs.
    target.txtSchedulerExpirationTime = v0.c_2.d(source, R.id.txtSchedulerExpirationTime, "field 'txtSchedulerExpirationTime'", DatePickerEditText.class);
    target.txtTimes = v0.c_2.d(source, R.id.txtTimes, "field 'txtTimes'", TextView.class);
    target.disabledToggle = v0.c_2.d(source, R.id.disabledToggle, "field 'disabledToggle'", JellyToggleButton.class);
    target.minimalParkingDurationLayout = v0.c_2.d(source, R.id.minimalParkingDurationLayout, "field 'minimalParkingDurationLayout'", LinearLayout.class);
    target.minimalPingDurationLayout = v0.c_2.d(source, R.id.minimalPingDurationLayout, "field 'minimalPingDurationLayout'", LinearLayout.class);
    target.minimalTripDistanceLayout = v0.c_2.d(source, R.id.minimalTripDistanceLayout, "field 'minimalTripDistanceLayout'", LinearLayout.class);
    target.minimalTripDurationLayout = v0.c_2.d(source, R.id.minimalTripDurationLayout, "field 'minimalTripDurationLayout'", LinearLayout.class);
    target.minimalStopDurationLayout = v0.c_2.d(source, R.id.minimalStopDurationLayout, "field 'minimalStopDurationLayout'", LinearLayout.class);
    target.eventsTypeLayout = v0.c_2.d(source, R.id.eventsTypeLayout, "field 'eventsTypeLayout'", LinearLayout.class);
    // MultiSpinnerSearch is the app's own view class, unlike the MaterialSpinner fields from the
    // library above.
    target.spinnerDevices = v0.c_2.d(source, R.id.spinnerDevices, "field 'spinnerDevices'", MultiSpinnerSearch.class);
    target.spinnerGroups = v0.c_2.d(source, R.id.spinnerGroups, "field 'spinnerGroups'", MultiSpinnerSearch.class);
    target.spinnerEventsType = v0.c_2.d(source, R.id.spinnerEventsType, "field 'spinnerEventsType'", MultiSpinnerSearch.class);
    target.devicesLayout = v0.c_2.d(source, R.id.devicesLayout, "field 'devicesLayout'", LinearLayout.class);
    target.groupsLayout = v0.c_2.d(source, R.id.groupsLayout, "field 'groupsLayout'", LinearLayout.class);
  }
}
