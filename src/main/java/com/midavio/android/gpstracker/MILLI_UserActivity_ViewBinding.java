/*
 * Fills the user editing screen's fields on MILLI_UserActivity from its layout and reads three
 * default strings from resources. Every view field, from the seven toggle buttons to the spinners,
 * text inputs and labels, is assigned through v0.c_2.d. Each call gets the layout id, a label
 * naming the field and the expected class. No click listeners are attached in this binding, not
 * even for btnUpdate or callUser.
 */
package com.midavio.android.gpstracker;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

public class MILLI_UserActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_UserActivity target;

  public MILLI_UserActivity_ViewBinding(MILLI_UserActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.prepaidToggle = v0.c_2.d(source, R.id.prepaidToggle, "field 'prepaidToggle'", JellyToggleButton.class);
    target.twelveToggle = v0.c_2.d(source, R.id.twelveToggle, "field 'twelveToggle'", JellyToggleButton.class);
    target.readOnlyToggle = v0.c_2.d(source, R.id.readOnlyToggle, "field 'readOnlyToggle'", JellyToggleButton.class);
    target.disabledToggle = v0.c_2.d(source, R.id.disabledToggle, "field 'disabledToggle'", JellyToggleButton.class);
    target.deviceReadOnlyToggle = v0.c_2.d(source, R.id.deviceReadOnlyToggle, "field 'deviceReadOnlyToggle'", JellyToggleButton.class);
    target.limitCommandsToggle = v0.c_2.d(source, R.id.limitCommandsToggle, "field 'limitCommandsToggle'", JellyToggleButton.class);
    target.distributorToggle = v0.c_2.d(source, R.id.distributorToggle, "field 'distributorToggle'", JellyToggleButton.class);
    target.spinnerMapLayer = v0.c_2.d(source, R.id.spinnerMapLayer, "field 'spinnerMapLayer'", MaterialSpinner.class);
    target.spinnerCoordinates = v0.c_2.d(source, R.id.spinnerCoordinates, "field 'spinnerCoordinates'", MaterialSpinner.class);
    // txtExpirationTime is bound as a DatePickerEditText, unlike the plain EditText inputs that
    // follow, and has a TextView partner in textExpirationTime.
    target.txtExpirationTime = v0.c_2.d(source, R.id.txtExpirationTime, "field 'txtExpirationTime'", DatePickerEditText.class);
    target.txtMobileNumber = v0.c_2.d(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", EditText.class);
    target.txtName = v0.c_2.d(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtUserName = v0.c_2.d(source, R.id.txtUserName, "field 'txtUserName'", EditText.class);
    target.txtAddress = v0.c_2.d(source, R.id.txtAddress, "field 'txtAddress'", EditText.class);
    target.txtLatitude = v0.c_2.d(source, R.id.txtLatitude, "field 'txtLatitude'", EditText.class);
    target.txtLongitude = v0.c_2.d(source, R.id.txtLongitude, "field 'txtLongitude'", EditText.class);
    target.txtZoom = v0.c_2.d(source, R.id.txtZoom, "field 'txtZoom'", EditText.class);
    // Names that start with text are TextView labels, while those starting with txt are editable
    // inputs. For example, textUserLimit is a TextView and txtUserLimit an EditText, so the two
    // must not be swapped when editing.
    target.textPrepaid = v0.c_2.d(source, R.id.textPrepaid, "field 'textPrepaid'", TextView.class);
    target.textDistributor = v0.c_2.d(source, R.id.textDistributor, "field 'textDistributor'", TextView.class);
    target.textDeviceLimit = v0.c_2.d(source, R.id.textDeviceLimit, "field 'textDeviceLimit'", TextView.class);
    target.textUserLimit = v0.c_2.d(source, R.id.textUserLimit, "field 'textUserLimit'", TextView.class);
    target.textExpirationTime = v0.c_2.d(source, R.id.textExpirationTime, "field 'textExpirationTime'", TextView.class);
    target.txtUserLimit = v0.c_2.d(source, R.id.txtUserLimit, "field 'txtUserLimit'", EditText.class);
    target.txtDeviceLimit = v0.c_2.d(source, R.id.txtDeviceLimit, "field 'txtDeviceLimit'", EditText.class);
    // txtPassword is the only input bound as a material TextInputEditText.
    target.txtPassword = v0.c_2.d(source, R.id.txtPassword, "field 'txtPassword'", TextInputEditText.class);
    target.expansionLayout = v0.c_2.d(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.nestedScrollView = v0.c_2.d(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.btnUpdate = v0.c_2.d(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.callUser = v0.c_2.d(source, R.id.callUser, "field 'callUser'", ImageView.class);
    target.txtEmail = v0.c_2.d(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    // Resources come from the source view's context, the same context handed to the base binding.
    Resources res = source.getContext().getResources();
    // The defaults are stored as raw strings; this binding does no number parsing for latitude,
    // longitude or zoom.
    target.defaultLatitude = res.getString(R.string.defaultLatitude);
    target.defaultLongitude = res.getString(R.string.defaultLongitude);
    target.defaultZoom = res.getString(R.string.defaultZoom);
  }
}
