/*
 * Fills every view field of MILLI_DeviceActivity from a root view after building the parent
 * binding from that view's context. The fields cover the toolbar, the text inputs for device,
 * driver, SIM and APN details, three spinners, the group and manager layouts, the expiration date
 * controls, the update button and four image views. Each field is assigned once in the
 * constructor, in layout order, and an id or class change in the layout must be matched here.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

public class MILLI_DeviceActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_DeviceActivity target;

  public MILLI_DeviceActivity_ViewBinding(MILLI_DeviceActivity target, View source) {
    // Only the context reaches the parent binding here, unlike the dashboard binding, which passes
    // the view.
    super(target, source.getContext());

    this.target = target;

    target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMobileNumber = v0.c_2.d(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", EditText.class);
    target.txtDeviceContact = v0.c_2.d(source, R.id.txtDeviceContact, "field 'txtDeviceContact'", EditText.class);
    // txtVehicleName is filled from the txtName id, so the field and id names do not match.
    target.txtVehicleName = v0.c_2.d(source, R.id.txtName, "field 'txtVehicleName'", EditText.class);
    target.txtIMEI = v0.c_2.d(source, R.id.txtIMEI, "field 'txtIMEI'", EditText.class);
    target.txtDeviceRemarks = v0.c_2.d(source, R.id.txtDeviceRemarks, "field 'txtDeviceRemarks'", EditText.class);
    target.txtAddress = v0.c_2.d(source, R.id.txtAddress, "field 'txtAddress'", EditText.class);
    target.txtDriverName = v0.c_2.d(source, R.id.txtDriverName, "field 'txtDriverName'", EditText.class);
    target.txtDeviceSim = v0.c_2.d(source, R.id.txtDeviceSim, "field 'txtDeviceSim'", EditText.class);
    target.txtDeviceApn = v0.c_2.d(source, R.id.txtDeviceApn, "field 'txtDeviceApn'", EditText.class);
    // The spinners use two libraries: spinnerCategory and spinnerGroup expect MaterialSpinner,
    // while spinnerDeviceModel expects SmartMaterialSpinner. The class argument has to match the
    // widget the layout declares.
    target.spinnerCategory = v0.c_2.d(source, R.id.spinnerCategory, "field 'spinnerCategory'", MaterialSpinner.class);
    target.spinnerDeviceModel = v0.c_2.d(source, R.id.spinnerDeviceModel, "field 'spinnerDeviceModel'", SmartMaterialSpinner.class);
    target.spinnerGroup = v0.c_2.d(source, R.id.spinnerGroup, "field 'spinnerGroup'", MaterialSpinner.class);
    target.groupLayout = v0.c_2.d(source, R.id.groupLayout, "field 'groupLayout'", LinearLayout.class);
    target.chooseManagerLayout = v0.c_2.d(source, R.id.chooseManagerLayout, "field 'chooseManagerLayout'", LinearLayout.class);
    // textExpirationTime is a plain TextView, while txtExpirationTime below is a
    // DatePickerEditText. The two similar names refer to different widgets.
    target.textExpirationTime = v0.c_2.d(source, R.id.textExpirationTime, "field 'textExpirationTime'", TextView.class);
    target.txtManager = v0.c_2.d(source, R.id.txtManager, "field 'txtManager'", TextView.class);
    target.chooseManagerTextView = v0.c_2.d(source, R.id.chooseManagerTextView, "field 'chooseManagerTextView'", TextView.class);
    target.txtExpirationTime = v0.c_2.d(source, R.id.txtExpirationTime, "field 'txtExpirationTime'", DatePickerEditText.class);
    target.btnUpdate = v0.c_2.d(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    // barcodeScan, chooseManager, sendSMS and sendCommand are all bound as ImageView, so any click
    // handling for them lives in the activity.
    target.barcodeScan = v0.c_2.d(source, R.id.barcodeScan, "field 'barcodeScan'", ImageView.class);
    target.chooseManager = v0.c_2.d(source, R.id.chooseManager, "field 'chooseManager'", ImageView.class);
    target.sendSMS = v0.c_2.d(source, R.id.sendSMS, "field 'sendSMS'", ImageView.class);
    target.sendCommand = v0.c_2.d(source, R.id.sendCommand, "field 'sendCommand'", ImageView.class);
  }
}
