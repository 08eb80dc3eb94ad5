/*
 * Binds the login screen's widgets from the source view into MILLI_LoginActivity's fields, after
 * handing the target and the source's context to the superclass. Each field is fetched by its id,
 * a label naming the field, and the widget class it must be.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public class MILLI_LoginActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_LoginActivity target;

  public MILLI_LoginActivity_ViewBinding(MILLI_LoginActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.txtUserName = v0.c_2.d(source, R.id.txtUserName, "field 'txtUserName'", EditText.class);
    target.txtPassword = v0.c_2.d(source, R.id.txtPassword, "field 'txtPassword'", TextInputEditText.class);
    target.btnLogin = v0.c_2.d(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.callManager = v0.c_2.d(source, R.id.callManager, "field 'callManager'", TextView.class);
    // The five fields assigned through b include clearVendorCode, appName and txtServerUrl, which
    // MILLI_LoginActivity checks for null before use; the other five go through d.
    target.clearVendorCode = v0.c_2.b(source, R.id.clearVendorCode, "field 'clearVendorCode'", TextView.class);
    target.forgotPassword = v0.c_2.d(source, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    target.appName = v0.c_2.b(source, R.id.appName, "field 'appName'", TextView.class);
    target.vendorImage = v0.c_2.b(source, R.id.vendorImage, "field 'vendorImage'", ImageView.class);
    target.txtServerUrl = v0.c_2.b(source, R.id.txtServerUrl, "field 'txtServerUrl'", EditText.class);
    target.splashScreenImage = v0.c_2.b(source, R.id.splashScreenImage, "field 'splashScreenImage'", ImageView.class);
  }
}
