/*
 * Assigns the all-devices map activity's device list and its six buttons in the constructor, after
 * the base binding has run, one field per c_2.d call. Each call passes the root view, a layout id,
 * a description naming the field and the widget class the field expects.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

import v0.c_2;

public class MILLI_MapAllDevicesActivity_ViewBinding extends MapBottomDetailsActivity_ViewBinding {
  private MILLI_MapAllDevicesActivity activity;

  public MILLI_MapAllDevicesActivity_ViewBinding(MILLI_MapAllDevicesActivity activity, View source) {
    super(activity, source);

    this.activity = activity;
    // The list is typed as MultiSnapRecyclerView and the rest as FloatingActionButton, so the
    // class argument has to match each field's declared type.
    activity.recyclerView = c_2.d(source, R.id.devicesList, "field 'recyclerView'", MultiSnapRecyclerView.class);
    activity.backButton = c_2.d(source, R.id.backButton, "field 'backButton'", FloatingActionButton.class);
    activity.currentButton = c_2.d(source, R.id.currentButton, "field 'currentButton'", FloatingActionButton.class);
    activity.mapTypeButton = c_2.d(source, R.id.mapTypeButton, "field 'mapTypeButton'", FloatingActionButton.class);
    activity.trafficButton = c_2.d(source, R.id.trafficButton, "field 'trafficButton'", FloatingActionButton.class);
    activity.geofenceButton = c_2.d(source, R.id.geofenceButton, "field 'geofenceButton'", FloatingActionButton.class);
    activity.mapStyleButton = c_2.d(source, R.id.mapStyleButton, "field 'mapStyleButton'", FloatingActionButton.class);
  }
}
