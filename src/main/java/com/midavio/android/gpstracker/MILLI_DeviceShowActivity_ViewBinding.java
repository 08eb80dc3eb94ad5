/*
 * Assigns the sixteen view fields of the device detail activity from a source view. Each
 * assignment passes the field's resource id, a label naming the field and the expected view class
 * to v0.c_2.d, and stores the returned value on the target. The parent binding is built first with
 * the source's context, and the target is kept in a field. The toolbar, text views, cards, image
 * and layout set here are the ones onCreate reads after ButterKnife.bind.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class MILLI_DeviceShowActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {

    private MILLI_DeviceShowActivity target;

    public MILLI_DeviceShowActivity_ViewBinding(MILLI_DeviceShowActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        // The field names in the labels match the @BindView fields of the activity, one assignment
        // for each.
        target.toolbar = v0.c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtName = v0.c_2.d(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtContact = v0.c_2.d(source, R.id.txtContact, "field 'txtContact'", TextView.class);
        target.txtDeviceContact = v0.c_2.d(source, R.id.txtDeviceContact, "field 'txtDeviceContact'", TextView.class);
        target.txtDeviceModel = v0.c_2.d(source, R.id.txtDeviceModel, "field 'txtDeviceModel'", TextView.class);
        target.btnDelete = v0.c_2.d(source, R.id.btnDelete, "field 'btnDelete'", CardView.class);
        target.btnEdit = v0.c_2.d(source, R.id.btnEdit, "field 'btnEdit'", CardView.class);
        target.txtZoom = v0.c_2.d(source, R.id.txtZoom, "field 'txtZoom'", TextView.class);
        target.txtIMEI = v0.c_2.d(source, R.id.txtIMEI, "field 'txtIMEI'", TextView.class);
        target.txtVehicleCategory = v0.c_2.d(source, R.id.txtVehicleCategory, "field 'txtVehicleCategory'", TextView.class);
        target.onlineToggle = v0.c_2.d(source, R.id.onlineToggle, "field 'onlineToggle'", ImageView.class);
        target.lastPingTime = v0.c_2.d(source, R.id.lastPingTime, "field 'lastPingTime'", TextView.class);
        target.userProperties = v0.c_2.d(source, R.id.userProperties, "field 'userProperties'", LinearLayout.class);
        target.txtExpiration = v0.c_2.d(source, R.id.txtExpiration, "field 'txtExpiration'", TextView.class);
        target.txtPreExpiration = v0.c_2.d(source, R.id.txtPreExpiration, "field 'txtPreExpiration'", TextView.class);
        target.txtCreation = v0.c_2.d(source, R.id.txtCreation, "field 'txtCreation'", TextView.class);
    }
}
