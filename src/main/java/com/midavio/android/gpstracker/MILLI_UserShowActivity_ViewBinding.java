/*
 * Binds the user detail screen's views to the fields of a MILLI_UserShowActivity. The constructor
 * looks up thirteen views by resource id inside the given root view and assigns each one, typed as
 * a Toolbar, TextView or CardView, to the matching target field. The activity's fields hold views
 * only after this constructor has run.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class MILLI_UserShowActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  /**
   * Holds the activity whose fields this binding filled.
   */
  private MILLI_UserShowActivity target;

  public MILLI_UserShowActivity_ViewBinding(MILLI_UserShowActivity target, View source) {
    // Hands the target and the root view's context to the base binding before any field is
    // assigned.
    super(target, source.getContext());

    this.target = target;

    // Each lookup searches the given root view for the id and returns the view as the class passed
    // last; the quoted text names the field it fills.
    target.toolbar = binding.ViewBinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtFirstName = binding.ViewBinder.findViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", TextView.class);
    target.txtLastName = binding.ViewBinder.findViewAsType(source, R.id.txtLastName, "field 'txtLastName'", TextView.class);
    target.txtContact = binding.ViewBinder.findViewAsType(source, R.id.txtContact, "field 'txtContact'", TextView.class);
    target.txtExpiration = binding.ViewBinder.findViewAsType(source, R.id.txtExpiration, "field 'txtExpiration'", TextView.class);
    target.txtCreation = binding.ViewBinder.findViewAsType(source, R.id.txtCreation, "field 'txtCreation'", TextView.class);
    target.txtEmail = binding.ViewBinder.findViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.textUserLimit = binding.ViewBinder.findViewAsType(source, R.id.textUserLimit, "field 'textUserLimit'", TextView.class);
    target.textDeviceLimit = binding.ViewBinder.findViewAsType(source, R.id.textDeviceLimit, "field 'textDeviceLimit'", TextView.class);
    // Delete and edit are bound as CardViews, so these two target fields must accept a CardView
    // rather than a button type.
    target.btnDelete = binding.ViewBinder.findViewAsType(source, R.id.btnDelete, "field 'btnDelete'", CardView.class);
    target.btnEdit = binding.ViewBinder.findViewAsType(source, R.id.btnEdit, "field 'btnEdit'", CardView.class);
    target.txtZoom = binding.ViewBinder.findViewAsType(source, R.id.txtZoom, "field 'txtZoom'", TextView.class);
    target.textTotalDevices = binding.ViewBinder.findViewAsType(source, R.id.textTotalDevices, "field 'textTotalDevices'", TextView.class);
  }
}
