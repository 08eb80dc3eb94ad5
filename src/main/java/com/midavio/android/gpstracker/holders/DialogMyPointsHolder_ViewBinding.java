/*
 * Binds a DialogMyPointsHolder. The constructor looks up six views by layout id and stores them in
 * the holder, and unbind reverses that by nulling the same six fields. Unbinding works only once:
 * the first call clears target, and any later call throws IllegalStateException.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.midavio.android.gpstracker.R;

import v0.ViewBinder;

public class DialogMyPointsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked at the start of unbind.
   */
  private DialogMyPointsHolder target;

  public DialogMyPointsHolder_ViewBinding(DialogMyPointsHolder target, View source) {
    this.target = target;

    // Each lookup gives the layout id, a description naming the field and the expected class. That
    // class is TextView for the header and the four points fields, and Button for btnUpdate.
    target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.txtUserMaidenPoints = ViewBinder.findRequiredViewAsType(source, R.id.txtUserMaidenPoints, "field 'txtUserMaidenPoints'", TextView.class);
    target.txtUserRenewalPoints = ViewBinder.findRequiredViewAsType(source, R.id.txtUserRenewalPoints, "field 'txtUserRenewalPoints'", TextView.class);
    target.txtDeviceMaidenPoints = ViewBinder.findRequiredViewAsType(source, R.id.txtDeviceMaidenPoints, "field 'txtDeviceMaidenPoints'", TextView.class);
    target.txtDeviceRenewalPoints = ViewBinder.findRequiredViewAsType(source, R.id.txtDeviceRenewalPoints, "field 'txtDeviceRenewalPoints'", TextView.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogMyPointsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor field for field, so no view reference outlives the binding.
    target.dialogHeader = null;
    target.txtUserMaidenPoints = null;
    target.txtUserRenewalPoints = null;
    target.txtDeviceMaidenPoints = null;
    target.txtDeviceRenewalPoints = null;
    target.btnUpdate = null;
  }
}
