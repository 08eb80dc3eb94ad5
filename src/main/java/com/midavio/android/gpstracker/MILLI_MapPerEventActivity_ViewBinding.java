/*
 * Assigns the per-event map activity's back, map type and traffic buttons in the constructor,
 * after the base binding has run. Each is typed as a FloatingActionButton through c_2.d, matching
 * the @BindView fields that MILLI_MapPerEventActivity wires up in onCreate.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import v0.c_2;

public class MILLI_MapPerEventActivity_ViewBinding extends MapBottomDetailsActivity_ViewBinding {
  private MILLI_MapPerEventActivity activity;

  public MILLI_MapPerEventActivity_ViewBinding(MILLI_MapPerEventActivity activity, View source) {
    super(activity, source);

    this.activity = activity;
    activity.backButton = c_2.d(source, R.id.backButton, "field 'backButton'", FloatingActionButton.class);
    activity.mapTypeButton = c_2.d(source, R.id.mapTypeButton, "field 'mapTypeButton'", FloatingActionButton.class);
    activity.trafficButton = c_2.d(source, R.id.trafficButton, "field 'trafficButton'", FloatingActionButton.class);
  }
}
