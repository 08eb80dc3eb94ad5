/*
 * Connects a DialogMultiTextViewSpinnerHolder to its views. The constructor resolves fourteen
 * layout ids and assigns each view to the matching holder field, and unbind nulls the same
 * fourteen fields. The target reference is cleared before the fields, so a repeated unbind throws
 * rather than running again.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.R;

import v0.ViewBinder;

public class DialogMultiTextViewSpinnerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind has run.
   */
  private DialogMultiTextViewSpinnerHolder target;

  public DialogMultiTextViewSpinnerHolder_ViewBinding(DialogMultiTextViewSpinnerHolder target,
      View source) {
    this.target = target;

    // The lookups follow the holder's field order. Each one supplies the id, a description naming
    // the field and the class that field expects.
    target.polylineLinearLayout = ViewBinder.findRequiredViewAsType(source, R.id.polylineLinearLayout, "field 'polylineLinearLayout'", LinearLayout.class);
    target.txtPolylineDistance = ViewBinder.findRequiredViewAsType(source, R.id.txtPolylineDistance, "field 'txtPolylineDistance'", EditText.class);
    target.txtName = ViewBinder.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtHeader = ViewBinder.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtName1 = ViewBinder.findRequiredViewAsType(source, R.id.txtName1, "field 'txtName1'", EditText.class);
    target.txtHeader1 = ViewBinder.findRequiredViewAsType(source, R.id.txtHeader1, "field 'txtHeader1'", TextView.class);
    target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.spinnerHeader = ViewBinder.findRequiredViewAsType(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
    target.spinner = ViewBinder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.spinnerCalendar = ViewBinder.findRequiredViewAsType(source, R.id.spinnerCalendar, "field 'spinnerCalendar'", MaterialSpinner.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.btn1 = ViewBinder.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = ViewBinder.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.btn3 = ViewBinder.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
  }

  @Override
  public void unbind() {
    DialogMultiTextViewSpinnerHolder target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the holder keeps no view from the old
    // layout.
    target.polylineLinearLayout = null;
    target.txtPolylineDistance = null;
    target.txtName = null;
    target.txtHeader = null;
    target.txtName1 = null;
    target.txtHeader1 = null;
    target.dialogHeader = null;
    target.spinnerHeader = null;
    target.spinner = null;
    target.spinnerCalendar = null;
    target.btnUpdate = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
