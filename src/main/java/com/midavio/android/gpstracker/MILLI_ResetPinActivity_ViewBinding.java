/*
 * Fills the reset-PIN activity's five view fields by looking up each id in the source view and
 * casting it to the field's declared type. The target and the source's context are passed to the
 * superclass first.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.mukesh.OtpView;

import binding.ViewBinder;

public class MILLI_ResetPinActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding{
	private MILLI_ResetPinActivity target;

	public MILLI_ResetPinActivity_ViewBinding(MILLI_ResetPinActivity target, View source) {
		super(target, source.getContext());

		this.target = target;

		// Each quoted label names the activity field that receives the view found under that id.
		target.toolbar = ViewBinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.txtPassword = ViewBinder.findViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
		target.txtPin = ViewBinder.findViewAsType(source, R.id.txtPin, "field 'txtPin'", OtpView.class);
		target.confirmPin = ViewBinder.findViewAsType(source, R.id.confirmPin, "field 'confirmPin'", OtpView.class);
		target.btnSubmit = ViewBinder.findViewAsType(source, R.id.btnUpdate, "field 'btnSubmit'", Button.class);
	}
}
