/*
 * Assigns the email field, OTP button and server-name field of the given activity from the source
 * view by resource id, after setting up the parent binding with the source's context.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MILLI_EmailOtpActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_EmailOtpActivity target;

  public MILLI_EmailOtpActivity_ViewBinding(MILLI_EmailOtpActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.txtEmail = v0.c_2.d(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.btnOtp = v0.c_2.d(source, R.id.btnOtp, "field 'btnOtp'", Button.class);
    // Uses b rather than d; the activity treats this field as possibly null.
    target.txtServerUrl = v0.c_2.b(source, R.id.txtServerUrl, "field 'txtServerUrl'", EditText.class);
  }
}
