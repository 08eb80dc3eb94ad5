/*
 * Assigns the per-device map activity's buttons, seek bar, text views and layouts in the
 * constructor, after the base binding has run, mostly through c_2.d with the root view, an id, a
 * field description and the expected class. The speed dial is the one exception: it is fetched
 * with c_2.c, converted with c_2.a, and also given a listener that forwards to the activity's
 * onViewClicked.
 */
package com.midavio.android.gpstracker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;
import com.midavio.android.gpstracker.views.BoxedVerticalSeekBar;

import v0.b_2;
import v0.c_2;

public class MILLI_MapPerDeviceActivity_ViewBinding extends MapBottomDetailsActivity_ViewBinding {
  private MILLI_MapPerDeviceActivity activity;

  /**
   * Holds the speed dial view that got the click listener, so the binding keeps its own reference
   * next to the activity's typed speedDial field.
   */
  private View view61;

  /**
   * The activity parameter is final because the anonymous listener below captures it. Calling
   * super first lets the base class assign its fields before these.
   */
  public MILLI_MapPerDeviceActivity_ViewBinding(final MILLI_MapPerDeviceActivity activity, View source) {
    super(activity, source);

    this.activity = activity;
    // backButton and radarLocButton are LinearLayouts here, unlike the FloatingActionButton
    // backButton in the other map bindings.
    activity.backButton = c_2.d(source, R.id.backButton, "field 'backButton'", LinearLayout.class);
    activity.radarLocButton = c_2.d(source, R.id.radarLocButton, "field 'radarLocButton'", LinearLayout.class);
    activity.pathButton = c_2.d(source, R.id.pathButton, "field 'pathButton'", FloatingActionButton.class);
    activity.pathSpeedButton = c_2.d(source, R.id.pathSpeedButton, "field 'pathSpeedButton'", FloatingActionButton.class);
    activity.currentButton = c_2.d(source, R.id.currentButton, "field 'currentButton'", FloatingActionButton.class);
    activity.pathAnimationButton = c_2.d(source, R.id.pathAnimationButton, "field 'pathAnimationButton'", FloatingActionButton.class);
    activity.eventShowHideButton = c_2.d(source, R.id.eventShowHideButton, "field 'eventShowHideButton'", FloatingActionButton.class);
    activity.geofenceButton = c_2.d(source, R.id.geofenceButton, "field 'geofenceButton'", FloatingActionButton.class);
    activity.mapTypeButton = c_2.d(source, R.id.mapTypeButton, "field 'mapTypeButton'", FloatingActionButton.class);
    activity.mapStyleButton = c_2.d(source, R.id.mapStyleButton, "field 'mapStyleButton'", FloatingActionButton.class);
    activity.trafficButton = c_2.d(source, R.id.trafficButton, "field 'trafficButton'", FloatingActionButton.class);
    activity.fetchCommandsButton = c_2.d(source, R.id.fetchCommandsButton, "field 'fetchCommandsButton'", FloatingActionButton.class);
    activity.eventButton = c_2.d(source, R.id.eventButton, "field 'eventButton'", FloatingActionButton.class);
    activity.parkingButton = c_2.d(source, R.id.parkingButton, "field 'parkingButton'", FloatingActionButton.class);
    activity.pathBoxedVerticalSeekBar = c_2.d(source, R.id.pathBoxedVerticalSeekBar, "field 'pathBoxedVerticalSeekBar'", BoxedVerticalSeekBar.class);
    activity.totalDistance = c_2.d(source, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    activity.lastPingAddress = c_2.d(source, R.id.lastPingAddress, "field 'lastPingAddress'", TextView.class);
    activity.deviceAndAddressInfo = c_2.d(source, R.id.deviceAndAddressInfo, "field 'deviceAndAddressInfo'", LinearLayout.class);
    activity.deviceName = c_2.d(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    // This one view serves two purposes, as its description says: c_2.c takes the view for the
    // field and the method, then c_2.a turns the same view into the SpeedDialView field. The
    // untyped view is kept for the listener.
    View view = c_2.c(source, R.id.speedDial, "field 'speedDial' and method 'onViewClicked'");
    activity.speedDial = c_2.a(view, R.id.speedDial, "field 'speedDial'", SpeedDialView.class);
    view61 = view;
    // setOnClickListener accepts the b_2 instance, so b_2 is a View.OnClickListener. Its
    // overridden b ignores the view it receives and calls activity.onViewClicked with no
    // arguments.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View source) {
        activity.onViewClicked();
      }
    });
  }
}
