/*
 * Binds the toolbar, the group-name field, the group spinner and the update button from the source
 * view to the activity's fields by id. Each view must exist and have the declared type.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import binding.ViewBinder;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class MILLI_GroupActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_GroupActivity target;

  public MILLI_GroupActivity_ViewBinding(MILLI_GroupActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The quoted field name goes into the error raised when a view is missing or has an unexpected
    // type, so it should match the field being assigned.
    target.toolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtGroupName = ViewBinder.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", EditText.class);
    target.spinnerGroup = ViewBinder.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", MaterialSpinner.class);
    target.btnUpdate = ViewBinder.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }
}
