/*
 * Binds the toolbar, the three password inputs and the submit button of
 * MILLI_ResetPasswordActivity into its fields.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public class MILLI_ResetPasswordActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_ResetPasswordActivity target;

  public MILLI_ResetPasswordActivity_ViewBinding(MILLI_ResetPasswordActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtPassword = v0.c_2.d(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    // Field names and layout ids differ here: newTxtPassword comes from txtNewPassword,
    // confirmNewTxtPassword from txtConfirmPassword, and btnSubmit below from btnUpdate. Renaming
    // either side means editing these lines.
    target.newTxtPassword = v0.c_2.d(source, R.id.txtNewPassword, "field 'newTxtPassword'", EditText.class);
    target.confirmNewTxtPassword = v0.c_2.d(source, R.id.txtConfirmPassword, "field 'confirmNewTxtPassword'", EditText.class);
    target.btnSubmit = v0.c_2.d(source, R.id.btnUpdate, "field 'btnSubmit'", Button.class);
  }
}
