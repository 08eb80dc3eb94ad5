/*
 * Connects a DialogMultiTextViewHolder to its six views by layout id in the constructor. unbind
 * clears those same six fields, so the holder stops referencing them.
 */
package com.midavio.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.midavio.android.gpstracker.R;

import v0.ViewBinder;

public class DialogMultiTextViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind clears it first, so any later call fails instead of clearing
   * the fields twice.
   */
  private DialogMultiTextViewHolder target;

  public DialogMultiTextViewHolder_ViewBinding(DialogMultiTextViewHolder target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with a description naming the field and the class the field
    // holds: EditText for the two inputs, TextView for the headers and Button for the update
    // button.
    target.txtName = ViewBinder.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtHeader = ViewBinder.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.txtName1 = ViewBinder.findRequiredViewAsType(source, R.id.txtName1, "field 'txtName1'", EditText.class);
    target.txtHeader1 = ViewBinder.findRequiredViewAsType(source, R.id.txtHeader1, "field 'txtHeader1'", TextView.class);
    target.dialogHeader = ViewBinder.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogMultiTextViewHolder target = this.target;
    // Throws on a second call, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtHeader = null;
    target.txtName1 = null;
    target.txtHeader1 = null;
    target.dialogHeader = null;
    target.btnUpdate = null;
  }
}
