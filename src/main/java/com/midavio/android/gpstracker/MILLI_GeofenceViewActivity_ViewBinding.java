/*
 * Looks up the toolbar and the map view in the source view by id and assigns them to the
 * activity's fields. Each must exist and have the expected type.
 */
package com.midavio.android.gpstracker;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import binding.ViewBinder;

import com.google.android.gms.maps.MapView;

public class MILLI_GeofenceViewActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MILLI_GeofenceViewActivity target;

  public MILLI_GeofenceViewActivity_ViewBinding(MILLI_GeofenceViewActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    // The string names the field, so that a failed lookup can say which binding was missing or of
    // the wrong type.
    target.toolbar = ViewBinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMap = ViewBinder.findRequiredViewAsType(source, R.id.mapLite, "field 'mMap'", MapView.class);
  }
}
