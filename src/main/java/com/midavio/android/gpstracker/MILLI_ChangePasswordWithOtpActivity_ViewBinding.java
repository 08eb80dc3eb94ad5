/*
 * Fills MILLI_ChangePasswordWithOtpActivity's OTP view, button and both password fields from a
 * root view. The parent binding is built first from that view's context.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mukesh.OtpView;

public class MILLI_ChangePasswordWithOtpActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ChangePasswordWithOtpActivity target;

  public MILLI_ChangePasswordWithOtpActivity_ViewBinding(
      MILLI_ChangePasswordWithOtpActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.otpView = v0.c_2.d(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.validateButton = v0.c_2.d(source, R.id.validate_button, "field 'validateButton'", Button.class);
    // The field and layout id names differ: newTxtPassword maps to txtNewPassword and
    // confirmNewTxtPassword to txtConfirmPassword. Renaming either side needs both kept in step.
    target.newTxtPassword = v0.c_2.d(source, R.id.txtNewPassword, "field 'newTxtPassword'", EditText.class);
    target.confirmNewTxtPassword = v0.c_2.d(source, R.id.txtConfirmPassword, "field 'confirmNewTxtPassword'", EditText.class);
  }
}
