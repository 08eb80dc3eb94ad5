/*
 * Binds the vendor account screen's views to the fields of a MILLI_VendorAccountActivity. The
 * constructor finds ten views by resource id inside the given root view and stores each one, as
 * the class passed with it, in the matching target field. It must run before the activity's
 * populateFields and menu code read or toggle those fields.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class MILLI_VendorAccountActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_VendorAccountActivity target;

  public MILLI_VendorAccountActivity_ViewBinding(MILLI_VendorAccountActivity target, View source) {
    // Passes the target and the root view's context to the base binding first.
    super(target, source.getContext());

    this.target = target;

    target.toolbar = binding.ViewBinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The five EditTexts bound here are the inputs the activity's validator checks, so each id
    // must point to an EditText in the layout.
    target.txtAccountNumber = binding.ViewBinder.findViewAsType(source, R.id.txtAccountNumber, "field 'txtAccountNumber'", EditText.class);
    target.accountNumber = binding.ViewBinder.findViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
    target.minimumThresholdBalance = binding.ViewBinder.findViewAsType(source, R.id.minimumThresholdBalance, "field 'minimumThresholdBalance'", TextView.class);
    target.txtAccountBalance = binding.ViewBinder.findViewAsType(source, R.id.txtAccountBalance, "field 'txtAccountBalance'", EditText.class);
    target.txtMinimumThresholdBalance = binding.ViewBinder.findViewAsType(source, R.id.txtMinimumThresholdBalance, "field 'txtMinimumThresholdBalance'", EditText.class);
    target.txtDeviceRate = binding.ViewBinder.findViewAsType(source, R.id.txtDeviceRate, "field 'txtDeviceRate'", EditText.class);
    target.txtUserRate = binding.ViewBinder.findViewAsType(source, R.id.txtUserRate, "field 'txtUserRate'", EditText.class);
    // userRate is the label TextView, separate from the txtUserRate input; non-administrators have
    // both hidden.
    target.userRate = binding.ViewBinder.findViewAsType(source, R.id.userRate, "field 'userRate'", TextView.class);
    target.btnUpdate = binding.ViewBinder.findViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }
}
